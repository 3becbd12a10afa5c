package dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/** The dialogs on screen that asked to be tracked: registered when shown, unregistered when dismissed. */
public final class DialogManager {
    private static final List<DialogFragment> dialogs = new ArrayList<>();

    private DialogManager() {
    }

    public static void register(DialogFragment dialog) {
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    public static void unregister(DialogFragment dialog) {
        dialogs.remove(dialog);
    }

    /** A copy, so the caller may dismiss them while walking it. */
    public static List<DialogFragment> getDialogs() {
        return new ArrayList<>(dialogs);
    }
}

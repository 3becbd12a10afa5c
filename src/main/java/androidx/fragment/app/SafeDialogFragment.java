package androidx.fragment.app;

/**
 * The DialogFragment that the app's dialog base (CompatDialogFragment) extends.
 */
public class SafeDialogFragment extends DialogFragment {
}

package androidx.fragment.app;

/** DialogFragment whose instance restored from saved state can close itself at once. */
public class SafeDialogFragment extends DialogFragment {
    /** With allowStateLoss, the dismissal is committed even after the host saved its state. */
    protected void dismissForSavedState(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}

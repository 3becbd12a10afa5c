package androidx.fragment.app;

/** DialogFragment that can close itself at once, even after the host saved its state. */
public class SafeDialogFragment extends DialogFragment {
    /** With allowStateLoss, the dismissal is committed even after the host saved its state. */
    protected void dismissForSavedState(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Like showNow, but also after the host saved its state; the dialog is then not restored. */
    public void showNowAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
    }

    /** Like dismissAllowingStateLoss, but the fragment has left its manager when this returns. */
    public void dismissNowAllowingStateLoss() {
        dismissAllowingStateLoss();
        if (isAdded()) {
            getParentFragmentManager().executePendingTransactions();
        }
    }
}

package androidx.fragment.app;

/**
 * The FragmentStatePagerAdapter that the app's pagers extend.
 */
public abstract class SafeFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public SafeFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}

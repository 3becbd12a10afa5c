package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * The FragmentStatePagerAdapter that the app's pagers extend.
 */
public abstract class SafeFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public SafeFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private int initPrimaryItemPosition = -1;

    /** The page at this position counts as shown from its creation, before the pager names its first primary item. */
    public void setInitPrimaryItemPosition(int position) {
        initPrimaryItemPosition = position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == initPrimaryItemPosition) {
            initPrimaryItemPosition = -1;
            ((Fragment) item).setMenuVisibility(true);
            ((Fragment) item).setUserVisibleHint(true);
        }
        return item;
    }
}

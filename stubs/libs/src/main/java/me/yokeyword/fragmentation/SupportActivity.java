// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry doesn't serve.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * An activity holding a stack of support fragments in its FragmentManager: a root fragment, then each started one
 * shown over the one before (which is hidden) and kept on the back stack. Back press goes to the top fragment
 * first, then pops the stack, then finishes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment root) {
        Fragment fragment = (Fragment) root;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void start(ISupportFragment to) {
        ISupportFragment top = getTopFragment();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).start(to);
        }
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> type) {
        return SupportHelper.findFragment(getSupportFragmentManager(), type);
    }

    @Override
    public void onBackPressed() {
        if (SupportHelper.dispatchBackPressed(getSupportFragmentManager())) return;
        onBackPressedSupport();
    }

    /** What a swipe that slid the page out does (SwipeBackLayout): the activity finishes. */
    protected void finishDelayed() {
        finish();
    }

    /** What back does when no fragment took it: pop the fragment stack, or finish when it is empty. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}

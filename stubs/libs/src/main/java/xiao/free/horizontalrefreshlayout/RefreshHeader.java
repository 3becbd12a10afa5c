// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout), which the registry doesn't serve.
package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

/** The view shown beside the content while it is pulled, and how it follows the pull. */
public interface RefreshHeader {
    View getView(ViewGroup parent);

    /** While pulling: fraction of the header width pulled so far, and the pull distance in pixels. */
    void onDragging(float fraction, float distance, View headerView);

    void onRefreshing(View headerView);

    /** Pulled far enough: letting go now starts a refresh. */
    void onReadyToRelease(View headerView);

    /** Back at rest (also right after being set); position is START or END. */
    void onReset(int position, View headerView);
}

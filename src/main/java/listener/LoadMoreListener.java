package listener;

/**
 * Asked by a list adapter while it binds rows: within the last getPreloadThreshold() rows, and
 * while hasMoreData(), it calls onLoadMore with the bound position.
 */
public interface LoadMoreListener {
    void onLoadMore(int position);

    boolean hasMoreData();

    int getPreloadThreshold();
}

// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout), which the registry doesn't serve.
package xiao.free.horizontalrefreshlayout;

/** Told when a pull past the end header (or the start header) was released and a refresh begins. */
public interface RefreshCallBack {
    void onEndRefreshing();

    void onStartRefreshing();
}

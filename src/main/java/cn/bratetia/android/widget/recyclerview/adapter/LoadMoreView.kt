/*
 * Base for the load-more row. Subclasses create the row view and locate its four state children,
 * and updateState switches which child is shown. Each update calls all four getters, so each must
 * return a view for the given holder.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 加载更多 LoadMoreView
 *
 */
abstract class LoadMoreView {

    abstract fun getLoadingView(holder: RecyclerView.ViewHolder): View

    abstract fun getLoadCompleteView(holder: RecyclerView.ViewHolder): View

    abstract fun getLoadFailView(holder: RecyclerView.ViewHolder): View

    abstract fun getLoadEndView(holder: RecyclerView.ViewHolder): View

    abstract fun createLoadMoreView(parent: ViewGroup): View

    /**
     * Each of the four known states shows its own view and sets the other three to GONE, so two
     * never show at once. Example: newState 2 shows the fail view only. A value outside 0 to 3
     * leaves the current visibilities unchanged.
     */
    public open fun updateState(holder: RecyclerView.ViewHolder, oldState: Int, newState: Int) {
        when (newState) {
            //加载完成
            0 -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.VISIBLE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.GONE
            }
            //加载中
            1 -> {
                getLoadingView(holder).visibility = View.VISIBLE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.GONE
            }
            //加载失败
            2 -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.VISIBLE
                getLoadEndView(holder).visibility = View.GONE
            }
            //加载终端
            3 -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Base adapter that adds optional header, footer and empty rows to a subclass's content rows by
 * counting them in getItemCount. Subclasses supply the content count and the content holders. Its
 * own create and bind methods only make a blank placeholder holder and bind nothing, so subclasses
 * override them for real rows. The FixedView passed in is the only source of which fixed rows
 * exist.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.widget.recyclerview.holder.EmptyViewHolder

/**
 * 适配器包装-带顶部/底部/空类型
 *
 * @param H 表项布局Holder类型
 * @param fixedView FixedView配置器
 *
 */
public abstract class AdapterWrapper<H : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val fixedView: FixedView? = null
) : RecyclerView.Adapter<H>() {

    /**
     * 委托RecyclerView.Adapter方法
     *
     * @return 内容数量
     */
    public abstract fun getContentCount(): Int

    /**
     * 委托RecyclerView.Adapter方法
     *
     * @param parent ViewGroup parent
     * @param viewType  类型
     * @return ViewHolder
     */
    public abstract fun createContentViewHolder(parent: ViewGroup, viewType: Int): H

    /**
     * Wraps a bare View in an EmptyViewHolder and casts it to H, giving a blank row wherever no
     * override builds one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        @Suppress("UNCHECKED_CAST")
        return EmptyViewHolder(View(parent.context)) as H
    }

    /**
     * @param holder RecyclerView.ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: H, position: Int) {

    }

    /**
     * 扩展和重写该方法去获取表项总数
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        // Example: 5 content rows with a header and a footer gives 7. The empty row is counted
        // whenever hasEmpty is true, whatever contentCount is.
        val contentCount = getContentCount()
        if (fixedView == null) {
            return contentCount
        }
        var fixedCount = 0
        if (fixedView.hasEmpty()) {
            fixedCount++
        }
        if (fixedView.hasFooter()) {
            fixedCount++
        }
        if (fixedView.hasHeader()) {
            fixedCount++
        }
        return fixedCount + contentCount
    }

    /**
     * 跨越全屏 (StaggeredGridLayoutManager嵌入使用)
     *
     * @param holder 视图
     */
    public open fun setFullSpan(holder: RecyclerView.ViewHolder) {
        // Only StaggeredGridLayoutManager params are changed; any other params, or none yet, leave
        // the view as it is.
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}

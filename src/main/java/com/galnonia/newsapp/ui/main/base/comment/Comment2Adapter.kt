/*
 * Shows comment rows whose data lives in a CommentCellManager held in store. appendData and
 * setData pass the list to the store and then redraw everything. Each row's view type is the type
 * of its cell, and onCreateViewHolder turns the codes 100, 101, 102, 105 and 106 into holders,
 * with any other code getting the unknown holder. store must be set before appendData, setData or
 * bindItemView run, because they use !!, while getItemCount and getItemViewType accept a null
 * store.
 */
package com.galnonia.newsapp.ui.main.base.comment

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.CommentList
import com.galnonia.newsapp.bean.parse.CommentCell
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentContentViewHolder
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentNoneViewHolder
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentTitleFakeViewHolder
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentTitleHotOrNewViewHolder
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentUnknownViewHolder

abstract class Comment2Adapter(context: Context?) : RecyclerAdapter<CommentList>(context) {

    /**
     * Only resetSortMode writes this; because it is protected, subclasses can read it.
     */
    protected var sortMode = 0

    /**
     * Holds the cells and the startIndex offset that every read and write of rows goes through.
     */
    var store: CommentCellManager? = null

    /**
     * Because this is a val set to false, code 106 always inflates Y3.
     */
    val compact: Boolean = false

    override fun appendData(data: CommentList?) {
        store!!.appendCells(data)
        notifyDataSetChanged()
    }

    override fun setData(data: CommentList?) {
        // Reloading keeps the store's current startIndex, so the row offset survives a full
        // refresh.
        store!!.reloadCells(data, store!!.startIndex)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Hot comments title
            101 -> CommentTitleHotOrNewViewHolder(
                inflater.inflate(R.layout.c4, parent, false),
            )

            // New comments title
            102 -> CommentTitleHotOrNewViewHolder(
                inflater.inflate(R.layout.c4, parent, false),
            )

            // Code 100 gets its own title holder with a separate layout.
            100 -> CommentTitleFakeViewHolder(
                inflater.inflate(R.layout.Z3, parent, false),
            )

            // Regular comment
            105 -> CommentContentViewHolder(
                inflater.inflate(R.layout.W3, parent, false),
            )

            // No comments
            106 -> CommentNoneViewHolder(
                inflater.inflate(
                    if (compact) R.layout.X3 else R.layout.Y3,
                    parent,
                    false,
                ),
            )

            else -> CommentUnknownViewHolder(inflater.inflate(R.layout.g4, parent, false))
        }
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Adapter positions are shifted by startIndex before indexing the cells, so startIndex 2
        // with position 5 reads cells[3].
        val cell = store!!.cells!![position - store!!.startIndex]

        when (cell.type) {
            // Hot and new titles both show the same string; a cell of any type other than 101, 102
            // or 105 binds nothing.
            101, 102 -> (viewHolder as CommentTitleHotOrNewViewHolder).setTitle(
                context.getString(R.string.R5),
            )

            105 ->
                (viewHolder as CommentContentViewHolder).bind(cell)
        }
    }

    override fun getItemCount(): Int {
        store?.let {
            it.cells?.let { cells ->
                return cells.size
            }
        }
        // Reached when either the store or its cell list is null.
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        store?.let {
            it.cells?.let { cells ->
                cells[position]?.let { cell ->
                    return cell.type
                }
            }
        }

        // Used when the store, its cells or the cell at this position is null.
        return super.getItemViewType(position)
    }

    /**
     * This only records the mode; the rows keep their start index, and nothing is redrawn here.
     */
    fun resetSortMode(sortMode: Int) {
        this.sortMode = sortMode
    }
}

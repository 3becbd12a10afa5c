/*
 * Recycler adapter listing SpecialChildBody items by their specialNodeType, plus one footer row
 * after the last item. Types 1, 4 and 5 get column card holders, 2 an image holder, 3 a video
 * holder, 1002 a no-more footer, and any other type a default unknown holder. Only column, image
 * and video holders are bound with data. Each content holder is told at creation whether the list
 * holds at most one item.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.body.SpecialChildBody
import com.galnonia.newsapp.databinding.ItemSubjectDetailColumnCardViewBinding
import com.galnonia.newsapp.databinding.ItemSubjectHorizontalBinding
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.SubjectVideoViewHolder
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn.SubjectDetailColumnViewHolder
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn.adapter.holder.SubjectNoMoreFooterViewHolder

class SubjectDetailContentAdapter(private val itemList: ArrayList<SpecialChildBody>,
                                  private val lifecycleScope:LifecycleCoroutineScope,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Example: with 3 items, positions 0 to 2 return their own node types and position 3, the
     * extra row from getItemCount, returns 1002.
     */
    override fun getItemViewType(position: Int): Int {
         // 1002: footer view type after the last item
         return if (itemList.size > position) itemList[position].specialNodeType else
             1002
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and unknown holders match no branch, so the footer position, which equals
        // itemList.size, is never indexed.
        when(holder) {
            is SubjectDetailColumnViewHolder -> holder.bind(itemList[position],position)
            is com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.SubjectImageViewHolder -> holder.bind(itemList[position])
            is SubjectVideoViewHolder -> holder.bind(itemList[position],position)
        }
    }

    /**
     * These values are compared against specialNodeType, so 1002 must stay clear of them for the
     * footer to be recognised.
     */
    private val typeColumn = 1
    private val typeImage = 2
    private val typeVideo = 3
    private val typeColumnSmall = 4
    private val typeColumnLarge = 5
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) :RecyclerView.ViewHolder{

        when(viewType){
            typeColumn,typeColumnSmall,typeColumnLarge ->{
                val binding = ItemSubjectDetailColumnCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The size check is fixed when the holder is built; a holder recycled after the
                // list changes size keeps the value it was created with.
                return SubjectDetailColumnViewHolder(binding,itemList.size <= 1,lifecycleScope)
            }
            typeImage ->{
                val binding = ItemSubjectHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.SubjectImageViewHolder(binding,itemList.size <=1)
            }
            typeVideo ->{
                val binding = ItemSubjectHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SubjectVideoViewHolder(binding,itemList.size<=1)
            }
            1002 -> return SubjectNoMoreFooterViewHolder.factory.create(parent)

            else ->{
                return ItemDefaultUnknownViewHolder.create(parent)
            }
        }

    }

    /**
     * The extra one is the footer, so an empty list still shows the footer row.
     */
    override fun getItemCount(): Int = itemList.size +1
}

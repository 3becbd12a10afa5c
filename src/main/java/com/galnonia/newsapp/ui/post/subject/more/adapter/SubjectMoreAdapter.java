/*
 * Puts an optional header row in front of the parent adapter's content rows, shifting positions by
 * one in counts, view types and binding whenever a header node is held. The header node comes from
 * the same list payload as the content, and is taken only when that payload's content list is
 * non-empty, so an empty first load shows no header. appendData and setData let the parent keep
 * the item list and then send the RecyclerView change notifications themselves.
 */
package com.galnonia.newsapp.ui.post.subject.more.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.ChannelContListData;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.post.subject.detail.adapter.header.holder.SubjectDetailViewHolder;

import java.util.ArrayList;

/**
 * 专题更多页面 适配器
 */
public class SubjectMoreAdapter extends SubjectMoreContAdapter {

    /**
     * 列表头部
     */
    public static final int TYPE_HEADER = 0;

    /**
     * 专题头部信息
     */
    protected NodeObject headerNode;

    /**
     * Passes no node to the parent; the header node is kept in this class instead.
     */
    public SubjectMoreAdapter(Context context, ChannelContList channelContList) {
        super(context, channelContList, null);
        if (channelContList != null) {
            final ChannelContListData data = channelContList.getData();
            if (data != null) {
                final ArrayList<ListContObject> objects = data.getContList();
                if (objects != null && !objects.isEmpty()) {
                    headerNode = data.getNodeInfo();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        //有头部
        if (headerNode != null) {
            // One extra row for the header, so a header plus 5 items reports 6.
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        //有头部
        if (headerNode != null) {
            // Position 0 is the header; any other position p reads parent item p - 1, so position
            // 3 reads item 2.
            if (position == TYPE_HEADER) {
                return TYPE_HEADER;
            } else {
                return super.getItemViewType(position - 1);
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * The header holder gets no data here. Every other holder is bound with its position reduced
     * by one when a header row is shown.
     */
    @Override
    public void bindItemView(RecyclerView.ViewHolder viewHolder, int pos) {
        if (!(viewHolder instanceof SubjectDetailViewHolder)) {
            //索引减去头部占用的位置
            super.bindItemView(viewHolder, headerNode != null ? pos - 1 : pos);
        }
    }

    @Override
    public void appendData(ChannelContList channelContList) {
        if (channelContList != null) {
            final ChannelContListData data = channelContList.getData();
            if (data != null) {
                final ArrayList<ListContObject> objects = data.getContList();
                if (objects != null && !objects.isEmpty()) {
                    // start and end both count the header row: with a header and 5 items, start is
                    // 6, appending 3 items makes end 9, and 3 rows are reported inserted at
                    // position 6.
                    final int start = getItemCount();
                    super.appendData(channelContList);
                    final int end = getItemCount();
                    notifyItemRangeInserted(start, end - start);
                }
            }
        }
    }

    @Override
    public void setData(ChannelContList channelContList) {
        if (channelContList != null) {
            final ChannelContListData data = channelContList.getData();
            if (data != null) {
                final ArrayList<ListContObject> objects = data.getContList();
                if (objects != null && !objects.isEmpty()) {
                    // Replaced on each non-empty reload, and becomes null if the new payload has
                    // no node info, which removes the header row.
                    headerNode = data.getNodeInfo();
                    super.setData(channelContList);
                    // A full refresh, because both the header and the item count may have changed.
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SubjectDetailViewHolder(inflater.inflate(R.layout.E5, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}

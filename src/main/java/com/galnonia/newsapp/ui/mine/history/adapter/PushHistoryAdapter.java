/*
 * Recycler adapter that shows a push message history held in one PushHistoryResponse, reading rows
 * from its data's message push list. getItemCount returns zero when the response, its data or the
 * list is missing. bindItemView fills the title, content and time views and hides each one whose
 * text is empty. setData replaces the whole response, while appendData adds a page's list onto the
 * current list in place; both then refresh every row.
 */
package com.galnonia.newsapp.ui.mine.history.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.PushHistoryResponse;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;

public class PushHistoryAdapter extends RecyclerAdapter<PushHistoryResponse> {

    private PushHistoryResponse pushResponse;

    public PushHistoryAdapter(Context context, PushHistoryResponse pushResponse) {
        super(context);
        // A null argument leaves pushResponse null, which getItemCount reports as zero items.
        if (pushResponse != null) this.pushResponse = pushResponse;
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        PushHistoryViewHolder2 viewHolder = (PushHistoryViewHolder2) holder;
        // position indexes straight into the current list; it stays in range because getItemCount
        // reports that same list's size.
        ListContObject listItem = pushResponse.getData().getMsgPushList().get(position);
        // The row layout carries its item as a tag, which onItemClick reads back.
        viewHolder.itemLayout.setTag(listItem);
        boolean hasTitle = !TextUtils.isEmpty(listItem.getName());
        viewHolder.titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        viewHolder.titleView.setText(listItem.getName());
        boolean hasSummary = !TextUtils.isEmpty(listItem.getContent());
        // Only content ending in a newline is handled. The regex \n$ strips the final newline, so
        // "hi\n" yields "hi", and that result is stored with setSummary. The content view below is
        // still filled from getContent.
        if (hasSummary && listItem.getContent()
                                  .endsWith("\n")) {
            listItem.setSummary(listItem.getContent()
                                        .replaceAll("\n$", ""));
        }
        viewHolder.contentView.setVisibility(hasSummary ? View.VISIBLE : View.GONE);
        viewHolder.contentView.setText(listItem.getContent());
        boolean hasPubTime = !TextUtils.isEmpty(listItem.getPubTime());
        viewHolder.timeView.setVisibility(hasPubTime ? View.VISIBLE : View.GONE);
        viewHolder.timeView.setText(listItem.getPubTime());
    }

    /**
     * Holds one row's views, looked up once when the holder is created.
     */
    class PushHistoryViewHolder2 extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView timeView;
        public LinearLayout itemLayout;

        public PushHistoryViewHolder2(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View v) {
            titleView = v.findViewById(R.id.push_history_title);
            contentView = v.findViewById(R.id.push_history_content);
            timeView = v.findViewById(R.id.push_history_time);
            itemLayout = v.findViewById(R.id.push_history_item);
            itemLayout.setOnClickListener(V -> {
                handleItemClick(V);

            });
        }

        public void onItemClick(View view) {
            // The throttle is given the view id, which is R.id.push_history_item on every row. A
            // tap it rejects returns before the tag is read.
            if (ClickThrottle.isFastClick(view.getId())) {
                return;
            }
            ListContObject tag = (ListContObject) view.getTag();
        }

        private void handleItemClick(View view) {
            onItemClick(view);
        }
    }

    @Override
    public int getItemCount() {
        // Each level is checked in order, so a response with null data or a null list counts as
        // empty rather than failing.
        if (pushResponse == null || pushResponse.getData() == null || pushResponse.getData()
                                                                                  .getMsgPushList() == null)
            return 0;
        return pushResponse.getData()
                           .getMsgPushList()
                           .size();
    }

    @Override
    public void appendData(PushHistoryResponse pushHistoryResponse) {
        // A page whose response, data or list is null is ignored. addAll writes into the current
        // response's list, so that response and its data must already be non-null, for example
        // after setData or a non-null constructor argument.
        if (pushHistoryResponse != null && pushHistoryResponse.getData() != null && pushHistoryResponse.getData()
                                                                                                        .getMsgPushList() != null) {
            pushResponse.getData()
                        .getMsgPushList()
                        .addAll(pushHistoryResponse.getData()
                                                   .getMsgPushList());
            // Redraws every row, not just the appended range.
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(PushHistoryResponse multiLiveItems) {
        if (null != multiLiveItems) {
            // The new response replaces the old one as a whole; a null argument is ignored and the
            // current list stays.
            pushResponse = multiLiveItems;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_push_history, whatever the view type.
        return new PushHistoryViewHolder2(inflater.inflate(R.layout.item_push_history, parent, false));
    }

}

/*
 * Recycler adapter that shows a reading history held in one ReadHistory, taking rows from its
 * data's read history list. Each bound row gets the title. The cover and its container appear only
 * when the item has a picture URL, with a watermark over the cover when one exists. The node name
 * appears as the source line when it is non-empty. getItemCount treats a missing history, data or
 * list as empty. setData swaps in a new history and appendData adds a page onto the current list
 * in place; both are followed by a full refresh.
 */
package com.galnonia.newsapp.ui.mine.history.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.ReadHistory;
import com.galnonia.newsapp.bean.WaterMark;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView;

import app.image.ImageLoader;

public class ReadHistoryAdapter extends RecyclerAdapter<ReadHistory> {

    private ReadHistory readHistory;

    public ReadHistoryAdapter(Context context, ReadHistory readHistory) {
        super(context);
        // The history may be null; getItemCount then reports zero, but appendData needs a history
        // with non-null data to add into.
        this.readHistory = readHistory;
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        ReadHistoryViewHolder viewHolder = (ReadHistoryViewHolder) holder;
        // position indexes the current list directly; getItemCount reports that list's size, which
        // keeps it in range.
        ListContObject listItem = readHistory.getData()
                                             .getReadHistoryList()
                                             .get(position);
        viewHolder.rootLayout.setTag(listItem);

        // The badge is made visible on every row, whatever the item holds.
        viewHolder.badgeView.setVisibility(View.VISIBLE);

        // set cover pic url
        if (TextUtils.isEmpty(listItem.getPic())) {
            viewHolder.coverView.setVisibility(View.GONE);
        } else {
            viewHolder.coverView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                       .displayUrl(listItem.getPic(), viewHolder.coverView);
        }
        viewHolder.titleView.setText(listItem.getName());

        // show cover overlay if news has a cover pic
        if (viewHolder.coverView.getVisibility() == View.VISIBLE) {
            viewHolder.coverContainer.setVisibility(View.VISIBLE);
            WaterMark waterMark = listItem.getWaterMark();
            final boolean hasWaterMark = waterMark != null;
            // A missing watermark makes its view INVISIBLE rather than GONE, so the view keeps its
            // place in the layout.
            viewHolder.waterMarkView.setVisibility(hasWaterMark ? View.VISIBLE : View.INVISIBLE);
            if (hasWaterMark)
                viewHolder.waterMarkView.setWaterMark(waterMark);
        } else {
            // With no cover the whole container is hidden and the watermark view is left untouched
            // on this path.
            viewHolder.coverContainer.setVisibility(View.GONE);
        }

        // 节点名称
        NodeObject nodeInfo = listItem.getNodeInfo();
        // A missing node object and an empty name both hide the source line; for example, nodeInfo
        // null gives summaryName null and the view GONE.
        String summaryName = nodeInfo != null ? nodeInfo.getName() : null;
        boolean hasSummaryName = !TextUtils.isEmpty(summaryName);
        viewHolder.sourceView.setVisibility(hasSummaryName ? View.VISIBLE : View.GONE);
        viewHolder.sourceView.setText(summaryName);
        // The source view carries the same item as the row, so either click target can read it
        // from its tag.
        viewHolder.sourceView.setTag(listItem);
        // Asks for a fresh measure of the source line after its text and visibility change.
        viewHolder.sourceView.requestLayout();
    }

    @Override
    public int getItemCount() {
        if (readHistory == null || readHistory.getData() == null
                || readHistory.getData()
                              .getReadHistoryList() == null)
            return 0;
        return readHistory.getData()
                          .getReadHistoryList()
                          .size();
    }

    /**
     * Holds one row's views, looked up once when the holder is created.
     */
    class ReadHistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverView;
        public TextView titleView;
        public TextView sourceView;
        public TextView dateView;
        public TextView subtitleView;

        public ImageView badgeView;
        public FrameLayout coverContainer;
        public View rootLayout;
        public BaseWaterMarkView waterMarkView;

        public ReadHistoryViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View v) {
            coverView = v.findViewById(R.id.iv_news_card_list_item_cover);
            titleView = v.findViewById(R.id.tv_read_history_item_title);
            sourceView = v.findViewById(R.id.tv_news_card_list_item_source);
            dateView = v.findViewById(R.id.tv_news_card_list_item_date);
            subtitleView = v.findViewById(R.id.tv_news_subtitle);
            badgeView = v.findViewById(R.id.iv_news_card_badge);
            coverContainer = v.findViewById(R.id.fl_news_cover_container);
            rootLayout = v.findViewById(R.id.cl_read_history_item);
            waterMarkView = v.findViewById(R.id.bwm_eye_view);
            // Row clicks go to onItemClick, and source clicks to onSourceClick. Badge clicks reach
            // onBadgeClick through handleCoverClick.
            rootLayout.setOnClickListener(V -> {
                handleRootClick(V);

            });

            sourceView.setOnClickListener(V -> {
                handleSourceClick(V);

            });
            badgeView.setOnClickListener(V -> {
                handleCoverClick(V);

            });

        }

        public void onItemClick(View view) {
            // The throttle is given the view id, which every row's root view shares. A tap it
            // rejects returns before the tag is read.
            if (ClickThrottle.isFastClick(view.getId())) {
                return;
            }
            ListContObject tag = (ListContObject) view.getTag();
        }

        private void handleRootClick(View view) {
            onItemClick(view);
        }

        private void handleSourceClick(View view) {
            onSourceClick(view);
        }

        private void handleCoverClick(View view) {
            onBadgeClick(view);
        }

        public void onBadgeClick(View view) {
        }

        public void onSourceClick(View view) {
        }
    }


    @Override
    public void appendData(ReadHistory data) {
        // A page whose history, data or list is null is ignored. addAll writes into the current
        // history's list, so that history and its data must already be non-null.
        if (data != null && data.getData() != null && data.getData()
                                                          .getReadHistoryList() != null) {
            readHistory.getData()
                        .getReadHistoryList()
                      .addAll(data.getData()
                                  .getReadHistoryList());
            // Redraws every row, not just the appended range.
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(ReadHistory multiLiveItems) {
        if (null != multiLiveItems) {
            // The new history replaces the old one as a whole; a null argument is ignored and the
            // current list stays.
            readHistory = multiLiveItems;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_read_history, whatever the view type.
        return new ReadHistoryViewHolder(inflater.inflate(R.layout.item_read_history, parent, false));
    }
}

/*
 * Shows a timeline of news items in a RecyclerView, on top of RecyclerWrapAdapter, which supplies
 * the header and footer counts. Each row shows the item's time and its text (the description, or
 * the title when that is empty), colored by the item's color string or a default resource, plus a
 * comment count. A date bar appears above a row only when its day differs from the previous item's
 * day. Tapping the text opens BaseNewsContentActivity, share opens SocialShareActivity with title,
 * summary, share URL and id, and the comment view calls CommentUtil.showComment. A list must be
 * set through the two-argument constructor or setItemList before the adapter is used.
 */
package com.galnonia.newsapp.module.conference.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentUtil;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.util.TimeUtil;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.List;

public class SceneLivingAdapter extends RecyclerWrapAdapter {
    private Context mContext;
    /**
     * Stays null until setItemList runs; getItemCount reads its size, so the one-argument
     * constructor needs a later setItemList before the adapter is attached.
     */
    private List<NewsContentSection> mListItems;

    public SceneLivingAdapter(Context context) {
        mContext = context;
    }

    public SceneLivingAdapter(Context context, List<NewsContentSection> listItems) {
        mContext = context;
        setItemList(listItems);
    }


    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dispatch_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final NewsContentSection infor = mListItems.get(i);
        // Splitting on the single space in the pattern gives the day part at index 0, used for the
        // date bar and its comparison, and the HH:mm part at index 1, used for the row time.
        String[] timeArr = TimeUtil.timeStamp2Date(infor.getTime(), "yyyy年MM月dd日 HH:mm").split(" ");
        // The first row always shows its date bar, since there is no earlier item to compare with.
        if (i == 0) {
            viewHolder.layout_date.setVisibility(View.VISIBLE);
            viewHolder.mDate.setText(timeArr[0]);
        } else {
            if (i < mListItems.size()) {
                String[] lasttimeArr = TimeUtil.timeStamp2Date(mListItems.get(i - 1).getTime(), "yyyy年MM月dd日 HH:mm").split(" ");
                // Example: an item at 23:50 followed by one at 00:10 the next day gives different
                // day strings, so the second row shows a bar; two items on the same day hide it.
                // The bar is hidden explicitly because a recycled holder may still show one from
                // an earlier row.
                if (!timeArr[0].equals(lasttimeArr[0])) {
                    viewHolder.layout_date.setVisibility(View.VISIBLE);
                    viewHolder.mDate.setText(timeArr[0]);
                } else{
                    viewHolder.layout_date.setVisibility(View.GONE);
                }
            }
        }
        viewHolder.mTime.setText(timeArr[1]);
        // The color is passed to Color.parseColor, which accepts forms such as #RRGGBB and throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(infor.getColor())){
            viewHolder.mContent.setTextColor(Color.parseColor(infor.getColor()));
        } else{
            viewHolder.mContent.setTextColor(mContext.getResources().getColor(R.color.dispath_content));
        }
        if(!TextUtils.isEmpty(infor.getDesc())){
            viewHolder.mContent.setText(infor.getDesc());
        } else{
            viewHolder.mContent.setText(infor.getTitle());
        }

        // The count is stored as a String and parsed here; a non-numeric value throws
        // NumberFormatException, and zero or a negative count shows a blank.
        if (Integer.valueOf(infor.getCommentsNo()) > 0) {
            viewHolder.mComment.setText(infor.getCommentsNo());
        } else{
            viewHolder.mComment.setText(" ");
        }

        // Listeners are set again on every bind so they capture this row's item, because holders
        // are reused for other positions.
        viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("ContentSection", infor);
                intent.setClass(mContext, BaseNewsContentActivity.class);
                mContext.startActivity(intent);
            }
        });
        viewHolder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SocialShareActivity.class);
                intent.putExtra("Title", infor.getTitle());
                intent.putExtra("Summary", infor.getDesc());
                intent.putExtra("ShareUrl", infor.getShareUrl());
                intent.putExtra("nid", infor.getId());
                mContext.startActivity(intent);
            }
        });

        viewHolder.mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentUtil.showComment(mContext, infor.getId(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + mListItems.size();
    }

    public void setItemList(List<NewsContentSection> infors) {
        mListItems = infors;
    }

    public List<NewsContentSection> getItemList() {
        return mListItems;
    }

    /**
     * The view fields are set in field initializers, which Java runs after super(view) returns, so
     * findView already has the row view to search.
     */
    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {


        RelativeLayout layout_date = (RelativeLayout) findView(R.id.date_layout);
        TextView mDate = (TextView) findView(R.id.dispatch_date);

        TextView mTime = (TextView) findView(R.id.dispatch_time);

        RelativeLayout layout_content = (RelativeLayout) findView(R.id.dispatch_layout);
        TextView mContent = (TextView) findView(R.id.dispatch_content);

        TextView mComment = (TextView) findView(R.id.dispatch_comment);
        TextView mShare = (TextView) findView(R.id.dispatch_share);

        protected ViewHolder(View view) {
            super(view);
        }
    }

}

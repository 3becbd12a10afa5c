/*
 * Binds a list of comments into RecyclerView rows showing the nickname, content and date exactly
 * as the bean returns them, with no click handling. Rows are inflated from item_video_comment in
 * dealCreateViewHolder and filled in dealBindViewHolder. getItemCount adds the header and footer
 * counts from RecyclerWrapAdapter to the list size. The list must be set through the two-argument
 * constructor or setItemList before the adapter is used.
 */
package com.galnonia.newsapp.module.conference.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.commentmodel.CommentDataBean;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.List;

public class VideoCommentAdapter extends RecyclerWrapAdapter {
    /**
     * Null until setItemList runs, so the one-argument constructor needs a later setItemList
     * before getItemCount is called.
     */
    protected List<CommentDataBean> mListItems;
    protected LayoutInflater m_listContainer;
    private Context mContext;

    public VideoCommentAdapter(Context context) {
        mContext = context;
        m_listContainer = LayoutInflater.from(mContext);
    }

    public VideoCommentAdapter(Context context, List<CommentDataBean> listItems) {
        mContext = context;
        m_listContainer = LayoutInflater.from(mContext);
        setItemList(listItems);
    }

    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CommentDataBean infor = mListItems.get(i);
        viewHolder.m_txtName.setText(infor.getNickname());
        viewHolder.m_txtContent.setText(infor.getContent());
        viewHolder.m_txtTime.setText(infor.getDate());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + mListItems.size();
    }

    public void setItemList(List<CommentDataBean> infors) {
        mListItems = infors;
    }

    public List<CommentDataBean> getItemList() {
        return mListItems;
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        /**
         * These initializers run after super(view) returns, so findView already has the inflated
         * row to search.
         */
        TextView m_txtName = (TextView) findView(R.id.txt_name);
        TextView m_txtContent = (TextView) findView(R.id.txt_content);
        TextView m_txtTime = (TextView) findView(R.id.txt_time);

        protected ViewHolder(View view) {
            super(view);
        }
    }

}

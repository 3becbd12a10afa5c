/*
 * Binds comment entries into item_video_comment rows for a RecyclerWrapAdapter. Each entry is a
 * map with "name", "content" and "time" values, and the adapter adds header and footer counts to
 * the total.
 */
package com.galnonia.newsapp.module.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoCommentAdapter extends RecyclerWrapAdapter {
    protected LayoutInflater m_listContainer;
    protected ArrayList<HashMap<String, Object>> mListItems;
    private Context mContext;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public VideoCommentAdapter(Context context, ArrayList<HashMap<String, Object>> itemList) {
        mContext = context;
        m_listContainer = LayoutInflater.from(context);
        setItemList(itemList);
    }

    /**
     * This constructor leaves mListItems null, so setItemList must be called before the adapter is
     * counted or bound.
     */
    public VideoCommentAdapter(Context context) {
        mContext = context;
        m_listContainer = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position is used directly as an index into mListItems.
        HashMap<String, Object> mapData = mListItems.get(position);
        // String.valueOf turns a missing key into the text "null".
        viewHolder.m_txtName.setText(String.valueOf(mapData.get("name")));
        viewHolder.m_txtContent.setText(String.valueOf(mapData.get("content")));
        viewHolder.m_txtTime.setText(String.valueOf(mapData.get("time")));
    }

    @Override
    public int getItemCount() {
        // Total rows are headers plus footers plus comments; with one header, no footer and 2
        // comments the count is 3.
        return getHeadersCount() + getFootersCount() + mListItems.size();
    }


    public void setItemList(ArrayList<HashMap<String, Object>> itemList) {
        mListItems = itemList;
    }


    public ArrayList<HashMap<String, Object>> getItemList() {
        return mListItems;
    }


    /**
     * Looks up the three text views once per inflated row through findView from
     * BaseRecyclerViewHolder.
     */
    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        TextView m_txtName;
        TextView m_txtContent;
        TextView m_txtTime;

        protected ViewHolder(View itemView) {
            super(itemView);
            m_txtName = (TextView) findView(R.id.txt_name);
            m_txtContent = (TextView) findView(R.id.txt_content);
            m_txtTime = (TextView) findView(R.id.txt_time);
        }

    }
}

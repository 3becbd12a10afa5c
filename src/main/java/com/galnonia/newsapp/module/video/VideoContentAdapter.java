/*
 * Binds video content entries to rows of a RecyclerView. Each entry is a HashMap read for its
 * "title", "content", "time" and "commentCount" values. The list is held by reference, from
 * setItemList or the two-argument constructor. RecyclerWrapAdapter supplies the header and footer
 * counts, and this class inflates item_video_content rows into a ViewHolder whose child views are
 * looked up once in its constructor.
 */
package com.galnonia.newsapp.module.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("all")
public class VideoContentAdapter extends RecyclerWrapAdapter {
    protected LayoutInflater m_listContainer;//视图容器
    private Context mContext;
    /**
     * Assigned by reference in setItemList, so entries the caller adds later show up once the
     * adapter is notified; with the one-argument constructor it stays null until setItemList is
     * called.
     */
    protected ArrayList<HashMap<String, Object>> mListItems;

    public VideoContentAdapter(Context context) {
        mContext = context;
        m_listContainer = LayoutInflater.from(context);
    }

    @SuppressWarnings("unchecked")
    public VideoContentAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        mContext = context;
        m_listContainer = LayoutInflater.from(context);
        setItemList(data);
    }

    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_content, parent, false);
        return new VideoContentAdapter.ViewHolder(view);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // position indexes mListItems directly; String.valueOf turns a missing key into the text
        // "null" instead of throwing.
        HashMap<String, Object> data = mListItems.get(position);
        viewHolder.m_txtTitle.setText(String.valueOf(data.get("title")));
        viewHolder.m_txtContent.setText(String.valueOf(data.get("content")));
        viewHolder.m_txtTime.setText(String.valueOf(data.get("time")));
        viewHolder.m_txtComment.setText(String.valueOf(data.get("commentCount")));
        viewHolder.m_layoutBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewHolder.m_pic0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // Headers, footers and entries are summed; for example 1 header, 1 footer and 8 entries
        // give 10 rows. mListItems has to be set before this runs, since its size is read here.
        return getHeadersCount() + getFootersCount() + mListItems.size();
    }

    public void setItemList(ArrayList<HashMap<String, Object>> datas) {
        mListItems =  datas;
    }

    public ArrayList<HashMap<String, Object>> getItemList() {
        return mListItems;
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        RelativeLayout m_layoutBody;
        TextView m_txtTitle, m_txtContent, m_txtTime, m_btnShare, m_btnComment, m_txtComment;
        ImageView m_pic0;

        protected ViewHolder(View itemView) {
            super(itemView);
            m_layoutBody = (RelativeLayout) findView(R.id.layout_body);
            m_txtTitle = (TextView) findView(R.id.txt_title);
            m_txtContent = (TextView) findView(R.id.txt_content);
            m_txtTime = (TextView) findView(R.id.txt_time);
            m_btnShare = (TextView) findView(R.id.btn_share);
            m_btnComment = (TextView) findView(R.id.btn_comment);
            m_txtComment = (TextView) findView(R.id.txt_comment);
            m_pic0 = (ImageView) findView(R.id.pic_0);
        }
    }
}

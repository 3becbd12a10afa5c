/*
 * Renders rows from untyped maps into title, content and time fields, reading each value under a
 * key from DataList.m_trendCeilKeyList. A tap converts the row's map with
 * NewsContentSection.getSection and passes it to BaseNewsContentActivity. The list is held by
 * reference, and the item count adds RecyclerWrapAdapter's headers and footers.
 */
package com.galnonia.newsapp.module.newshare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ShareTrendAdapter extends RecyclerWrapAdapter {

    protected LayoutInflater m_listContainer;
    protected ArrayList<Map<String, Object>> mListItems;

    private Context m_context;

    /**
     * Leaves mListItems null, so setItemList must run before getItemCount or binding is called.
     */
    public ShareTrendAdapter(Context m_context) {
        super();
        this.m_context = m_context;
        m_listContainer = LayoutInflater.from(m_context);
    }

    /**
     * Keeps the given list by reference. NewShareTrendFragment depends on this, since it refills that
     * same list and then notifies.
     */
    public ShareTrendAdapter(Context m_context, ArrayList<Map<String, Object>> listItems) {
        super();
        this.m_context = m_context;
        m_listContainer = LayoutInflater.from(m_context);
        setItemList(listItems);
    }

    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final Map<String, Object> data = mListItems.get(position);
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        vh.m_txtTitle.setText(String.valueOf(data.get(DataList.m_trendCeilKeyList[0])));
        vh.m_txtContent.setText(String.valueOf(data.get(DataList.m_trendCeilKeyList[1])));
        vh.m_txtTime.setText(String.valueOf(data.get(DataList.m_trendCeilKeyList[2])));
        // The holder also keeps the row map and its identifier from the fourth key; nothing in
        // this adapter reads them back.
        vh.m_data = data;
        vh.m_id = String.valueOf(data.get(DataList.m_trendCeilKeyList[3]));
        vh.m_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(m_context, BaseNewsContentActivity.class);
                // The extra key comes from DataList.m_newsContentSectionTicket[0], and the section
                // is built from the captured row map at tap time.
                intent.putExtra(DataList.m_newsContentSectionTicket[0],
                        NewsContentSection.getSection(data));
                m_context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Data rows plus the base class's headers and footers; e.g. no headers, one footer and 10
        // rows gives 11.
        return getHeadersCount() + getFootersCount() + mListItems.size();
    }

    public void setItemList(ArrayList<Map<String, Object>> listItems) {
        // Stores the reference without copying or notifying.
        mListItems = listItems;
    }

    public ArrayList<Map<String, Object>> getItemList() {
        return mListItems;
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        LinearLayout m_body;
        TextView m_txtTitle;
        TextView m_txtContent;
        TextView m_txtTime;
        Map<String, Object> m_data;
        String m_id;

        protected ViewHolder(View itemView) {
            super(itemView);
            m_body = (LinearLayout) findView(R.id.layout_body);
            m_txtTitle = (TextView) findView(R.id.txt_title);
            m_txtContent = (TextView) findView(R.id.txt_content);
            m_txtTime = (TextView) findView(R.id.txt_time);
        }
    }
}

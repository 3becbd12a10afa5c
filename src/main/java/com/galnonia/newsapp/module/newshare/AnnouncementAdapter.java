/*
 * A RecyclerView adapter listing announcement rows, each showing a title and time from the row's
 * map and opening BaseNewsContentActivity when tapped. It keeps a reference to the list given to
 * setItemList, not a copy, so the owner can change that list and then call notifyDataSetChanged.
 * Header and footer counts from RecyclerWrapAdapter are added to the item count.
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

public class AnnouncementAdapter extends RecyclerWrapAdapter{
    protected LayoutInflater m_listContainer;
    protected ArrayList<Map<String, Object>> mListItems;
    private Context m_context;

    /**
     * Leaves mListItems null, so setItemList must be called before getItemCount runs.
     */
    public AnnouncementAdapter(Context context) {
        this.m_context		= context;
        this.m_listContainer = LayoutInflater.from(context);
    }

    public AnnouncementAdapter(Context context,
                              ArrayList<Map<String, Object>> itemList) {

        this.m_context		= context;
        this.m_listContainer	= LayoutInflater.from(context);
        setItemList(itemList);
    }

    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Rows come from item_trend and are not attached to parent here, since RecyclerView
        // attaches them itself.
        View itemView = inflater.inflate(R.layout.item_trend, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder tempHolder = (ViewHolder) holder;
        // position is used directly as the index into mListItems.
        final Map<String, Object> data = mListItems.get(position);

        tempHolder.m_txtTitle.setText(String.valueOf(data.get(DataList
                .m_announcementCeilKeyList[0])));
        // The content line is given a DataList keyword but hidden, so only title and time show.
        tempHolder.m_txtContent.setText(DataList.m_numberKeywords[3]);
        tempHolder.m_txtContent.setVisibility(View.GONE);
        tempHolder.m_txtTime.setText(String.valueOf(data.get(DataList
                .m_announcementCeilKeyList[1])));
        tempHolder.m_data= data;
        // The row's map and the value under its third key are also kept on the holder.
        tempHolder.m_id = String.valueOf(data.get(DataList
                .m_announcementCeilKeyList[2]));

        // The listener captures this row's map, so a tap opens the item bound at that moment,
        // turned into a section by NewsContentSection.getSection and passed under a DataList
        // ticket key.
        tempHolder.m_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(m_context,
                        BaseNewsContentActivity.class);
                intent.putExtra(DataList.m_newsContentSectionTicket[0],NewsContentSection.getSection(data));
                m_context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: no headers, one footer and 10 items give a count of 11.
        return getHeadersCount() + getFootersCount() + mListItems.size();
    }

    /**
     * 设置列表项数据
     */
    public void setItemList(ArrayList<Map<String, Object>> itemList) {
        mListItems = itemList;
    }

    /**
     * 获取列表项数据
     */
    public ArrayList<Map<String, Object>> getItemList() {
        return mListItems;
    }

    /**
     * Holds the row views found in item_trend, plus the map and id of the bound row.
     */
    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        LinearLayout m_body;
        TextView m_txtTitle;
        TextView m_txtContent;
        TextView m_txtTime;

        Map<String,Object>m_data;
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

/*
 * Binds NewsContentSection items to rows showing title, description and date on top of
 * RecyclerWrapAdapter, which supplies header and footer counts. Tapping a row opens
 * BaseNewsContentActivity with the section as the "ContentSection" extra. The list is held by
 * reference and swapped whole by setItemList, and callers notify afterwards.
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
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.List;

public class OpeningRequiredAdapter extends RecyclerWrapAdapter {

    private Context m_context;
    protected LayoutInflater m_listContainer;
    List<NewsContentSection> mListItems;

    public OpeningRequiredAdapter(Context m_context,List<NewsContentSection> sections) {
        this.m_context = m_context;
        m_listContainer = LayoutInflater.from(m_context);
        // Keeps the caller's list by reference, not a copy.
        mListItems = sections;
    }

    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opening_item_trend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // data is final so the click listener below captures this row's item.
        final NewsContentSection data = mListItems.get(position);
        vh.m_txtTitle.setText(data.getTitle());
        vh.m_txtContent.setText(data.getDesc());
        vh.m_txtTime.setText(data.getDate());
        vh.m_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(m_context, BaseNewsContentActivity.class);
                intent.putExtra("ContentSection",data);
                m_context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Data rows plus the base class's headers and footers; e.g. no headers, one footer and 10
        // items gives 11.
        return getHeadersCount() + getFootersCount() + mListItems.size();
    }

    public List<NewsContentSection> getItemList() {
        return mListItems;
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        LinearLayout m_body;
        TextView m_txtTitle;
        TextView m_txtContent;
        TextView m_txtTime;

        protected ViewHolder(View itemView) {
            super(itemView);
            m_body = (LinearLayout) findView(R.id.layout_body);
            m_txtTitle = (TextView) findView(R.id.txt_title);
            m_txtContent = (TextView) findView(R.id.txt_content);
            m_txtTime = (TextView) findView(R.id.txt_time);
        }
    }

    public void setItemList(List<NewsContentSection> listItems) {
        // Swaps the reference without notifying; the caller must call notifyDataSetChanged, as
        // OpeningRequiredActivity does.
        mListItems = listItems;
    }
}

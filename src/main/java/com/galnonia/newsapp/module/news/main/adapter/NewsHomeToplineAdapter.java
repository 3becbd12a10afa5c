/*
 * Shows a list of news sections as rows, each with a title, an optional text color and a divider,
 * and opens a detail screen when a row is tapped. The RecyclerView calls onCreateViewHolder to
 * inflate one row layout, and onBindViewHolder hands off to dealBindViewHolder to fill the row
 * from the list entry at that position. The list is shared by reference through setItemList and
 * getItemList, so callers must call notifyDataSetChanged themselves after they replace or change
 * it.
 */
package com.galnonia.newsapp.module.news.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;

import java.util.List;

public class NewsHomeToplineAdapter extends RecyclerView.Adapter{

    private List<NewsContentSection> sectionList;

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Looks up the row's clickable body, title text and divider line once per inflated view, so
     * binding does not search the view tree again.
     */
    private class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        public TextView m_title;
        public View m_line;
        public RelativeLayout m_body;

        public ViewHolder(View convertView){
            super(convertView);
            m_body = convertView.findViewById(R.id.body);
            m_title = convertView.findViewById(R.id.txt_title);
            m_line = convertView.findViewById(R.id.news_home_bottom_spilt_line);

        }
    }


    public NewsHomeToplineAdapter(List<NewsContentSection> itemList,Context context){
        this.sectionList = itemList;
        mContext = context;

        inflater = LayoutInflater.from(mContext);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the incoming view type is ignored and a fixed value
        // is passed on.
        RecyclerView.ViewHolder holder = dealCreateViewHolder(viewGroup, 1);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        dealBindViewHolder(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since size() is called here without the null check that
        // dealBindViewHolder makes.
        return sectionList.size();
    }

    public void setItemList(List<NewsContentSection> itemList){
        this.sectionList = itemList;
    }

    public List<NewsContentSection> getItemList(){
        return this.sectionList;
    }

    public ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType){
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.xi_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills the row only when the list exists and the position lies inside it. The divider is
     * hidden for the first row only: position 0 gets an invisible line and position 1 a visible
     * one.
     */
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int position){
        ViewHolder myHolder = (ViewHolder) holder;

        if (sectionList != null && position < sectionList.size()) {
            NewsContentSection section = sectionList.get(position);
            if (position == 0){
                // INVISIBLE rather than GONE keeps the line's space in the layout, so the first
                // row is laid out like the others.
                myHolder.m_line.setVisibility(View.INVISIBLE);
            } else {
                myHolder.m_line.setVisibility(View.VISIBLE);
            }

            // Only a non-empty color string is applied. Color.parseColor throws on a string it
            // cannot parse, and the catch then leaves the title's current color in place.
            if (section.getColor() != null && !section.getColor().equals("")){
                try {
                    myHolder.m_title.setTextColor(Color.parseColor(section.getColor()));
                } catch (Exception e) {
                    System.out.println("color change error");
                }
            }

            myHolder.m_title.setText(section.getTitle());

            myHolder.m_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is used to re-read the entry on tap. A
                    // null intent means the section has no detail page, and the tap does nothing.
                    Intent intent = sectionList.get(position).getDetailPageIntent(mContext);
                    if (intent == null){
                        return;
                    } else {
                        // NEW_TASK is added because mContext need not be an Activity, and starting
                        // an activity from a non-Activity context requires this flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}

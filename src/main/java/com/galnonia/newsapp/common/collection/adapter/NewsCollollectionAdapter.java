/*
 * Binds each saved news entry to a row with its title, date, an optional Glide-loaded thumbnail
 * and a type icon. A row can open its detail page or be removed from the saved entries. The list
 * passed to the constructor is kept by reference, so removals here also change the owner's list. A
 * removal deletes the entry through NewsCollectionHelper, drops it from the list, rebinds every
 * row and toggles the owning NewsCollectionActivity's empty view. Because of that toggle, the
 * Context given to the constructor must be that activity.
 */
package com.galnonia.newsapp.common.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.collection.NewsCollectionActivity;
import com.galnonia.newsapp.db.NewsCollectionHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.List;

public class NewsCollollectionAdapter extends RecyclerView.Adapter<NewsCollollectionAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<NewsContentSection> sectionList;//数据

    public NewsCollollectionAdapter(List<NewsContentSection> sectionList, Context context) { //利用构造函数传递数据
        this.sectionList = sectionList;
        mContext = context;
        inflater = LayoutInflater.from(context);

    }


    public static class ViewHolder extends RecyclerView.ViewHolder{



        public RelativeLayout mNewsContentLayout;
        public TextView title;
        public TextView date;
        public RelativeLayout cancelCollection;
        public ImageView news_type;
        public ImageView news_preview;

        public ViewHolder(View itemView) {
            super(itemView);


            mNewsContentLayout = (RelativeLayout) itemView.findViewById(R.id.mNewsContentLayout);
            title = (TextView) itemView.findViewById(R.id.news_title);
            date = (TextView) itemView.findViewById(R.id.news_date);
            cancelCollection = (RelativeLayout) itemView.findViewById(R.id.cancel_collection_layout);
            news_type = (ImageView) itemView.findViewById(R.id.news_content_label);
            news_preview = (ImageView) itemView.findViewById(R.id.news_img);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return sectionList == null ? 0 : sectionList.size();
    }

    /**
     * Only swaps the reference and does not notify, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setItemList(List<NewsContentSection> list) {
        this.sectionList=list;
    }

    public List<NewsContentSection> getItemList() {
        return sectionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化出每一个item
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_collection, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions at or beyond the current list size leave the holder as it was.
        if (sectionList != null && position<sectionList.size()){

        final NewsContentSection section = sectionList.get(position);

        holder.title.setText(section.getTitle());
        holder.date.setText(section.getDate());

        //设置缩率图
        if (!"".equals(section.getImgS())) {
            // Only an empty image string hides the thumbnail (GONE, so no space is kept). Any
            // other value, null included, is passed to Glide.
            holder.news_preview.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(section.getImgS()).into(holder.news_preview);
        } else {
            holder.news_preview.setVisibility(View.GONE);
        }


        //设置不同样式的类型标签
        if (!"100".equals(section.getTypeId()) && !"101".equals(section.getTypeId()) && !"002".equals(section.getTypeId()) && !"003".equals(section.getTypeId())) {
            // Type ids other than 100, 101, 002 and 003 hide the icon as INVISIBLE, which keeps
            // its space. Holders are recycled, so visibility is set on every bind.
            holder.news_type.setVisibility(View.INVISIBLE);
        } else {
            // 003 and 002 each get their own mipmap, while 100 and 101 share
            // news_home_content_label.
            if ("003".equals(section.getTypeId())) {
                holder.news_type.setImageResource(R.mipmap.news_home_content_vedio);
            } else if ("002".equals(section.getTypeId())) {
                holder.news_type.setImageResource(R.mipmap.news_home_content_pic);
            } else {
                holder.news_type.setImageResource(R.mipmap.news_home_content_label);
            }
            holder.news_type.setVisibility(View.VISIBLE);
        }

        // The listener uses the position captured when this row was bound. It therefore depends on
        // rows being rebound after the list changes, which notifyDataSetChanged in the cancel
        // handler does.
        holder.mNewsContentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent pageIntent = sectionList.get(position).getDetailPageIntent(mContext);
                if (pageIntent != null) {
                    mContext.startActivity(pageIntent);
                }

            }
        });


        holder.cancelCollection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each cancel opens its own helper and closes it right after the single delete.
                NewsCollectionHelper newsInfoHelper = new NewsCollectionHelper(mContext);
                newsInfoHelper.open();
                newsInfoHelper.delete(section);
                newsInfoHelper.close();
                
                // Removes by object rather than by index, so the entry captured at bind time is
                // the one removed even if positions have shifted.
                sectionList.remove(section);
                // Rebinds every row, which also refreshes the positions captured by the click
                // listeners.
                notifyDataSetChanged();

                // The cast below needs mContext to be a NewsCollectionActivity. For example,
                // removing the only remaining entry leaves size 0 and shows the empty text.
                if (sectionList.size() == 0) {
                    ((NewsCollectionActivity) mContext).mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    ((NewsCollectionActivity) mContext).mEmptyView.setVisibility(View.GONE);
                }
            }
        });

    }
}
}

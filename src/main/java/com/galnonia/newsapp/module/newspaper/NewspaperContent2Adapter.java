/*
 * Binds newspaper story rows from a list of NewsContentSection into a RecyclerView and opens a
 * matching screen when a row is tapped. onCreateViewHolder and onBindViewHolder forward to
 * dealCreateViewHolder and dealBindViewHolder, which do the work. Each bind fills the title and
 * date and shows a preview image through Glide when the item has one. It then sets the type label
 * and preview badge from the item's type code. The tap handler looks up the item again at its
 * bound position and picks the target activity by the same code.
 */
package com.galnonia.newsapp.module.newspaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.pictures.PictureActivity;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.conference.ConferenceActivity;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;

import java.util.List;

/**
 * 报纸中的新闻列表Adapter
 */
@Deprecated
public class NewspaperContent2Adapter extends RecyclerView.Adapter {

    /**
     * Backing list. setItemList swaps it without notifying the RecyclerView, so whoever swaps it
     * has to request a redraw.
     */
    private List<NewsContentSection> sectionList;
    private LayoutInflater inflater;
    private Context mContext;


    /**
     * The context is used both to build the inflater and to start activities from row taps.
     */
    public NewspaperContent2Adapter(List<NewsContentSection> sectionList, Context mContext) {
        this.sectionList = sectionList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return sectionList.size();
    }

    public void setItemList(List<NewsContentSection> itemList) {
        this.sectionList = itemList;
    }

    public List<NewsContentSection> getItemList() {
        return this.sectionList;
    }

    /**
     * Inflates item_newspaper_content from the parent's context. viewType is ignored, so every row
     * uses this one layout.
     */
    public ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper_content, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null list or an out-of-range position leaves the holder untouched, so it keeps whatever a
     * previous bind showed.
     */
    public void dealBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (sectionList != null && position < sectionList.size()) {
            final NewsContentSection movies = sectionList.get(position);
            //新闻标题名称
            holder.title.setText(movies.getTitle());
            //新闻发布时间
            holder.date.setText(movies.getDate());

            //新闻图片,有内容展示，无内容不展示
            if (!"".equals(movies.getImgS())) {
                // Only an exact empty string hides the preview. Any other value makes the view
                // visible and hands it to Glide, which uses the application as its context and
                // crops to fill.
                holder.news_preview.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> rbd = Glide.with(AppApplication.getInstance()).load(movies.getImgS()).centerCrop();
                rbd.into(holder.news_preview);

            } else {
                holder.news_preview.setVisibility(View.GONE);
            }

            // Holders are reused, so the bottom bar and badge are reset here before the type rules
            // below show or hide them. Without this, a row could keep a previous item's state.
            holder.m_layoutBottom.setVisibility(View.VISIBLE);
            holder.news_logo.setVisibility(View.GONE);
            //小标签  图片，图集，视频，会议
            if (!("100".equals(movies.getTypeId()) || "101".equals(movies.getTypeId()) || "002".equals(movies.getTypeId()) || "003".equals(movies.getTypeId()))) {
                // Codes other than 100, 101, 002 and 003 get an INVISIBLE label, which still takes
                // up its space. Code 007 also hides the bottom bar and the preview that was set
                // above.
                if ("007".equals(movies.getTypeId())) {
                    holder.news_type.setVisibility(View.INVISIBLE);
                    holder.news_logo.setVisibility(View.GONE);
                    holder.m_layoutBottom.setVisibility(View.GONE);
                    holder.news_preview.setVisibility(View.GONE);
                } else {
                    holder.news_type.setVisibility(View.INVISIBLE);
                    holder.news_logo.setVisibility(View.GONE);
                }
            } else {
                if ("003".equals(movies.getTypeId())) {
                    // The badge depends on the preview visibility set earlier in this bind, so
                    // this check must stay after the image step. A video or picture item with no
                    // image gets the label but no badge.
                    if (holder.news_preview.getVisibility() == View.VISIBLE) {
                        holder.news_logo.setImageResource(R.mipmap.news_home_preview_video);
                        holder.news_logo.setVisibility(View.VISIBLE);
                    }
                    holder.news_type.setImageResource(R.mipmap.news_home_content_vedio);

                } else if ("002".equals(movies.getTypeId())) {
                    holder.news_type.setImageResource(R.mipmap.news_home_content_pic);
                    if (holder.news_preview.getVisibility() == View.VISIBLE) {
                        holder.news_logo.setImageResource(R.mipmap.news_home_preview_pic);
                        holder.news_logo.setVisibility(View.VISIBLE);
                    }
                } else {
                    //会议及外链标签
                    holder.news_type.setImageResource(R.mipmap.news_home_content_label);
                }
                holder.news_type.setVisibility(View.VISIBLE);
            }

            //文章点击事件
            holder.mNewsContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time and looks the item up again on
                    // click, so whatever list is current at that index is read.
                    NewsContentSection newsContentSection = sectionList.get(position);
                    if ("001".equals(newsContentSection.getTypeId())) {//新闻
                        Intent intent = new Intent(mContext, BaseNewsContentActivity.class);
                        intent.putExtra("ContentSection", newsContentSection);
                        mContext.startActivity(intent);

                    } else if ("002".equals(newsContentSection.getTypeId())) {//图片
                        Intent intent = new Intent(mContext, PictureActivity.class);
                        intent.putExtra("ContentSection", newsContentSection);
                        mContext.startActivity(intent);

                    } else if ("003".equals(newsContentSection.getTypeId())) {//视频
                        Intent intent = new Intent(mContext, BaseNewsContentActivity.class);
                        intent.putExtra("ContentSection", newsContentSection);
                        mContext.startActivity(intent);

                    } else if ("004".equals(newsContentSection.getTypeId()) || "101".equals(newsContentSection.getTypeId())) {//链接
                        Intent intent = new Intent(mContext, LinkTextActivity.class);
                        intent.putExtra("url", newsContentSection.getUrl());
                        intent.putExtra("title", newsContentSection.getTitle());
                        intent.putExtra("wapSummary", newsContentSection.getDesc());
                        intent.putExtra("type", 1001);
                        intent.putExtra("nid", newsContentSection.getId());
                        intent.putExtra("shareUrl", newsContentSection.getShareUrl());
                        mContext.startActivity(intent);

                    } else if ("100".equals(newsContentSection.getTypeId())) {//会议
                        Intent intent = new Intent(mContext, ConferenceActivity.class);
                        intent.putExtra("ContentSection", newsContentSection);
                        mContext.startActivity(intent);
                    }else if ("007".equals(newsContentSection.getTypeId())){
                        Intent intent = new Intent(mContext, BaseNewsContentActivity.class);
                        intent.putExtra("ContentSection", newsContentSection);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Looks up the row views once per inflated layout, so each bind only sets values on them.
     */
    private class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{

        public RelativeLayout mNewsContentLayout;

        public LinearLayout m_layoutBottom;

        public TextView title;
        public TextView date;
        public ImageView news_type;
        public ImageView news_preview;
        public ImageView news_logo;

        public ViewHolder(View itemView) {
            super(itemView);

            mNewsContentLayout = (RelativeLayout)itemView.findViewById(R.id.mNewsContentLayout);

            m_layoutBottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            title = (TextView) itemView.findViewById(R.id.news_home_title);
            date = (TextView) itemView.findViewById(R.id.news_home_date);
            news_type = (ImageView) itemView.findViewById(R.id.news_home_content_label);
            news_preview = (ImageView) itemView.findViewById(R.id.news_home_content_preview_img);
            news_logo = (ImageView) itemView.findViewById(R.id.news_home_content_preview_logo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return dealCreateViewHolder(parent, viewType);
    }

    /**
     * Delegates only positions below getItemCount; dealBindViewHolder checks the range again and
     * also checks for a null list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position = position + 0;
        if (position < getItemCount()) {
            dealBindViewHolder(holder, position);
        }
    }
}

/*
 * Binds a list of NewsContentSection entries into rows of a RecyclerView whose header and footer
 * views are managed by RecyclerWrapAdapter. Each row shows a title, a date, an optional preview
 * image loaded by Glide, and badges chosen from the entry's type id. Tapping a row asks the entry
 * for its detail-page Intent and starts it. The list is held by reference, so the owner can change
 * it in place and then call notifyDataSetChanged.
 */
package com.galnonia.newsapp.module.newspaper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.List;

public class NewspaperContentAdapter extends RecyclerWrapAdapter {

    private List<NewsContentSection> sectionList;
    private Context mContext;
    private LayoutInflater inflater;

    public NewspaperContentAdapter(List<NewsContentSection> sectionList, Context mContext) {
        this.sectionList = sectionList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Headers and footers are counted on top of the entries, so 5 entries with one header and
        // no footer report 6; sectionList must be non-null here.
        return getHeadersCount() + getFootersCount() + sectionList.size();
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setItemList(List<NewsContentSection> sectionList) {
        this.sectionList = sectionList;
    }

    public List<NewsContentSection> getItemList() {
        return sectionList;
    }

    /**
     * Each call appends another header view and reports an insertion at position 0, so
     * RecyclerView adds the new top row without a full rebind.
     */
    public void setHeaderView(View view) {
        mHeaderViews.add(view);
        notifyItemInserted(0);
    }

    @Override
    public ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_newspaper_content, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null list or an index past its end leaves the row untouched instead of throwing.
        if(sectionList!=null && position < sectionList.size()) {

            final NewsContentSection bean = sectionList.get(position);
            viewHolder.title.setText(bean.getTitle());
            viewHolder.date.setText(bean.getDate());
            // Holders are recycled, so both branches set the preview's visibility; without the
            // GONE branch a row with no image would keep the preview of an earlier row.
            if(!"".equals(bean.getImgS())){
                viewHolder.news_preview.setVisibility(View.VISIBLE);
                // 执行glide异步加载
                Glide.with(AppApplication.getInstance()).load(bean.getImgS()).centerCrop().into(viewHolder.news_preview);
            } else {
                viewHolder.news_preview.setVisibility(View.GONE);
            }
            // Reset before the type check because the "007" branch below hides the bottom bar, and
            // a recycled holder would otherwise keep it hidden for later rows.
            viewHolder.m_layoutBottom.setVisibility(View.VISIBLE);
            //002图集，003视频
            if("100".equals(bean.getTypeId())||"101".equals(bean.getTypeId())||"002".equals(bean.getTypeId())||"003".equals(bean.getTypeId())){
                viewHolder.news_logo.setVisibility(View.GONE);
                if("003".equals(bean.getTypeId())){//视频
                    if(viewHolder.news_preview.getVisibility() == View.VISIBLE){
                        viewHolder.news_logo.setImageResource(R.mipmap.news_home_preview_video);
                        viewHolder.news_logo.setVisibility(View.VISIBLE);
                    }
                    viewHolder.news_type.setImageResource(R.mipmap.news_home_content_vedio);
                }else if("002".equals(bean.getTypeId())){//图集
                    viewHolder.news_type.setImageResource(R.mipmap.news_home_content_pic);
                    if(viewHolder.news_preview.getVisibility() == View.VISIBLE){
                        viewHolder.news_logo.setImageResource(R.mipmap.news_home_preview_pic);
                        viewHolder.news_logo.setVisibility(View.VISIBLE);
                    }
                }else{
                    viewHolder.news_type.setImageResource(R.mipmap.news_home_content_label);
                }
                viewHolder.news_type.setVisibility(View.VISIBLE);
            }else if("007".equals(bean.getTypeId())){
                viewHolder.news_type.setVisibility(View.INVISIBLE);
                viewHolder.news_logo.setVisibility(View.GONE);
                viewHolder.m_layoutBottom.setVisibility(View.GONE);
                viewHolder.news_preview.setVisibility(View.GONE);

            }else{
                // INVISIBLE keeps the badge's space in the layout while hiding it, unlike the GONE
                // used for the overlay.
                viewHolder.news_type.setVisibility(View.INVISIBLE);
                viewHolder.news_logo.setVisibility(View.GONE);
            }

            // The listener reads the entry at the captured index from whatever list is current at
            // click time; a null Intent opens nothing. NEW_TASK is needed because mContext need
            // not be an Activity, and starting an activity from a non-Activity context without it
            // throws.
            viewHolder.mNewsContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = sectionList.get(position).getDetailPageIntent(mContext);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Looks up the child views once per inflated row so binding only sets values; the ids must
     * exist in item_newspaper_content or the later calls on these fields fail.
     */
    private class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        public TextView title;
        public TextView date;
        public ImageView news_type;
        public ImageView news_preview;
        public ImageView news_logo;
        public RelativeLayout mNewsContentLayout;
        public LinearLayout m_layoutBottom;

        public ViewHolder(View view) {
            super(view);
            mNewsContentLayout = (RelativeLayout) view.findViewById(R.id.mNewsContentLayout);
            m_layoutBottom = (LinearLayout)view.findViewById(R.id.layout_bottom);
            title = (TextView) view.findViewById(R.id.news_home_title);
            date = (TextView) view.findViewById(R.id.news_home_date);
            news_type = (ImageView) view.findViewById(R.id.news_home_content_label);
            news_preview = (ImageView) view.findViewById(R.id.news_home_content_preview_img);
            news_logo = (ImageView) view.findViewById(R.id.news_home_content_preview_logo);
        }
    }
}

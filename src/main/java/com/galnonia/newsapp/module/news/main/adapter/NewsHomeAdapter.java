/*
 * Binds news sections to rows that each hold four alternative sub-layouts and shows one of them
 * per item. Typeid "002" gets the three-image layout, an isCover of "1" gets the one-big-image
 * layout, typeId "009" gets the adv layout, and everything else gets the common layout. Because
 * holders are recycled, each branch sets the visibility of all four layouts and resets the images
 * and badges it uses. Headers and footers from RecyclerWrapAdapter are added to the item count,
 * and tapping a row opens the section's detail page.
 */
package com.galnonia.newsapp.module.news.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * @desp: 新闻首页列表适配器实现
 */
public class NewsHomeAdapter extends RecyclerWrapAdapter {

    /**
     * Held by reference; getItemCount calls size() on it, so it must not be null while the adapter
     * is attached.
     */
    private List<NewsContentSection> sectionList;
    private Context mContext;
    private LayoutInflater inflater;

    public NewsHomeAdapter(List<NewsContentSection> items, Context context){
        this.sectionList = items;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public int getItemCount() {
        // For example, two headers, one footer and twenty sections give twenty-three.
        return  super.getHeadersCount()+ super.getFootersCount()+ sectionList.size();
    }

    public void setItemList(List<NewsContentSection> items){
        this.sectionList = items;
    }

    public List<NewsContentSection> getItemList(){
        return this.sectionList;
    }

    public ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout and viewType is ignored; the branches in
        // dealBindViewHolder pick which sub-layout is visible.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_home_adapter_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Guards against a null list or a position past the data, and then leaves the holder as it
        // was.
        if (sectionList == null || position >= sectionList.size()) {
            return;
        }

        final NewsContentSection section = sectionList.get(position);
        // && binds tighter than ||, so the divider is hidden when this row is "009" or when it
        // follows a "009" row. The position >= 1 check keeps the first row from reading index -1.
        // For example, rows 0 common, 1 "009" and 2 common hide the lines of rows 1 and 2.
        if(position>=1&&"009".equals(sectionList.get(position-1).getTypeId())||"009".equals(sectionList.get(position).getTypeId())){
            //隐藏
            viewHolder.m_line.setVisibility(View.INVISIBLE);
        }else{
            //显示
            viewHolder.m_line.setVisibility(View.VISIBLE);
        }

        // "002" is checked first, so it wins over isCover: an item with both still gets the
        // three-image layout.
        if("002".equals(section.getTypeId())){
            viewHolder.mNewsCommonLayout.setVisibility(View.GONE);
            viewHolder.mNewsOneImageLayout.setVisibility(View.GONE);
            viewHolder.mNewsThreeImageLayout.setVisibility(View.VISIBLE);
            viewHolder.mNewsAdvLayout.setVisibility(View.GONE);
            viewHolder.three_title.setText(section.getTitle());
            viewHolder.three_date.setText(section.getDate());
            viewHolder.three_news_type.setImageResource(R.mipmap.news_home_content_pic);
            // imgArr must be non-null. Each of the three slots loads its image when the list is
            // long enough and is cleared otherwise. For example, two URLs fill slots 1 and 2 and
            // clear slot 3, so that slot does not keep a recycled row's picture.
            List<String> imgArr = section.getImgArr();
            if(imgArr.size()>0){
                Glide.with(AppApplication.getInstance()).load(imgArr.get(0)).fitCenter().into(viewHolder.three_img1);
            }else{
                Glide.with(AppApplication.getInstance()).clear(viewHolder.three_img1);
            }
            if(imgArr.size()>1){
                Glide.with(AppApplication.getInstance()).load(imgArr.get(1)).fitCenter().into(viewHolder.three_img2);
            }else{
                Glide.with(AppApplication.getInstance()).clear(viewHolder.three_img2);
            }
            if(imgArr.size()>=3){
                Glide.with(AppApplication.getInstance()).load(imgArr.get(2)).fitCenter().into(viewHolder.three_img3);
            }else{
                Glide.with(AppApplication.getInstance()).clear(viewHolder.three_img3);
            }

        }else if("1".equals(section.getIsCover())){
            viewHolder.mNewsCommonLayout.setVisibility(View.GONE);
            viewHolder.mNewsThreeImageLayout.setVisibility(View.GONE);
            viewHolder.mNewsAdvLayout.setVisibility(View.GONE);
            viewHolder.mNewsOneImageLayout.setVisibility(View.VISIBLE);
            viewHolder.one_title.setText(section.getTitle());
            viewHolder.one_date.setText(section.getDate());
            // The one-image branch uses imgS for the big picture, as the adv branch below does.
            Glide.with(AppApplication.getInstance()).load(section.getImgS()).fitCenter().into(viewHolder.one_big_img);
        }else if("009".equals(section.getTypeId())){
            viewHolder.mNewsCommonLayout.setVisibility(View.GONE);
            viewHolder.mNewsOneImageLayout.setVisibility(View.GONE);
            viewHolder.mNewsThreeImageLayout.setVisibility(View.GONE);
            viewHolder.mNewsAdvLayout.setVisibility(View.VISIBLE);
            Glide.with(AppApplication.getInstance()).load(section.getImgS()).fitCenter().into(viewHolder.adv_img);
        } else{
            viewHolder.mNewsCommonLayout.setVisibility(View.VISIBLE);
            viewHolder.mNewsOneImageLayout.setVisibility(View.GONE);
            viewHolder.mNewsThreeImageLayout.setVisibility(View.GONE);
            viewHolder.mNewsAdvLayout.setVisibility(View.GONE);
            viewHolder.common_title.setText(section.getTitle());
            viewHolder.common_date.setText(section.getDate());

            // Any imgS other than the empty string shows the preview frame, loaded with centerCrop
            // to fill the thumbnail.
            if(!"".equals(section.getImgS())){
                viewHolder.common_preview_layout.setVisibility(View.VISIBLE);
                Glide.with(AppApplication.getInstance()).load(section.getImgS()).centerCrop().into(viewHolder.common_news_preview);
            }else{
                viewHolder.common_preview_layout.setVisibility(View.GONE);
            }

            // The logo is reset to GONE first, so after recycling only "003" rows whose preview
            // image view is visible show it again.
            viewHolder.common_news_logo.setVisibility(View.GONE);
            if("003".equals(section.getTypeId())){
                //视频
                if(viewHolder.common_news_preview.getVisibility()==View.VISIBLE){
                    viewHolder.common_news_logo.setImageResource(R.mipmap.news_home_preview_video);
                    viewHolder.common_news_logo.setVisibility(View.VISIBLE);
                }
                // For "003", and for "100" and "101" below, a hot flag of "1" swaps the type icon
                // for the hot icon; otherwise the type's own icon is shown.
                if(!"1".equals(section.getIsHot())) {
                    viewHolder.common_news_type.setImageResource(R.mipmap.news_home_content_vedio);
                    viewHolder.common_news_type.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.common_news_type.setImageResource(R.mipmap.news_home_hot);
                    viewHolder.common_news_type.setVisibility(View.VISIBLE);
                }
            }else if("100".equals(section.getTypeId())||"101".equals(section.getTypeId())){
                if(!"1".equals(section.getIsHot())) {
                    viewHolder.common_news_type.setImageResource(R.mipmap.news_home_content_label);
                    viewHolder.common_news_type.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.common_news_type.setImageResource(R.mipmap.news_home_hot);
                    viewHolder.common_news_type.setVisibility(View.VISIBLE);
                }
            }else{
                //文章
                if("1".equals(section.getIsHot())){
                    viewHolder.common_news_type.setImageResource(R.mipmap.news_home_hot);
                    viewHolder.common_news_type.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.common_news_type.setVisibility(View.INVISIBLE);
                }
            }
        }
        viewHolder.mNewsContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again from sectionList at click time, using the position
                // captured at bind, so the click follows whatever list is current then.
                NewsContentSection bean = sectionList.get(position);
                Intent intent = bean.getDetailPageIntent(mContext);
                if (intent != null) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * The common, one-image and three-image layouts reuse the same child ids, so each lookup is
     * scoped to its own sub-layout to get the matching view.
     */
    private class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        public RelativeLayout mNewsContentLayout;
        public RelativeLayout mNewsCommonLayout;
        public RelativeLayout mNewsOneImageLayout;
        public RelativeLayout mNewsThreeImageLayout;
        public RelativeLayout mNewsAdvLayout;
        public View m_line;

        //create common item
        public TextView common_title;
        public TextView common_date;
        public ImageView common_news_type;

        public ImageView common_news_preview;
        public ImageView common_news_logo;
        public FrameLayout common_preview_layout;

        //creat one big item
        public TextView one_title;
        public TextView one_date;
        public ImageView one_big_img;

        //three image news item
        public TextView three_title;
        public TextView three_date;
        public ImageView three_img1;
        public ImageView three_img2;
        public ImageView three_img3;
        public ImageView three_news_type;

        public ImageView adv_img;
        public ImageView adv_img_bg;


        public ViewHolder(View itemView) {
            super(itemView);

            mNewsContentLayout = (RelativeLayout) itemView.findViewById(R.id.mNewsContentLayout);
            mNewsCommonLayout = (RelativeLayout) itemView.findViewById(R.id.common_adapter_item);
            mNewsOneImageLayout = (RelativeLayout) itemView.findViewById(R.id.one_img_adapter_item);
            mNewsThreeImageLayout = (RelativeLayout) itemView.findViewById(R.id.three_img_adapter_item);
            mNewsAdvLayout = (RelativeLayout) itemView.findViewById(R.id.adv_adapter_item);

            m_line = itemView.findViewById(R.id.news_home_bottom_spilt_line);

            common_title = (TextView)mNewsCommonLayout.findViewById(R.id.news_home_title);
            common_date = (TextView)mNewsCommonLayout.findViewById(R.id.news_home_date);
            common_news_type = (ImageView)mNewsCommonLayout.findViewById(R.id.news_home_content_label);

            common_news_preview = (ImageView)mNewsCommonLayout.findViewById(R.id.news_home_content_preview_img);
            common_news_logo = (ImageView)mNewsCommonLayout.findViewById(R.id.news_home_content_preview_logo);
            common_preview_layout = (FrameLayout) mNewsCommonLayout.findViewById(R.id.news_home_content_preview);

            //one big item
            one_title = (TextView)mNewsOneImageLayout.findViewById(R.id.news_home_title);
            one_date = (TextView)mNewsOneImageLayout.findViewById(R.id.news_home_date);
            one_big_img = (ImageView)mNewsOneImageLayout.findViewById(R.id.big_img_view);

            //three image item
            three_title = (TextView)mNewsThreeImageLayout.findViewById(R.id.news_home_title);
            three_date = (TextView)mNewsThreeImageLayout.findViewById(R.id.news_home_date);
            three_img1 = (ImageView)mNewsThreeImageLayout.findViewById(R.id.img_view1);
            three_img2 = (ImageView)mNewsThreeImageLayout.findViewById(R.id.img_view2);
            three_img3 = (ImageView)mNewsThreeImageLayout.findViewById(R.id.img_view3);
            three_news_type = (ImageView)mNewsThreeImageLayout.findViewById(R.id.news_home_content_label);

            adv_img = (ImageView)mNewsAdvLayout.findViewById(R.id.adv_image_view);
            adv_img_bg = (ImageView)mNewsAdvLayout.findViewById(R.id.adv_image_view_bg);
        }
    }
}

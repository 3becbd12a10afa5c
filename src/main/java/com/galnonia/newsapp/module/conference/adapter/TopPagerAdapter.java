/*
 * Feeds a ViewPager with one ImageView per NewsContentSection, loading each picture with Glide
 * from getImgL. Each view is tagged with its section so the shared click listener can tell which
 * page was tapped.
 */
package com.galnonia.newsapp.module.conference.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The top pictures of a conference page, one page each; a tap goes to the listener.
 */
public class TopPagerAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * This list is never null, because setImages replaces null with an empty list. An empty list
     * makes getCount return 0.
     */
    private List<NewsContentSection> mImages = new ArrayList<>();
    private View.OnClickListener mListener;

    public TopPagerAdapter(Context context) {
        mContext = context;
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the caller's own list, not a copy. The caller must call notifyDataSetChanged
     * afterwards for the pager to redraw.
     */
    public void setImages(List<NewsContentSection> images) {
        mImages = images == null ? new ArrayList<NewsContentSection>() : images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // matches each page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(mImages.get(position));
        imageView.setOnClickListener(mListener);
        Glide.with(mContext).load(mImages.get(position).getImgL()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Shows a swipeable list of pictures, one page per PictureInfo, each loaded from its getImgM URL
 * into a ZoomImageView. instantiateItem inflates a page and wires its image, error overlay and
 * clicks. It tags each page with its position so that setPrimaryItem can find the page on screen
 * and record its ZoomImageView, which getCurImageView then returns. A tap on an image calls back
 * into the hosting PictureActivity, so the adapter must be built with that activity as its
 * Context.
 */
package com.galnonia.newsapp.common.pictures.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.pictures.PictureActivity;
import com.galnonia.newsapp.common.pictures.view.ZoomImageView;
import com.galnonia.newsapp.model.picturemodel.PictureInfo;

import java.util.ArrayList;

public class PicturePagerAdapter extends PagerAdapter {
    private ArrayList<PictureInfo> mList;
    /**
     * Holds the ZoomImageView of the page currently shown. It stays null until setPrimaryItem
     * first finds a tagged page.
     */
    private ZoomImageView mCurIv;
    private Context mContext;

    public PicturePagerAdapter(Context context, ArrayList<PictureInfo> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        if(mList != null) return mList.size();
        else return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.viewpager_item_picture, container, false);
        final ZoomImageView iv = (ZoomImageView) contentView.findViewById(R.id.imageview_viewpager_item_picture);
        final ImageView errorView = (ImageView) contentView.findViewById(R.id.imageview_load_failed);
        final String url = mList.get(position).getImgM();
        if(errorView.getVisibility() == View.VISIBLE){
            errorView.setVisibility(View.GONE);
        }
        // An empty URL shows the error overlay at once and starts no load.
        if(!TextUtils.isEmpty(url)) {
            iv.setImageUrl(url);
        }else{
            errorView.setVisibility(View.VISIBLE);
        }
        // The load outcome decides the overlay: a successful init hides it and any init error
        // shows it.
        iv.setImageLoadListener(new ZoomImageView.ImageLoadListener() {
            @Override
            public void onInitOK() {
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onInitError(ZoomImageView.ErrorType errorType) {
                errorView.setVisibility(View.VISIBLE);
            }
        });
        // The cast requires mContext to be a PictureActivity; any other Context throws
        // ClassCastException on tap.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PictureActivity)mContext).showOrhideMessage();
            }
        });
        // Tapping the error overlay retries with the same URL, and does nothing when the URL is
        // empty.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(url)) {
                    errorView.setVisibility(View.GONE);
                    iv.setImageUrl(url);
                }
            }
        });
        //利用setTag把每一個view標上position編號，方便在setPrimaryItem中取得現在顯示的view
        contentView.setTag(position);
        container.addView(contentView);
        return contentView;
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // findViewWithTag compares with equals, so the boxed position matches the Integer tag set
        // in instantiateItem.
        View currentView = ((ViewPager)container).findViewWithTag(position);
        if(currentView != null) mCurIv = (ZoomImageView) currentView.findViewById(R.id.imageview_viewpager_item_picture);        //記錄現在顯示的ImageView
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the page view that instantiateItem added and returned.
        container.removeView((View) object);
    }
    /*
     * 取得現在顯示的ImageView
     * */
    public ZoomImageView getCurImageView(){
        return mCurIv;
    }
}

/*
 * Wraps a ViewPager and a title TextView along its bottom edge. update replaces the picture and
 * title lists and installs a new ImagesAdapter. That adapter makes one ImageView per page, loads
 * it through the ImageLoader and reports taps to the OnBannerListener. Auto play is one Runnable
 * on a main-thread Handler that advances the pager and reposts itself; startAutoPlay and
 * stopAutoPlay add and remove it, and detaching from the window also stops it. Pages read the
 * loader when they are built, and the title reads the style, so those setters affect only what is
 * built after them.
 */
package com.galnonia.newsapp.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture carousel: the pictures page by themselves every delay time while auto play runs, the
 * title and "n/m" of the shown one below them; a tap reports its position.
 */
public class Banner extends FrameLayout {

    /** Shows one picture (a URL or a resource id) in an ImageView. */
    public interface ImageLoader {
        void displayImage(Context context, Object path, ImageView imageView);
    }

    private final ViewPager mPager;
    private final TextView mTitle;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    /**
     * Milliseconds between pages. The value is read each time the task is posted, so a change
     * applies from the next page on.
     */
    private int mDelayTime = 2000;
    /**
     * Title line style; the default 0 hides the title line.
     */
    private int mStyle;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // When there are fewer than two pictures or auto play is off, the task stops reposting
            // itself and startAutoPlay must run again.
            if (mImages.size() > 1 && mAutoPlay) {
                // With 3 pictures, page 2 moves to (2+1) % 3 = 0, jumping back to the first.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0x66000000);
        mTitle.setSingleLine(true);
        // Gives 8 dp of horizontal and 4 dp of vertical padding around the title text.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(pad, pad / 2, pad, pad / 2);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** 0 shows no title line; any other style shows the title and the position. */
    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // Builds the transformer by reflection, so the class needs a public no-argument
            // constructor. On failure the stack trace is printed and the pager keeps its earlier
            // transformer.
            mPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Where the title line stands, as a Gravity value. */
    public Banner setIndicatorGravity(int gravity) {
        mTitle.setGravity(gravity);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows these pictures with their titles, from the first. */
    public void update(List<?> images, List<String> titles, List<String> ids) {
        mImages.clear();
        // Takes any objects the loader accepts, such as URL strings or resource ids; there may be
        // fewer titles than pictures.
        mImages.addAll(images);
        mTitles.clear();
        mTitles.addAll(titles);
        // A new adapter each time makes the pager rebuild every page.
        mPager.setAdapter(new ImagesAdapter());
        // Sets the title for page 0 at once instead of waiting for a page change.
        showTitle(0);
    }

    public void startAutoPlay() {
        // Removing first keeps two copies of the task from running; the first step comes after one
        // full delay.
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTask);
    }

    private void showTitle(int position) {
        // A page without a title shows only its position, for example "  3/5".
        String title = position < mTitles.size() ? mTitles.get(position) : "";
        // The line hides for style 0 or when there are no pictures, but its text is still updated.
        mTitle.setVisibility(mStyle == 0 || mImages.isEmpty() ? GONE : VISIBLE);
        // Positions count from 1: page index 0 of 4 reads 1/4.
        mTitle.setText(title + "  " + (position + 1) + "/" + mImages.size());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the Handler from holding and paging a banner that is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Each page is one picture, with no extra pages for looping.
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            }
            // The captured position is the page's index in the list given to update.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps; instantiateItem builds it again when
            // needed.
            container.removeView((View) object);
        }
    }
}

/*
 * Runs a horizontal, endlessly looping card banner with a page indicator and timed auto-advance.
 * initializeData must run first to look up the pager and indicator and install a LoopScroller;
 * setLoopData then wraps the caller's adapter in a LoopPagerAdapterWrapper, binds the indicator
 * and starts mid-range. Auto-advance is a HomeAutoScrollTask posted to this view and gated by
 * three flags: paused from pauseAutoScroll, autoScrolling while a task is queued, and userDragged,
 * which a drag sets and only new data clears.
 */
package com.galnonia.newsapp.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.HorizontallyBannerViewPager;
import androidx.viewpager.widget.HorizontallyViewPager;

import display.DisplayUtils;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.widget.banner.indicator.BannerHomeTopCommonIndicator;
import com.galnonia.newsapp.widget.loop.LoopPagerAdapter;
import com.galnonia.newsapp.widget.loop.LoopPagerAdapterWrapper;
import com.galnonia.newsapp.widget.loop.LoopScroller;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BannerHomeTopYaowLayout extends ConstraintLayout {

    public static String logTag = BannerHomeTopYaowLayout.class.getSimpleName();


    protected HorizontallyBannerViewPager viewPager;
    private BannerHomeTopCommonIndicator indicator;

    /**
     * Delays in milliseconds: loopFirstMs before leaving a page whose position is a multiple of
     * itemCount, loopOtherMs before leaving any other page; the getters raise both to at least
     * 1500.
     */
    private int loopFirstMs = 5000;
    private int loopOtherMs = 3000;
    private int itemCount;

    private boolean autoScrolling;
    private boolean paused; // 是否暂停（暂停时去掉回调）
    private boolean userDragged; // 是否用户拖过（拖动过就不自动滚动了）

    private final Runnable autoScrollTask = new HomeAutoScrollTask(this);

    public BannerHomeTopYaowLayout(Context context) {
        super(context);
    }

    public BannerHomeTopYaowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerHomeTopYaowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Both lookups need the children already inflated, because the fields are later used without
     * null checks.
     */
    private void initializeView() {
        Log.d(logTag, "BannerLayout ---> initializeView");

        viewPager = (HorizontallyBannerViewPager) this.findViewById(R.id.uh);

        indicator = (BannerHomeTopCommonIndicator) this.findViewById(R.id.dc);
    }

    /**
     * The floor is stored back into the field, so setLoopFirstMs(800) reads as 1500 from then on.
     */
    public int getLoopFirstMs() {
        if (loopFirstMs < 1500) {
            loopFirstMs = 1500;
        }
        return loopFirstMs;
    }

    public int getLoopOtherMs() {
        if (loopOtherMs < 1500) {
            loopOtherMs = 1500;
        }
        return loopOtherMs;
    }

    public void setLoopFirstMs(int loopFirstMs) {
        this.loopFirstMs = loopFirstMs;
    }

    public void setLoopOtherMs(int loopOtherMs) {
        this.loopOtherMs = loopOtherMs;
    }


    /**
     * Must precede setLoopData, which uses the viewPager and indicator found here.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initializeData() {
        Log.d(logTag, "BannerLayout ---> initializeData");
        initializeView();
        LoopScroller scroller = new LoopScroller(this.getContext());
        viewPager.setScroller(scroller);

        viewPager.setPageMargin(DisplayUtils.dp2px(15.0F, getContext()));
    }

    private class UserDragListener implements HorizontallyViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 1：用户开始拖动
            if (state == 1) {
                // Once userDragged is true startAutoScroll refuses to post, so resumeAutoScroll
                // cannot restart the timer until setLoopData resets the flag.
                stopAutoScroll();
                userDragged = true;
            }
        }
    }

    public void setLoopData(LoopPagerAdapter adapter, ArrayList<CardBody> contObjects) {
        Log.d(logTag, "BannerLayout ---> setLoopData");

        // A zero count is rejected with the same NullPointerException as a null adapter.
        if (adapter == null || adapter.getCount() <= 0) {
            throw new NullPointerException("BannerLayout adapter is null or actualNum not positive");
        }

        itemCount = adapter.getCount();

        userDragged = false;
        // Clearing every listener first keeps repeated calls from stacking drag listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(adapter);
        LoopPagerAdapterWrapper loopAdapter = new LoopPagerAdapterWrapper(adapter);
        viewPager.setNoScroll(itemCount == 1);
        viewPager.setAdapter(loopAdapter);
        viewPager.addOnPageChangeListener(new UserDragListener());

        loopAdapter.registerWith(viewPager);

        if (itemCount > 1) {
            indicator.setVisibility(View.VISIBLE);

            indicator.bindViewPager(viewPager, itemCount);
        } else {
            indicator.setVisibility(View.GONE);
        }

        /****** 设置轮播起始点 ******/
        int initPosition = 0;
        // Starts near the middle of the int range on a multiple of itemCount, so position %
        // itemCount is 0: for 4 cards, 1073741823 - 3 = 1073741820. A single card stays at 0.
        if (itemCount > 1) {
            initPosition = Integer.MAX_VALUE / 2;
            initPosition -= initPosition % itemCount;
        }
        viewPager.setCurrentItem(initPosition);
    }

    private void startAutoScroll() {
        // removeCallbacks keeps at most one task queued. The first delay depends on the current
        // page: getLoopFirstMs on a multiple of itemCount, getLoopOtherMs otherwise.
        if (!userDragged && !paused && !autoScrolling && itemCount != 0) {
            autoScrolling = true;
            removeCallbacks(autoScrollTask);

            long delay = viewPager.getCurrentItem() % itemCount == 0 ? getLoopFirstMs() : getLoopOtherMs();
            postDelayed(autoScrollTask, delay);
        }
    }

    public void resumeAutoScroll() {
        paused = false;
        startAutoScroll();
    }

    /**
     * Does nothing while paused, so pauseAutoScroll must call it before setting paused; in the
     * reverse order the queued task would survive.
     */
    private void stopAutoScroll() {
        if (!paused && autoScrolling) {
            autoScrolling = false;
            removeCallbacks(autoScrollTask);
        }
    }

    public void pauseAutoScroll() {
        stopAutoScroll();
        paused = true;
    }

    /**
     * Holds the banner weakly so the queued task does not keep it reachable, and returns once the
     * banner is collected.
     */
    private static class HomeAutoScrollTask implements Runnable {

        WeakReference<BannerHomeTopYaowLayout> layoutRef;

        HomeAutoScrollTask(BannerHomeTopYaowLayout banner) {
            layoutRef = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            BannerHomeTopYaowLayout banner = layoutRef.get();
            if (banner == null) {
                return;
            }
            // Advances one page with animation and reposts itself; the bound keeps current + 1
            // from overflowing. With 4 cards, moving to 1073741824, a multiple of 4, waits
            // getLoopFirstMs. With one card or at the bound it clears autoScrolling so
            // resumeAutoScroll can post again.
            if (banner.itemCount > 1 && banner.viewPager.getCurrentItem() < Integer.MAX_VALUE - 1) {
                int nextPosition = banner.viewPager.getCurrentItem() + 1;
                banner.viewPager.setCurrentItem(nextPosition, true);
                long delay = nextPosition % banner.itemCount == 0 ? banner.getLoopFirstMs() : banner.getLoopOtherMs();
                banner.postDelayed(this, delay);
            } else {
                banner.autoScrolling = false;
            }
        }
    }
}

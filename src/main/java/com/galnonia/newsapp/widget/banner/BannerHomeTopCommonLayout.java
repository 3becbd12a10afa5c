/*
 * Runs a looping banner ViewPager with a page indicator, moving one page at a time and pausing
 * longer on the first real item than on the others. setupScroller must run first to find the pager
 * and indicator and set the scroller and page margin. setLoopData then installs the caller's
 * adapter inside a LoopPagerAdapterWrapper, starting near the middle of the int range. startLoop,
 * stopLoop, pauseLoop and resumeLoop share the running and paused flags: while paused, startLoop
 * and stopLoop do nothing until resumeLoop is called.
 */
package com.galnonia.newsapp.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.HorizontallyBannerViewPager;
import androidx.viewpager.widget.HorizontallyViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.widget.banner.indicator.BannerHomeTopCommonIndicator;
import com.galnonia.newsapp.widget.loop.LoopPagerAdapter;
import com.galnonia.newsapp.widget.loop.LoopPagerAdapterWrapper;
import com.galnonia.newsapp.widget.loop.LoopScroller;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import display.DisplayUtils;

public class BannerHomeTopCommonLayout extends ConstraintLayout implements HorizontallyViewPager.OnPageChangeListener {
    private static class BannerHomeLoopRunnable implements Runnable {

        WeakReference<BannerHomeTopCommonLayout> layoutRef;

        public BannerHomeLoopRunnable(BannerHomeTopCommonLayout banner) {
            this.layoutRef = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            BannerHomeTopCommonLayout bannerLayout = layoutRef.get();
            if (bannerLayout == null) {
                return;
            }
            if (bannerLayout.itemCount <= 1) {
                bannerLayout.running = false;
                return;
            }
            int currentItem = bannerLayout.loopViewPager.getCurrentItem();
            if (currentItem < Integer.MAX_VALUE - 1) {
                int nextItemRealPosition = currentItem + 1;
                bannerLayout.loopViewPager.setCurrentItem(nextItemRealPosition, true);

                // The delay depends on the page just moved to: with 4 items, landing on 1073741821
                // (real item 1) waits loopOtherMs, while 1073741824 (real item 0) waits
                // loopFirstMs.
                bannerLayout.postDelayed(this, nextItemRealPosition % bannerLayout.itemCount == 0 ? bannerLayout.getLoopFirstMs() : bannerLayout.getLoopOtherMs());
            }
        }
    }

    public static String TAG = "BannerHomeTopCommonLayout";

    private BannerHomeTopCommonIndicator indicator;
    private HorizontallyBannerViewPager loopViewPager;
    /**
     * loopFirstMs is the pause on real item 0 and loopOtherMs the pause on every other item; both
     * getters raise values below 1500.
     */
    private int loopFirstMs = 5000, loopOtherMs = 3000;

    //    轮播子项个数
    private int itemCount;
    //    详情动画间隔
    private int loopDuration = 2000;

    //    自动播放Runnable
    private final Runnable loopRunnable = new BannerHomeLoopRunnable(this);
    //    自动播放标志
    private boolean running, paused;

    public BannerHomeTopCommonLayout(Context context) {
        super(context);
    }

    public BannerHomeTopCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerHomeTopCommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        // 初始化View对象
        Log.d(TAG, "BannerLayout ---> initializeView");
        loopViewPager = findViewById(R.id.ul);
        indicator = findViewById(R.id.dc);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupScroller() {
        // 初始化BannerView对象
        Log.d(TAG, "BannerLayout ---> initializeData");
        initViews();
        // 检查动画间隔大小
        int minMs = Math.min(loopFirstMs, loopOtherMs);
        // loopDuration is capped at the shorter of the two intervals, which is 3000 with the
        // defaults.
        if (loopDuration > minMs) {
            loopDuration = minMs;
        }
        // 初始化Scroller
        LoopScroller mScroller = new LoopScroller(getContext());
        loopViewPager.setScroller(mScroller);

        // 设置Margin
        loopViewPager.setPageMargin(DisplayUtils.dp2px(6, getContext()));
    }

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

    public void setLoopData(LoopPagerAdapter mAdapter, ArrayList<CardBody> contLists) {
        Log.d(TAG, "BannerLayout ---> setLoopData");
        // 设置轮播数据
        // 判断是否存在数据
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            // setupScroller must also have run, since loopViewPager and indicator are used here
            // without checks.
            throw (new NullPointerException("BannerLayout adapter is null or actualNum not positive"));
        }

        // 设置adapter
        itemCount = mAdapter.getCount();
        // Clearing drops every listener registered on the pager, not only this one; the indicator
        // is set up after this.
        loopViewPager.clearOnPageChangeListeners();
        loopViewPager.setAdapter(mAdapter);
        boolean onlyOne = itemCount == 1;
        // Both the scrolling flag and child clipping follow whether there is a single item.
        loopViewPager.setNoScroll(onlyOne);
        loopViewPager.setClipChildren(onlyOne);
        loopViewPager.setClipToPadding(onlyOne);
        loopViewPager.addOnPageChangeListener(this);
        // The looping wrapper replaces the raw adapter set above, and it is what the pager finally
        // shows.
        loopViewPager.setAdapter(new LoopPagerAdapterWrapper(mAdapter));

        if (itemCount > 1) {
            indicator.setVisibility(VISIBLE);
            indicator.setupWithViewPager(loopViewPager, itemCount);
        } else {
            indicator.setVisibility(GONE);
        }

        //默认选择整数下限个数
        int currentPos = (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % itemCount;

        // Starts on real item 0 at the int midpoint rounded down to a multiple of itemCount, which
        // is 1073741820 for 4 items.
        loopViewPager.setCurrentItem(itemCount > 1 ? currentPos : 0);
    }

    //  继续轮播
    public void resumeLoop() {
        paused = false;
        startLoop();
    }

    //  开始轮播
    public void startLoop() {
        // setLoopData must already have set a non-zero itemCount, because choosing the delay
        // divides by it.
        if (!paused) {
            if (!running) {
                running = true;
                removeCallbacks(loopRunnable);
                postDelayed(loopRunnable, loopViewPager.getCurrentItem() % itemCount == 0 ? getLoopFirstMs() : getLoopOtherMs());
            }
        }
    }

    public void pauseLoop() {
        // stopLoop must come before paused is set, since it does nothing once paused is true.
        stopLoop();
        paused = true;
    }

    //    停止轮播
    public void stopLoop() {
        if (!paused) {
            if (running) {
                running = false;
                removeCallbacks(loopRunnable);
            }
        }
    }

    public HorizontallyBannerViewPager getLoopViewPager() {
        return loopViewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag stops the loop, and nothing here restarts it when the drag ends.
        if (state == HorizontallyViewPager.SCROLL_STATE_DRAGGING) {
            stopLoop();
        }
    }


    @Override
    public void onPageSelected(int position) {

    }

    public void setLoopDuration(int loopDuration) {
        this.loopDuration = loopDuration;
    }

    public void setLoopFirstMs(int loopFirstMs) {
        this.loopFirstMs = loopFirstMs;
    }

    public void setLoopOtherMs(int loopOtherMs) {
        this.loopOtherMs = loopOtherMs;
    }

}

/*
 * Shows a vertically looping list of live-forecast items that advances one page per interval and
 * passes each selected page to onRealPageChanged as an index into contList. initializeData must
 * run first to find the pager and install the nested linear LoopScroller with a fixed slide time;
 * setLoopData then builds a LiveForecastBroadcastPagerAdapter, wraps it for looping and starts
 * mid-range. While attached, the view listens to its pager and to the nearest enclosing
 * RecyclerView, whose scrolling sets userScrolled and so makes isVisibleEnough check the on-screen
 * rect. startAutoScroll and stopAutoScroll keep at most one LiveAutoScrollTask queued.
 */
package com.galnonia.newsapp.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.VerticalBannerViewPager;
import androidx.viewpager.widget.VerticalViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.LiveForecastBroadcastPagerAdapter;
import com.galnonia.newsapp.widget.loop.LoopVerticalPagerAdapterWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BannerLiveForecastLayout extends ConstraintLayout implements VerticalViewPager.OnPageChangeListener {

    public static String logTag = BannerLiveForecastLayout.class.getSimpleName();
    private VerticalBannerViewPager viewPager;

    private int itemCount;

    /**
     * loopMs is the wait between advances and loopDuration the slide time, both in milliseconds;
     * initializeData lowers loopDuration to loopMs so a slide never outlasts the wait.
     */
    private int loopMs = 3000;
    private int loopDuration = 2000;

    private VerticalViewPager.PageTransformer pageTransformer;

    private final Runnable autoScrollTask = new LiveAutoScrollTask(this);
    private boolean autoScrolling;

    private NodeObject nodeData;
    private ArrayList<ListContObject> contList;
    private RecyclerView parentRecyclerView;
    private boolean userScrolled = false;

    /**
     * Any state change of the parent list, idle included, sets the flag; only setLoopData clears
     * it.
     */
    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            userScrolled = true;
        }
    };

    /**
     * Returns the nearest RecyclerView ancestor, or null when there is none or the view has no
     * parent.
     */
    public static RecyclerView findParentRecyclerView(View targetView) {
        ViewParent parent = targetView.getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public BannerLiveForecastLayout(Context context) {
        super(context);
    }

    public BannerLiveForecastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerLiveForecastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void initializeView() {
        Log.d(logTag, "BannerLayout ---> initializeView");
        viewPager = (VerticalBannerViewPager) this.findViewById(R.id.ul);
    }

    /**
     * The floor is stored back into the field, so setLoopMs(500) reads as 1500.
     */
    public int getLoopMs() {
        if (loopMs < 1500) {
            loopMs = 1500;
        }
        return loopMs;
    }

    public void setLoopDuration(int loopDuration) {
        this.loopDuration = loopDuration;
    }

    public void setLoopMs(int loopMs) {
        this.loopMs = loopMs;
    }

    public void setPageTransformer(VerticalViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    private void onRealPageChanged(int realPosition) {
    }


    /**
     * Must precede setLoopData, and setPageTransformer must be called before this to take effect.
     * The cap compares raw loopMs before getLoopMs applies its floor: loopMs 1000 with
     * loopDuration 2000 gives 1000 ms slides, while the interval reads as 1500.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initializeData() {
        Log.d(logTag, "BannerLayout ---> initializeData");
        initializeView();
        if (this.loopDuration > this.loopMs) {
            this.loopDuration = this.loopMs;
        }

        LoopScroller scroller = new LoopScroller(this.getContext(), new LinearInterpolator());
        scroller.setDuration(loopDuration);
        viewPager.setScroller(scroller);
        if (pageTransformer != null) {
            viewPager.setPageTransformer(true, pageTransformer);
        }
    }

    public VerticalBannerViewPager getLoopViewPager() {
        return viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        // The parent lookup is cached once found. Removing before adding keeps a single page
        // listener if setLoopData already registered it; before initializeData viewPager is null,
        // and registration waits for setLoopData.
        super.onAttachedToWindow();
        if (parentRecyclerView == null) {
            parentRecyclerView = findParentRecyclerView(this);
        }
        if (parentRecyclerView != null) {
            parentRecyclerView.addOnScrollListener(scrollListener);
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes both registrations; parentRecyclerView stays cached for the next attach.
        super.onDetachedFromWindow();
        if (parentRecyclerView != null) {
            parentRecyclerView.removeOnScrollListener(scrollListener);
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
    }


    public boolean isVisibleEnough() {
        Rect localVisibleRect = new Rect();
        Rect globalVisibleRect = new Rect();
        getLocalVisibleRect(localVisibleRect);
        getGlobalVisibleRect(globalVisibleRect);
        int height = getHeight();
        int localTop = localVisibleRect.top;
        int localBottom = localVisibleRect.bottom;
        int globalTop = globalVisibleRect.top;
        // Before the parent list scrolls this is always true. After that it is false only when the
        // local rect spans the full height and the global top is under 30 px: with height 200 and
        // local 0..200, a global top of 10 gives false and a global top of 40 gives true.
        if (userScrolled) {
            if (localTop == 0 && localBottom == height && globalTop < 30) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public void setLoopData(NodeObject nodeData, ArrayList<ListContObject> contObjects) {
        Log.d(logTag, "BannerLayout ---> setLoopData");
        this.nodeData = nodeData;
        this.contList = contObjects;
        // userScrolled is reset before validation, so it is cleared even when the call throws.
        userScrolled = false;
        if (contObjects == null || contObjects.size() <= 0) {
            throw new NullPointerException("BannerLayout adapter is null or actualNum not positive");
        }
        itemCount = contObjects.size();

        LiveForecastBroadcastPagerAdapter adapter = new LiveForecastBroadcastPagerAdapter(this.getContext(), this.nodeData, this.contList);

        // With one item the only real page, 0, is reported here.
        if (itemCount == 1) {
            onRealPageChanged(0);
        }
        // Unlike the horizontal banner, noScroll is set for every item count.
        viewPager.setNoScroll(true);
        LoopVerticalPagerAdapterWrapper loopAdapter = new LoopVerticalPagerAdapterWrapper(adapter);
        viewPager.setAdapter(loopAdapter);
        loopAdapter.registerWith(viewPager);
        // Removing first keeps a single registration across repeated calls and attaches.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        int initPosition = 0;
        // Starts on a multiple of itemCount near Integer.MAX_VALUE / 2: for 5 items, 1073741823 %
        // 5 is 3, giving 1073741820.
        if (itemCount > 1) {
            initPosition = Integer.MAX_VALUE / 2;
            initPosition -= initPosition % itemCount;
        }
        viewPager.setCurrentItem(initPosition);
    }

    public void startAutoScroll() {
        // itemCount is not checked here; with fewer than two items the task clears autoScrolling
        // on its first run.
        if (!autoScrolling) {
            autoScrolling = true;
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, this.getLoopMs());
        }
    }

    public void stopAutoScroll() {
        if (autoScrolling) {
            autoScrolling = false;
            removeCallbacks(autoScrollTask);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the loop position back to a list index, so with 3 items 1073741824 gives 1; nothing
        // is reported while isVisibleEnough is false.
        if (isVisibleEnough()) {
            onRealPageChanged(position % this.itemCount);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holds the banner weakly so the queued task does not keep it reachable. Each repost is made
     * right after the animated setCurrentItem call, so the getLoopMs wait includes the slide time.
     * With fewer than two items or at the bound it clears autoScrolling so startAutoScroll can
     * post again.
     */
    private static class LiveAutoScrollTask implements Runnable {

        WeakReference<BannerLiveForecastLayout> layoutRef;

        public LiveAutoScrollTask(BannerLiveForecastLayout liveForecastLayout) {
            layoutRef = new WeakReference<>(liveForecastLayout);
        }

        @Override
        public void run() {
            BannerLiveForecastLayout banner = layoutRef.get();
            if (banner == null) {
                return;
            }
            if (banner.itemCount > 1 && banner.viewPager.getCurrentItem() < Integer.MAX_VALUE - 1) {
                int nextPosition = banner.viewPager.getCurrentItem() + 1;
                banner.viewPager.setCurrentItem(nextPosition, true);
                banner.postDelayed(this, banner.getLoopMs());
            } else {
                banner.autoScrolling = false;
            }
        }
    }

    /**
     * Both startScroll forms ignore the requested duration and use the value from setDuration,
     * 1000 ms unless set, so every scroll started on it takes that fixed time.
     */
    static class LoopScroller extends Scroller {

        private int duration = 1000;

        public LoopScroller(Context context) {
            super(context);
        }

        public LoopScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public LoopScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        // 设置Scroller的滚动时间
        public void setDuration(int time) {
            duration = time;
        }

        // 开始Scroller的滚动
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration); // 调用父类的方法，并使用自定义的时间duration
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}

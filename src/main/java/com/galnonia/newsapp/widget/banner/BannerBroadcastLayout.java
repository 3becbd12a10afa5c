/*
 * Shows content items in a ViewPager that seems endless: it starts near Integer.MAX_VALUE / 2, and
 * each position is reduced modulo the item count. initBanner must run first, because it finds the
 * pager and sets its size ratio, scroller and transformer; setLoopData then wraps the content
 * adapter in a LoopPagerAdapterWrapper. startLoop posts a runnable that moves one page forward and
 * re-posts itself until stopLoop, or a list of one item, ends it. While attached, the layout
 * listens to the enclosing RecyclerView's scroll state, and isPartlyHidden reads that state when a
 * page is selected.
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
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.HorizontallyBannerViewPager;
import androidx.viewpager.widget.HorizontallyViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.BannerBroadcastPagerAdapter;
import com.galnonia.newsapp.widget.loop.LoopPagerAdapterWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts a looping view pager (R.id.ul) that moves on one page every loopMs while auto-play is
 * on.
 */
public class BannerBroadcastLayout extends ConstraintLayout implements HorizontallyViewPager.OnPageChangeListener {
    /**
     * Replaces every duration passed to startScroll with its own duration field, so each page move
     * takes a fixed 1000 ms unless setDuration changes it.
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

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * Holds the layout only weakly, so a runnable still waiting in the message queue does not keep
     * a discarded layout alive.
     */
    private static class BannerBroadcastLoopRunnable implements Runnable {

        WeakReference<BannerBroadcastLayout> layoutRef;

        public BannerBroadcastLoopRunnable(BannerBroadcastLayout banner) {
            this.layoutRef = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            BannerBroadcastLayout bannerLayout = layoutRef.get();
            if (bannerLayout == null) {
                return;
            }
            // With one item or none there is nothing to rotate, so the flag is cleared and the
            // chain stops.
            if (bannerLayout.itemCount <= 1) {
                bannerLayout.autoScrolling = false;
                return;
            }
            int currentItem = bannerLayout.loopViewPager.getCurrentItem();
            // Advancing stops before the page index can reach the int limit; in that case nothing
            // is re-posted.
            if (currentItem < Integer.MAX_VALUE - 1) {
                int nextItemRealPosition = currentItem + 1;
                bannerLayout.loopViewPager.setCurrentItem(nextItemRealPosition, true);

                bannerLayout.postDelayed(this, bannerLayout.getLoopMs());
            }
        }
    }

    /**
     * Walks up the chain of parents and returns the nearest RecyclerView ancestor, or null if
     * there is none.
     */
    public static RecyclerView findParentRecyclerView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public static String TAG = "BannerBroadcastLayout";

    private ArrayList<ListContObject> contentList;
    private NodeObject nodeObject;
    private HorizontallyBannerViewPager loopViewPager;
    /**
     * Milliseconds between automatic page moves; getLoopMs raises any value below 1500.
     */
    private int loopMs = 3000;
    //    轮播子项个数
    private int itemCount;
    //    详情动画间隔
    private int loopDuration = 2000;

    //    自动播放Runnable
    private final Runnable loopRunnable = new BannerBroadcastLoopRunnable(this);
    //    自动播放标志
    private boolean autoScrolling;

    private HorizontallyViewPager.PageTransformer pageTransformer;

    private RecyclerView parentRecyclerView;
    /**
     * Set by the parent RecyclerView's scroll listener on any change of scroll state, and cleared
     * again by setLoopData.
     */
    private boolean hasScrolled = false;
    //滑动监听
    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            hasScrolled = true;
        }
    };

    public BannerBroadcastLayout(Context context) {
        super(context);
    }

    public BannerBroadcastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerBroadcastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs the R.id.ul child to exist. The ratio reads param:subfix as width:height, so "16"
     * and "9" give a height of width * 9 / 16.
     */
    private void applyAspectRatio(String subfix, String param, float mRatio) {
        // 初始化View对象
        Log.d(TAG, "BannerLayout ---> initializeView");
        loopViewPager = findViewById(R.id.ul);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loopViewPager.getLayoutParams();
        // The "h," prefix makes ConstraintLayout derive the height from the width.
        layoutParams.dimensionRatio = "h," + param + ":" + subfix;  //指定图片宽高比
        layoutParams.height = (int) (layoutParams.width * mRatio);  //重置高度
        loopViewPager.setLayoutParams(layoutParams);
    }

    public int getLoopMs() {
        // The clamped value is written back, so after setLoopMs(1000) this returns 1500 from then
        // on.
        if (loopMs < 1500) {
            loopMs = 1500;
        }
        return loopMs;
    }

    /**
     * Must be called before setLoopData and startLoop, because it is what fills loopViewPager; a
     * page transformer takes effect only if setPageTransformer was called first.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initBanner(String subfix, String param, float mRatio) {
        // 初始化BannerView对象
        Log.d(TAG, "BannerLayout ---> initializeData");
        applyAspectRatio(subfix, param, mRatio);
        // 检查动画间隔大小
        if (loopDuration > loopMs) {
            // With the defaults of 2000 and 3000, loopDuration stays at 2000.
            loopDuration = loopMs;
        }
        // 初始化Scroller
        LoopScroller mScroller = new LoopScroller(getContext());
        loopViewPager.setScroller(mScroller);

        //=== 设置ViewPager滚动的视差效果
        if (pageTransformer != null) {
            loopViewPager.setPageTransformer(true, pageTransformer);
        }
    }

    /**
     * Returns true when the list has not scrolled since the last setLoopData, when the view is
     * clipped at its top or bottom, or when its top lies 30 px or more down the window. It returns
     * false only when the list has scrolled and the view is fully visible and near the top.
     */
    public boolean isPartlyHidden() {
        Rect localVisibleRect = new Rect();
        Rect globalVisibleRect = new Rect();

        // 尝试获取相对于自己视图的可见矩形
        getLocalVisibleRect(localVisibleRect);
        // 尝试获取相对于屏幕的可见矩形
        getGlobalVisibleRect(globalVisibleRect);

        // 判断是否部分隐藏
        int globalHeight = getHeight(),
                localTop = localVisibleRect.top,
                localBottom = localVisibleRect.bottom,
                globalTop = globalVisibleRect.top;

        return !hasScrolled || localTop != 0 || localBottom != globalHeight || globalTop >= 30;
    }

    public void setLoopData(NodeObject nodeObject, ArrayList<ListContObject> addinfoList) {
        Log.d(TAG, "BannerLayout ---> setLoopData");
        // 设置轮播数据
        this.nodeObject = nodeObject;
        this.contentList = addinfoList;
        this.hasScrolled = false;

        // 判断是否存在数据
        if (addinfoList == null || addinfoList.size() <= 0) {
            // A null or empty list is rejected with a NullPointerException instead of being shown
            // blank.
            throw (new NullPointerException("BannerLayout adapter is null or actualNum not positive"));
        }

        // 设置adapter
        itemCount = addinfoList.size();
        BannerBroadcastPagerAdapter mAdapter = new BannerBroadcastPagerAdapter(getContext(), nodeObject, addinfoList);
        // With a single item no page selection fires later, so the first item is reported straight
        // away.
        if (this.itemCount == 1) {
            onRealPageChanged(0);
        }
        loopViewPager.setNoScroll(true);
        LoopPagerAdapterWrapper mAdapterWrapper = new LoopPagerAdapterWrapper(mAdapter);
        loopViewPager.setAdapter(mAdapterWrapper);
        mAdapterWrapper.attach(loopViewPager);
        // Removing before adding keeps this layout registered only once, even when setLoopData
        // runs again.
        loopViewPager.removeOnPageChangeListener(this);
        loopViewPager.addOnPageChangeListener(this);

        //默认选择整数下限个数
        int itemCount = addinfoList.size();
        // Rounds the middle of the int range down to a multiple of the item count, so the pager
        // starts on real item 0 with room in both directions; for 5 items this is 1073741823 - 3 =
        // 1073741820.
        int currentPos = (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % itemCount;
        //轮播一个子项时屏蔽轮播
        loopViewPager.setCurrentItem(itemCount > 1 ? currentPos : 0);
    }


    //  开始轮播
    public void startLoop() {
        // The flag and removeCallbacks together keep at most one loop runnable queued.
        if (!autoScrolling) {
            autoScrolling = true;
            removeCallbacks(loopRunnable);
            postDelayed(loopRunnable, getLoopMs());
        }
    }

    //    停止轮播
    public void stopLoop() {
        if (autoScrolling) {
            autoScrolling = false;
            removeCallbacks(loopRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //更新parent recyclerView对象
        if (parentRecyclerView == null) {
            // The enclosing RecyclerView is looked up once and reused on later attaches.
            parentRecyclerView = findParentRecyclerView(this);
        }
        //监听滑动
        if (parentRecyclerView != null) {
            // Added here and removed in onDetachedFromWindow, so each attach is paired with one
            // registration.
            parentRecyclerView.addOnScrollListener(scrollListener);
        }

        if (loopViewPager != null) {
            // Re-registers the page listener that onDetachedFromWindow dropped.
            loopViewPager.removeOnPageChangeListener(this);
            loopViewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (parentRecyclerView != null) {
            parentRecyclerView.removeOnScrollListener(scrollListener);
        }
        if (loopViewPager != null) {
            loopViewPager.removeOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onPageSelected(int position) {
        // The pager position is reduced modulo itemCount to a real index; for example, 1073741821
        // with 5 items gives 1.
        if (isPartlyHidden()) {
            onRealPageChanged(position % this.itemCount);
        }
    }

    private void onRealPageChanged(int realPosition) {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    public HorizontallyBannerViewPager getLoopViewPager() {
        return loopViewPager;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setLoopDuration(int loopDuration) {
        this.loopDuration = loopDuration;
    }

    public void setLoopMs(int loopMs) {
        this.loopMs = loopMs;
    }

    public void setPageTransformer(HorizontallyViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }
}

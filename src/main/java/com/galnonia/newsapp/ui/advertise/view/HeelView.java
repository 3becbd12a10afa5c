/*
 * Switches an ad image through a list of image urls according to how far its list item has moved
 * through the enclosing RecyclerView, so the picture changes frame by frame as the user scrolls.
 * setDrawables stores the urls and waits for a layout pass. onMeasure or onGlobalLayout then finds
 * the RecyclerView ancestor, adds a scroll listener, hooks refresh header and footer height
 * changes and, when enabled, the app bar offset. Each of these sources computes the item's top
 * within the list and hands it to updateImage, which maps it to an index and loads that url only
 * when the index changes.
 */
package com.galnonia.newsapp.ui.advertise.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.logger.Logger;
import com.galnonia.newsapp.util.ui.BitmapUtils;

import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.smartrefresh.footer.PaperClassicsFooter;
import com.galnonia.newsapp.smartrefresh.header.PaperClassicsHeader;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.image.ImageLoader;

import java.util.ArrayList;

public class HeelView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, PaperClassicsHeader.HeaderHeightChangeListener, PaperClassicsFooter.FooterHeightChangeListener {
    /**
     * Image urls in frame order: index 0 shows while the item is just entering at the bottom, and
     * the last once it has moved near or past the top.
     */
    private ArrayList<String> drawables;
    /**
     * Index of the url last requested; -1 makes the next updateImage load regardless.
     */
    private int index = -1;
    /**
     * Added to the item's top in every offset computation.
     */
    private int topMargin = 0;
    private HeelScrollListener scrollListener;
    private RecyclerView recyclerView;
    private boolean supportAppBar;
    private AppBarLayout attachedAppBar;

    public HeelView(Context context) {
        this(context, null);
    }

    public HeelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSupportAppBar(boolean supportAppBar) {
        this.supportAppBar = supportAppBar;
    }

    private void attachAppBarListener() {
        AppBarLayout appBarLayout = UiUtils.findAppBarLayout(getParent());
        SmartRefreshLayout smartRefreshLayout = UiUtils.findSmartRefreshLayout(getParent());
        // attachedAppBar stops a second offset listener from being added to the same app bar on
        // repeated attaches.
        if (null != appBarLayout && null != smartRefreshLayout && appBarLayout != attachedAppBar) {
            attachedAppBar = appBarLayout;
            appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout1, int verticalOffset) -> {
                onAppBarOffsetChanged(smartRefreshLayout, appBarLayout1, verticalOffset);
            });
        }
    }

    private void onAppBarOffsetChanged(SmartRefreshLayout smartRefreshLayout, AppBarLayout appBarLayout, int verticalOffset) {
        if (getVisibility() != View.VISIBLE || !ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        int topOffset = -1;
        View recyclerChild = findRecyclerChild(this);
        if (null != recyclerChild) {
            // verticalOffset is zero with the app bar expanded and negative as it collapses,
            // moving the item up by the same amount.
            topOffset = recyclerChild.getTop() + topMargin + verticalOffset;
        }
        if (topOffset <= smartRefreshLayout.getHeight()) {
            updateImage(smartRefreshLayout.getHeight(), getHeight(), topOffset);
        }
    }

    @Override
    public void onHeaderHeightChanged(int offset) {
        if (null == recyclerView || !ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        int topOffset = computeTopOffset(recyclerView, topMargin);
        // Header and footer updates apply only while the item lies wholly inside the list; -1
        // means no item view was found.
        if (topOffset == -1 || topOffset > recyclerView.getHeight() - getHeight() || topOffset < 0) {
            return;
        }
        // A pulled header pushes content down by offset, so it is added here; the footer pushes
        // content up, so onHeightChanged subtracts it.
        updateImage(recyclerView.getHeight(), getHeight(), topOffset + offset);
    }

    @Override
    public void onHeightChanged(int offset) {
        if (null == recyclerView || !ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        int topOffset = computeTopOffset(recyclerView, topMargin);
        if (topOffset == -1 || topOffset > recyclerView.getHeight() - getHeight() || topOffset < 0) {
            return;
        }
        updateImage(recyclerView.getHeight(), getHeight(), topOffset - offset);
    }

    /**
     * Keeps its own topMargin copy, which onGlobalLayout refreshes through setParams when
     * setDrawables changes the margin.
     */
    static class HeelScrollListener extends RecyclerView.OnScrollListener {
        private HeelView heelView;
        private int topMargin;

        public HeelScrollListener(HeelView imageView, int topMargin) {
            setParams(imageView, topMargin);
        }

        public void setParams(HeelView imageView, int topMargin) {
            this.heelView = imageView;
            this.topMargin = topMargin;
        }

        public void updatePosition(RecyclerView recyclerView) {
            final int height = recyclerView.getHeight();
            int topOffset = heelView.computeTopOffset(recyclerView, topMargin);
            // An item whose top lies below the list's bottom edge leaves the image unchanged.
            if (topOffset <= height) {
                heelView.updateImage(height, heelView.getHeight(), topOffset);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (heelView.getVisibility() != View.VISIBLE || !ViewCompat.isAttachedToWindow(heelView)) {
                return;
            }
            updatePosition(recyclerView);
        }
    }

    private RecyclerView findRecyclerView(ViewParent parent) {
        if (null == parent) {
            return null;
        }
        if (parent instanceof RecyclerView) {
            return (RecyclerView) parent;
        } else {
            return findRecyclerView(parent.getParent());
        }
    }

    private void attachScrollListener() {
        RecyclerView recyclerView = findRecyclerView(getParent());
        if (null != recyclerView) {
            scrollListener = new HeelScrollListener(this, topMargin);
            recyclerView.addOnScrollListener(scrollListener);
            this.recyclerView = recyclerView;
            attachRefreshCallbacks();
            // One update at attach time makes the first frame match the current position without
            // waiting for a scroll.
            scrollListener.updatePosition(recyclerView);
        }
        if (supportAppBar) {
            attachAppBarListener();
        }
    }

    private void attachRefreshCallbacks() {
        ViewGroup refreshLayout = UiUtils.findSmartRefreshLayout(getParent());
        if (null == refreshLayout) {
            return;
        }
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            View nestedChild = refreshLayout.getChildAt(i);
            if (nestedChild instanceof PaperClassicsHeader) {
                PaperClassicsHeader header = (PaperClassicsHeader) nestedChild;
                header.addHeightChangeListener(this);
            }
            if (nestedChild instanceof PaperClassicsFooter) {
                PaperClassicsFooter footer = (PaperClassicsFooter) nestedChild;
                footer.addHeightChangeListener(this);
            }
        }
    }

    /**
     * Returns the ancestor, or this view, that is a direct child of the RecyclerView, which is the
     * list item; returns null when the chain reaches a non-View parent first.
     */
    protected View findRecyclerChild(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            return null;
        }
        if (parent instanceof RecyclerView) {
            return view;
        } else {
            return findRecyclerChild((View) parent);
        }
    }

    /**
     * The image now shown becomes the placeholder, so the previous frame stays visible while the
     * next url loads; it is null when nothing is shown yet.
     */
    protected Drawable getPlaceholder() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(BitmapUtils.drawableToBitmap(drawable));
            drawable = new BitmapDrawable(getResources(), bitmap);
        }
        return drawable;
    }

    public int computeTopOffset(RecyclerView recyclerView, int topMargin) {
        int topOffset = -1;
        View recyclerChild = findRecyclerChild(this);
        if (null != recyclerChild) {
            topOffset = recyclerChild.getTop() + topMargin;
        }
        return topOffset;
    }

    public void setDrawables(ArrayList<String> drawables, int topMargin) {
        index = -1;
        this.drawables = drawables;
        this.topMargin = topMargin;
        // The layout listener removes itself on its first call, so each setDrawables triggers one
        // attach-or-refresh pass.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void updateImage(int recyclerHeight, int imageHeight, int topOffset) {
        try {
            final int size = drawables.size();
            // Example with 5 urls, a 1000 px list and a 200 px image (progressHeight 800):
            // topOffset 900 gives visibleHeight 100, below 200, so index 0; topOffset 400 gives
            // 600, so 3 × 400 / 800 + 1 = 2; topOffset -100 gives 1100, so index 4.
            int visibleHeight = recyclerHeight - topOffset;
            int progressHeight = recyclerHeight - imageHeight;
            int imgIndex = 0;
            if (visibleHeight < imageHeight) {
                imgIndex = 0;
            } else if (visibleHeight > imageHeight + progressHeight) {
                imgIndex = size - 1;
            } else {
                imgIndex = (size - 2) * (visibleHeight - imageHeight) / progressHeight + 1;
            }
            // With a single url the middle formula can yield 1 (visibleHeight equal to
            // imageHeight), which this clamps to 0.
            if (imgIndex >= size) {
                imgIndex = size - 1;
            }
            // A hidden view does not record the index, so the next update after it becomes visible
            // loads the frame.
            if (index != imgIndex && getVisibility() == View.VISIBLE) {
                index = imgIndex;
                DisplayOptions options = ImageLoader.optionsFitXyLoad()
                        .placeholder(getPlaceholder());
                ImageLoader.getInstance().displayUrlWithOptions(drawables.get(imgIndex), this, options);
            }
        } catch (Exception e) {
            Logger.e("update heel drawable error");
        }
    }

    @Override
    public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The first pass attaches. Later passes, after another setDrawables, reuse the listener
        // with the new margin and hook the header and footer again.
        if (null == recyclerView) {
            attachScrollListener();
        } else if (null != scrollListener) {
            scrollListener.setParams(this, topMargin);
            scrollListener.updatePosition(recyclerView);
            attachRefreshCallbacks();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Attaches as soon as the view is measured with a nonzero height; setting recyclerView
        // then stops both this path and onGlobalLayout from attaching again.
        if (null == recyclerView && MeasureSpec.getSize(heightMeasureSpec) > 0) {
            attachScrollListener();
        }
    }
}

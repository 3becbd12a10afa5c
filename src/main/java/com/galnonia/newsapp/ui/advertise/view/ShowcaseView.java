/*
 * Shows a tall ad image through a window that slides over it as the list item holding the view
 * scrolls, which gives a parallax effect. setScrollAnchor names the adapter position and margin to
 * track. A one-shot layout listener then finds the RecyclerView ancestor and subscribes to list
 * scrolling, refresh header and footer height changes and, when enabled, app bar offsets. Each
 * source computes that item's top and passes it to setScrollOffset, which requests layout.
 * setFrame then turns scrollOffset into an image matrix that scales the picture to the view's
 * width and shifts it vertically.
 */
package com.galnonia.newsapp.ui.advertise.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.smartrefresh.footer.PaperClassicsFooter;
import com.galnonia.newsapp.smartrefresh.header.PaperClassicsHeader;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShowcaseView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, PaperClassicsHeader.HeaderHeightChangeListener, PaperClassicsFooter.FooterHeightChangeListener {
    /**
     * Lag between scrollOffset and the image shift, kept across frames; setFrame keeps it between
     * scrollOffset minus the scaled overflow and scrollOffset.
     */
    private float imageOffset = 0;
    private float topMargin = 0;
    /**
     * The tracked item's top within the scrolling container, capped in setFrame so the view fits
     * inside it.
     */
    private float scrollOffset = 0;
    private int position = 0;
    private ShowcaseScrollListener scrollListener;
    private RecyclerView recyclerView;
    private boolean supportAppBar;
    /**
     * Assigned in attachAppBarListener; when supportAppBar is set, setFrame uses its height
     * instead of the list's.
     */
    private SmartRefreshLayout refreshLayout;

    public ShowcaseView(Context context) {
        this(context, null);
    }

    public ShowcaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowcaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSupportAppBar(boolean supportAppBar) {
        this.supportAppBar = supportAppBar;
    }

    private void attachAppBarListener(RecyclerView recyclerView) {
        AppBarLayout appBarLayout = UiUtils.findAppBarLayout(getParent());
        refreshLayout = UiUtils.findSmartRefreshLayout(getParent());
        if (null != appBarLayout && null != refreshLayout) {
            appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout1, int verticalOffset) -> {
                onAppBarOffsetChanged(recyclerView, appBarLayout1, verticalOffset);
            });
        }
    }

    private void onAppBarOffsetChanged(RecyclerView recyclerView, AppBarLayout appBarLayout, int verticalOffset) {
        final float offset = computeTopOffset(recyclerView, position, topMargin);
        float topOffset = offset + verticalOffset;
        // With an app bar, the valid range is the refresh layout's height rather than the list's.
        if (topOffset < 0 || topOffset > refreshLayout.getHeight()) {
            return;
        }
        setScrollOffset(topOffset);
    }

    @Override
    public void onHeaderHeightChanged(int offset) {
        if (null == recyclerView) {
            return;
        }
        final float topOffset = computeTopOffset(recyclerView, position, topMargin);
        // Header and footer updates apply only while the item lies wholly inside the list; -1
        // means the position is not laid out.
        if (topOffset < 0 || topOffset > recyclerView.getHeight() - getViewHeight()) {
            return;
        }
        // A pulled header pushes content down by offset; onHeightChanged subtracts the footer's
        // offset because it pushes content up.
        setScrollOffset(topOffset + offset);
    }

    @Override
    public void onHeightChanged(int offset) {
        if (null == recyclerView) {
            return;
        }
        final float topOffset = computeTopOffset(recyclerView, position, topMargin);
        if (topOffset < 0 || topOffset > recyclerView.getHeight() - getViewHeight()) {
            return;
        }
        setScrollOffset(topOffset - offset);
    }

    /**
     * Holds its own position and margin copies, which setScrollAnchor refreshes through setParams
     * after attach.
     */
    static class ShowcaseScrollListener extends RecyclerView.OnScrollListener {
        private final ShowcaseView showcase;
        private int position;
        private float topMargin;

        public ShowcaseScrollListener(ShowcaseView showcase, int position, float topMargin) {
            this.showcase = showcase;
            this.position = position;
            this.topMargin = topMargin;
        }

        public void setParams(int position, float topMargin) {
            this.position = position;
            this.topMargin = topMargin;
        }

        public void updateOffset(RecyclerView recyclerView) {
            final float topOffset = showcase.computeTopOffset(recyclerView, position, topMargin);
            // An unlaid position gives -1 and is ignored, as is a top below the list's bottom
            // edge.
            if (topOffset < 0 || topOffset > recyclerView.getHeight()) {
                return;
            }
            showcase.setScrollOffset(topOffset);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateOffset(recyclerView);
        }
    }

    public float computeTopOffset(RecyclerView recyclerView, int position, float topMargin) {
        // findViewByPosition returns null for positions not currently laid out, which yields -1;
        // the list must already have a layout manager.
        View child = recyclerView.getLayoutManager().findViewByPosition(position);
        float topOffset = -1;
        if (null != child) {
            topOffset = child.getTop() + topMargin;
        }
        return topOffset;
    }

    public void setScrollAnchor(int position, float topMargin) {
        this.position = position;
        this.topMargin = topMargin;
        // Before attach, one layout pass is awaited; after attach, only the listener's copies need
        // updating.
        if (null == recyclerView) {
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            if (null != scrollListener) {
                scrollListener.setParams(position, topMargin);
            }
        }
    }

    /**
     * Sets the scroll offset of the image and requests a new layout.
     *
     * @param scrollOffset Offset value
     */
    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
        requestLayout();
    }

    @Override
    public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RecyclerView rv = findRecyclerView(getParent());
        if (null != rv) {
            scrollListener = new ShowcaseScrollListener(this, position, topMargin);
            rv.addOnScrollListener(scrollListener);
            // The immediate update positions the image without waiting for the first scroll.
            scrollListener.updateOffset(rv);
            recyclerView = rv;
            ViewGroup refreshLayout = UiUtils.findSmartRefreshLayout(getParent());
            if (null != refreshLayout) {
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
            if (supportAppBar) {
                attachAppBarListener(rv);
            }
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }

        // Caps scrollOffset so the view would stay inside the scrolling container; this is skipped
        // until recyclerView or refreshLayout is known.
        View onScrollView = supportAppBar ? refreshLayout : recyclerView;
        if (null != onScrollView) {
            float maxScrollOffset = onScrollView.getHeight() - getViewHeight();
            if (scrollOffset > maxScrollOffset) {
                scrollOffset = maxScrollOffset;
            }
        }

        Matrix matrix = getImageMatrix();
        // Example: with content 400×300 and a 200×600 drawable, scale is 2, the scaled height is
        // 1200 and maxImageOffset is 900. scrollOffset 500 with imageOffset 0 shifts the image up
        // 500; scrollOffset 1000 raises imageOffset to 100, shifting by 900 so the bottom edges
        // align.
        float scale = getViewWidth() * 1.0f / getDrawable().getIntrinsicWidth();
        final float maxImageOffset = getDrawable().getIntrinsicHeight() * scale - getViewHeight();
        if (scrollOffset > maxImageOffset && imageOffset < scrollOffset - maxImageOffset) {
            // keeps the bottom edge of the scaled image inside the view
            imageOffset = scrollOffset - maxImageOffset;
        }
        // Keeping imageOffset at or below scrollOffset means the translation is never positive, so
        // no gap opens above the image.
        if (imageOffset > scrollOffset) {
            imageOffset = scrollOffset;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate(0, Math.round(imageOffset - scrollOffset));
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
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

    /**
     * Content height without padding, used for every fit check and for maxImageOffset.
     */
    private int getViewHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getViewWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }
}

package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * The banner pager: page changes run on a given Scroller (its duration sets the slide speed) and
 * swiping can be turned off, for example when there is only one page.
 */
public class HorizontallyBannerViewPager extends HorizontallyViewPager {
    private boolean noScroll;

    public HorizontallyBannerViewPager(Context context) {
        super(context);
    }

    public HorizontallyBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroller(Scroller scroller) {
        VerticalBannerViewPager.setScroller(this, scroller);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}

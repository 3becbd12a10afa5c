package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * The vertical banner pager, with the Scroller and no-swipe switch of HorizontallyBannerViewPager.
 */
public class VerticalBannerViewPager extends VerticalViewPager {
    private boolean noScroll;

    public VerticalBannerViewPager(Context context) {
        super(context);
    }

    public VerticalBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroller(Scroller scroller) {
        setScroller(this, scroller);
    }

    /** ViewPager keeps its Scroller private; the banner replaces it to set the slide duration. */
    static void setScroller(ViewPager pager, Scroller scroller) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, scroller);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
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

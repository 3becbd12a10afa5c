package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/** Banner pager: its page-change scroller can be replaced, and dragging can be switched off. */
public class HorizontallyBannerViewPager extends HorizontallyViewPager {
    private boolean noScroll;

    public HorizontallyBannerViewPager(@NonNull Context context) {
        super(context);
    }

    public HorizontallyBannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Page changes run on the given scroller, e.g. one with a longer duration. */
    public void setScroller(Scroller scroller) {
        setScroller(this, scroller);
    }

    static void setScroller(ViewPager pager, Scroller scroller) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, scroller);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /** With true, touches no longer drag the pages; setCurrentItem still moves them. */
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

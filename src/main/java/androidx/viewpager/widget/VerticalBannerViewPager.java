package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Vertical banner pager whose page-change scroller can be replaced. */
public class VerticalBannerViewPager extends VerticalViewPager {
    public VerticalBannerViewPager(@NonNull Context context) {
        super(context);
    }

    public VerticalBannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroller(Scroller scroller) {
        HorizontallyBannerViewPager.setScroller(this, scroller);
    }
}

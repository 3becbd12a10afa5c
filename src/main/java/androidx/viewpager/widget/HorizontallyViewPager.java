package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The project's horizontal pager: a plain ViewPager under its own name.
 */
public class HorizontallyViewPager extends ViewPager {
    public HorizontallyViewPager(Context context) {
        super(context);
    }

    public HorizontallyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

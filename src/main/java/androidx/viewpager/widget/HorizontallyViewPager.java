package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The horizontal ViewPager under the name the banners use beside VerticalViewPager. */
public class HorizontallyViewPager extends ViewPager {
    public HorizontallyViewPager(@NonNull Context context) {
        super(context);
    }

    public HorizontallyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

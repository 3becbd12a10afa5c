/*
 * Overlay that fills its bounds with a mask color and cuts a rounded-rectangle hole over part of a
 * bound TabLayout, then centres a guide image over the hole. onDraw uses both the TabLayout from
 * bindTabLayout and the image from setImageGuide, so both must be set before the first draw. The
 * first draw builds two bitmaps the size of the view, an opaque mask and a white rounded
 * rectangle, and caches them. Later draws reuse these cached bitmaps, so size or tab changes are
 * not picked up. The two bitmaps are combined in an offscreen layer with SRC_OUT, which keeps the
 * mask only where the rectangle is absent.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galnonia.newsapp.R;
import com.google.android.material.tabs.TabLayout;

public class MaskPierceView extends View {
    private static final String TAG = "MaskPierceView";

    /**
     * 圆角矩形的圆角半径
     */
    private int roundRadius;
    /**
     * Both bitmaps are null until the first draw and are built only once after that.
     */
    private Bitmap backgroundBitmap;
    private Bitmap indicatorBitmap;

    /**
     * 画笔混合模式 DST & SRC
     */
    private final PorterDuffXfermode xfermode;
    private final Paint paint;
    private TabLayout tabLayout;
    private ImageView guideImage;

    public MaskPierceView(Context context) {
        this(context, null);
    }

    public MaskPierceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        // 混合模式为 源不相交 SRC_OUT
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    }

    /**
     * 创建指示区域Bitmap
     *
     * @return 指示区域Bitmap
     */
    private Bitmap createIndicatorBitmap() {
        if (indicatorBitmap == null) {
            // This local variable shadows the field, and the field is assigned once the drawing is
            // done.
            Bitmap indicatorBitmap = Bitmap.createBitmap(getWidth(),
                    getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(indicatorBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // 实际绘制颜色为不透明白色
            paint.setColor(Color.WHITE);
            TabLayout.Tab tab = null;
            int width = 0;
            // Adds up the widths of the tabs at indices 8 through 11 that exist, and missing tabs
            // add nothing.
            for (int i = 8; i < 12; i++) {
                tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    width += tab.view.getWidth();
                }
            }
            // Limits the hole so that it never extends past the TabLayout's right edge.
            if (tabLayout.getLeft() + width > tabLayout.getRight()) {
                width = tabLayout.getRight() - tabLayout.getLeft();
            }
            // Uses the TabLayout's position within its own parent. The hole lines up only when
            // this view shares that coordinate origin.
            RectF rect = new RectF(tabLayout.getLeft(), tabLayout.getTop(), tabLayout.getLeft() + width, tabLayout.getBottom());
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
            this.indicatorBitmap = indicatorBitmap;
            guideImage.setVisibility(VISIBLE);

            //设置新的 layoutParam
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guideImage.getLayoutParams();
            // Centres the image over the hole. For example, with the tab left edge at 40, a hole
            // 200 wide and an image 60 wide, the left margin is 40 + 100 - 30 = 110.
            layoutParams.leftMargin = tabLayout.getLeft() + width / 2 - guideImage.getWidth() / 2;
            guideImage.setLayoutParams(layoutParams);
        }
        return this.indicatorBitmap;
    }

    /**
     * 创建背景Bitmap
     * @return 背景Bitmap
     */
    private Bitmap createBackgroundBitmap() {
        if (backgroundBitmap == null) {
            Bitmap bitmap = Bitmap.createBitmap(this.getWidth(),
                    this.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.e));
            canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), paint);
            backgroundBitmap = bitmap;
        }
        return backgroundBitmap;
    }

    public void bindTabLayout(TabLayout tabLayout, int roundRadius) {
        this.tabLayout = tabLayout;
        this.roundRadius = roundRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        backgroundBitmap = createBackgroundBitmap();
        indicatorBitmap = createIndicatorBitmap();

        // Both bitmaps are drawn unscaled at the origin.
        paint.setFilterBitmap(false);
        // The offscreen layer makes SRC_OUT blend only with the indicator drawn into the layer,
        // not with the window content below. Without it, the mask would also be cut wherever
        // earlier content is opaque.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(indicatorBitmap, 0, 0, paint);
        paint.setXfermode(xfermode);
        // SRC_OUT keeps the background only where the indicator is transparent, which leaves the
        // hole clear.
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // Clears the blend mode so that the indicator draws normally at the start of the next
        // frame.
        paint.setXfermode(null);
        canvas.restore();
    }

    public void setImageGuide(ImageView popularSearchesGuideImage) {
        this.guideImage = popularSearchesGuideImage;
    }
}

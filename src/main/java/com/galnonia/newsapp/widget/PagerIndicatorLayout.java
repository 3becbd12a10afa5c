/*
 * Draws one dot ImageView per page of a ViewPager in a horizontal row and swaps dot drawables as
 * pages are selected. setupWith must be called first. It stores the pager, registers this view as
 * page and adapter listener, and hooks up the data-set observer made in init. After that, a data
 * change or a new adapter rebuilds the row through setupIndicator. Selecting a page only swaps
 * drawables on the existing children.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.R;

public class PagerIndicatorLayout extends LinearLayout implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
 
    private ViewPager viewPager;
    private DataSetObserver dataSetObserver;
    private final int selectedRes;
    private final int unselectedRes;
    private final int dotMargin;

    public PagerIndicatorLayout(Context context) {
        this(context, null);
    }

    public PagerIndicatorLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Drawables and spacing come from XML attributes. When an attribute is absent, the getters
        // fall back to the bundled default drawables and to a 10 px margin.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.v0);
        selectedRes = typedArray.getResourceId(
                R.styleable.y0,
                R.drawable.x1
        );
        unselectedRes=typedArray.getResourceId(
                R.styleable.w0,
                R.drawable.y1
        );
        // Applied to both the left and right of each dot, so with the default of 10 the gap
        // between neighbouring dots is 20 px.
        dotMargin=typedArray.getDimensionPixelSize(R.styleable.x0,10);

        typedArray.recycle();

        // Must run in the constructor so that dataSetObserver exists before setupWith or
        // onAdapterChanged registers it with an adapter.
        init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) return;

        // The null check covers an adapter count larger than the number of dots built, for example
        // when pages were added without notifying the adapter. The cast relies on setupIndicator
        // adding only ImageViews.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                Drawable drawable=loadDrawable(i == position ? selectedRes : unselectedRes);
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        if(newAdapter != null){
            newAdapter.registerDataSetObserver(dataSetObserver);
            setupIndicator(newAdapter);
        }

    }

    public void setupWith(ViewPager viewPager){
        if (viewPager==null) return;

        this.viewPager=viewPager;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);

        PagerAdapter pagerAdapter=viewPager.getAdapter();
        if(pagerAdapter != null){
            pagerAdapter.registerDataSetObserver(dataSetObserver);
            setupIndicator(pagerAdapter);
        }

    }

    private void init(){
        setOrientation(HORIZONTAL);

        dataSetObserver=new DataSetObserver(){
            @Override
            public void onChanged() {
                // Rebuilds every dot from the pager's current adapter on any data change.
                setupIndicator(viewPager.getAdapter());
            }
        };
    }

    private void setupIndicator(PagerAdapter pagerAdapter){
        if(pagerAdapter == null) return;

        // Clearing first keeps a rebuild from appending a second set of dots.
        removeAllViews();

        int currentItem=viewPager.getCurrentItem();
        int count=pagerAdapter.getCount();

        for (int i = 0; i < count; i++) {
            ImageView v = new ImageView(getContext());
            v.setImageDrawable(loadDrawable(i==currentItem ? selectedRes : unselectedRes));

            LayoutParams lp = generateDefaultLayoutParams();
            lp.leftMargin=lp.rightMargin=dotMargin;
            addView(v, lp);
        }

        // Hidden when there is nothing to page through: with 0 or 1 pages the row is GONE, and
        // with 2 pages two dots are shown.
        setVisibility(count <= 1 ? GONE : VISIBLE);


    }

    private Drawable loadDrawable(@DrawableRes int drawableRes){
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }



}

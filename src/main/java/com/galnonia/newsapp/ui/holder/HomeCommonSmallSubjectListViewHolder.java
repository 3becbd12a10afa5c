/*
 * Holds a horizontal banner pager of small subject cards inside an exposure layout. The
 * constructor looks up both views, and bindNode then stores the node and registers the exposure
 * callback, so it must follow construction. The holder also keeps a page transformer that shrinks
 * and fades the outgoing page, and a page-change listener that inspects the pager's adapter when a
 * page is selected.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.HorizontallyBannerViewPager;
import androidx.viewpager.widget.HorizontallyViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.widget.UmengCardExposureVerticalLayout;

public class HomeCommonSmallSubjectListViewHolder extends RecyclerView.ViewHolder {

    private final HorizontallyViewPager.PageTransformer pageTransformer = new HorizontallyViewPager.PageTransformer() {
        private static final float MIN_SCALE = 0.8f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            int width = view.getWidth();

            if (position < -1f) { // [-Infinity,-1)
                // This page is way off-screen to the left.
            } else if (position <= 0f) { // [-1,0]
                // Fade the page out, hold it in place and shrink it
                view.setAlpha(1f + position);
                // Offsetting by the page's own slide keeps it in place. At position -0.5 on a 1000
                // px page it moves 500 px right with alpha 0.5 and scale 0.9, and at -1 it reaches
                // alpha 0 and scale 0.8.
                view.setTranslationX(width * -position);
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else if (position <= 1f) { // (0,1]
                // Use the default slide transition
                view.setAlpha(1f);
                view.setTranslationX(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
            }
        }
    };

    private final HorizontallyViewPager.SimpleOnPageChangeListener pageChangeListener = new HorizontallyViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // bannerPager is read when a page is selected, not when the listener is created, so
            // bindViews has assigned it by then. The instanceof check skips a null or different
            // adapter.
            PagerAdapter adapter = bannerPager.getAdapter();
            if (adapter instanceof SmallSubjectListAdapter) {
                ((SmallSubjectListAdapter) adapter).getItems();
            }
        }
    };

    public HorizontallyBannerViewPager bannerPager;
    public UmengCardExposureVerticalLayout exposureLayout;
    private NodeBody nodeBody;

    public HomeCommonSmallSubjectListViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public void bindNode(NodeBody nodeObject, CardBody contObject) {
        itemView.getContext();
        this.nodeBody = nodeObject;
        // Registered again on every bind. The method reference is static, so the callback holds no
        // reference to this holder.
        exposureLayout.setCallback(HomeCommonSmallSubjectListViewHolder::onExposureCallback);
    }

    public void bindViews(View bindSource) {
        exposureLayout = bindSource.findViewById(R.id.ck);
        bannerPager = bindSource.findViewById(R.id.cc);
    }


    private static void onExposureCallback() {
    }
}

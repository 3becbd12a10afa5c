/*
 * Holder for a text banner card with a marquee, four fixed child views and a view for showing
 * more. A click on that view passes a click throttle and then looks up the content entry at the
 * marquee's current index, clamped to the list's last position. startMarquee and stopMarquee
 * forward to the marquee's resume and pause. equals and hashCode keep Object's identity semantics.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.holder.widget.BannerTicker;
import com.galnonia.newsapp.ui.holder.widget.MarqueeView;
import com.galnonia.newsapp.widget.UmengCardExposureVerticalLayout;

import java.util.ArrayList;

public class TextBannerMarqueeViewHolder extends RecyclerView.ViewHolder {

    public UmengCardExposureVerticalLayout exposureLayout;
    private NodeObject nodeObject;
    private ArrayList<ListContObject> contList;
    private int bannerIndex;

    public TextBannerMarqueeViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
    }

    protected View moreView;

    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;

    public MarqueeView marqueeView;

    public void findViews(View view) {
        exposureLayout = view.findViewById(R.id.ck);

        firstView = view.findViewById(R.id.h1);
        secondView = view.findViewById(R.id.Y0);
        thirdView = view.findViewById(R.id.j3);
        fourthView = view.findViewById(R.id.i3);

        marqueeView = view.findViewById(R.id.e0);

        moreView = view.findViewById(R.id.c1);
        // Only this view gets a click listener in this holder; the four child views and the
        // marquee are looked up without one.
        moreView.setOnClickListener(this::onMoreClick);
    }

    public void bind(BannerTicker manager,
                     CardBody contObject,
                     NodeBody nodeObject,
                     int position,
                     boolean isFirstTextBanner,
                     boolean isLastTextBanner) {

    }

    private void onMoreClick(View v) {
        onItemClick(v);
    }

    public void onItemClick(View v) {
        // Keyed by the view's string form rather than its id, unlike the id-keyed throttles in the
        // neighbouring holders.
        if (ClickThrottle.isFastClick(v.toString())) {
            return;
        }

        // An index at or past the list size is clamped to the last entry; for example, index 5
        // with three entries becomes 2.
        int index = marqueeView.getIndex();
        if (index >= contList.size()) {
            index = contList.size() - 1;
        }

        ListContObject contObject = contList.get(index);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void startMarquee() {
        // Pairs with stopMarquee, which pauses the same marquee.
        marqueeView.resumeIfPending();
    }

    public void stopMarquee() {
        marqueeView.pause();
    }
}

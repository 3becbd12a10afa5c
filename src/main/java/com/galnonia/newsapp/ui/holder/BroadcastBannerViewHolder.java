/*
 * Holds a broadcast banner card. The constructor looks up the banner layout and its indicator row,
 * and bindData receives the card and node that feed them.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.widget.banner.BannerBroadcastLayout;

public class BroadcastBannerViewHolder extends RecyclerView.ViewHolder {

    public BannerBroadcastLayout bannerLayout;
    public LinearLayout indicatorLayout;
    private ListContObject contObject;
        boolean bannerReady;

    public BroadcastBannerViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * The lookups are not dereferenced here, so an id missing from the layout only leaves a null
     * field.
     */
    public void bindViews(View bindSource){
        bannerLayout = bindSource.findViewById(R.id.d0);
        indicatorLayout = bindSource.findViewById(R.id.c1);

    }


    public void bindData(CardBody contObject, NodeBody nodeObject) {
    }

}

/*
 * Binds up to two ad slots on a content detail page. Each AdInfo from the page data sets one
 * container's visibility, its image's aspect ratio, the loaded creative and an ad label. The
 * constructor finds the views through initViews and sends clicks on both images to onAdClick.
 * bindAd stores each AdInfo as its image's tag, and onAdClick reads that tag back to open the ad.
 * The second slot's top padding depends on whether the first slot is shown.
 */
package com.galnonia.newsapp.ui.horizontalvideo.base.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.util.FlagChecks;

public class ContentAdViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup adContainer;
    public ImageView adImageOne;
    public ImageView adLabelOne;
    public ImageView adImageTwo;
    public ConstraintLayout adContainerTwo;
    public ImageView adLabelTwo;

    public ContentAdViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bindAd(ContDetailPage contDetailPage, boolean hasRelate) {
        AdInfo adData = contDetailPage.getData().getAdInfo();
        // A null first ad hides its container and skips the rest of that slot; adGone is reused
        // later to set the second slot's top padding.
        boolean adGone = adData == null;
        adContainer.setVisibility(adGone ? View.GONE : View.VISIBLE);
        if (!adGone) {
            if (!TextUtils.isEmpty(adData.getCorrectHeight())) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) adImageOne.getLayoutParams();
                // Only a height is needed to resize; a missing width falls back to "690". For
                // example, height "300" with no width formats "690" and "300" through
                // dimension_ratio_format into the ConstraintLayout ratio.
                String width = TextUtils.isEmpty(adData.getCorrectWidth()) ? "690" : adData.getCorrectWidth();
                lp.dimensionRatio = AppContext.getApp().getString(R.string.dimension_ratio_format, width, adData.getCorrectHeight());
                adImageOne.setLayoutParams(lp);
            }
            ImageLoader.getInstance().displayUrlWithOptions(adData.getCreative(), adImageOne, ImageLoader.optionsAd(adData));
            adLabelOne.setVisibility(FlagChecks.hasAdFlag(adData)? View.VISIBLE : View.GONE);
            // onAdClick passes on whatever this tag holds, so the tag carries the AdInfo from the
            // latest bind that showed this slot.
            adImageOne.setTag(adData);
        }
        AdInfo adDataTwo = contDetailPage.getData().getAdInfo2();
        boolean adOneGone = adDataTwo == null;
        adContainerTwo.setVisibility(adOneGone? View.GONE : View.VISIBLE);
        if (!adOneGone) {
            if (!TextUtils.isEmpty(adDataTwo.getCorrectHeight())) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) adImageTwo.getLayoutParams();
                String width = TextUtils.isEmpty(adDataTwo.getCorrectWidth()) ? "690" : adDataTwo.getCorrectWidth();
                lp.dimensionRatio = AppContext.getApp().getString(R.string.dimension_ratio_format, width, adDataTwo.getCorrectHeight());
                adImageTwo.setLayoutParams(lp);
            }
            // Bottom padding is reused for the other sides. With bottom 12, a hidden first ad
            // gives (12,12,12,12) and a shown one gives (12,0,12,12), which drops the top gap
            // between the two slots.
            int padding = adContainerTwo.getPaddingBottom();
            int top = adGone ? padding : 0;
            adContainerTwo.setPadding(padding, top, padding, padding);
            ImageLoader.getInstance().displayUrlWithOptions(adDataTwo.getCreative(), adImageTwo, ImageLoader.optionsAd(adDataTwo));
            adLabelTwo.setVisibility(FlagChecks.hasAdFlag(adDataTwo)? View.VISIBLE : View.GONE);
            adImageTwo.setTag(adDataTwo);
        }
    }


    public void initViews(View view) {
        adContainer = view.findViewById(R.id.rl_ad_linkone);
        adImageOne = view.findViewById(R.id.iv_ad_linkone);
        adLabelOne = view.findViewById(R.id.iv_ad_label_one);
        adImageTwo = view.findViewById(R.id.iv_ad_linktwo);
        adContainerTwo = view.findViewById(R.id.rl_ad_linktwo);
        adLabelTwo = view.findViewById(R.id.iv_ad_label_two);
        adImageOne.setOnClickListener(this::onAdClick);
        adImageTwo.setOnClickListener(this::onAdClick);
    }

    public void onAdClick(View v){
        // Repeated taps on the same view id are dropped before the tagged AdInfo is opened.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        PageJumper.openAdInfo((AdInfo) v.getTag());
    }
}

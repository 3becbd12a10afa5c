/*
 * Binds the ad header row of the video detail list, which holds up to two ad slots filled from the
 * page's getAdInfo and getAdInfo2. Each slot hides its container when its ad is missing. When an
 * ad is present, the slot optionally fixes the image aspect ratio, loads the creative, shows the
 * ad label per FlagChecks.hasAdFlag and stores the AdInfo in the image's tag. Both image click
 * listeners go to onAdClick, which reads that tag back to open the ad, so the tag set during
 * bindData is what a later click acts on.
 */
package com.galnonia.newsapp.ui.post.video.base.adapter.holder;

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

/**
 * 显示详情页广告的viewholder
 *
 */
public class ContentAdViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup firstAdContainer;
    public ImageView firstAdImage;
    public ImageView firstAdLabel;
    public ImageView secondAdImage;
    public ConstraintLayout secondAdContainer;
    public ImageView secondAdLabel;

    public ContentAdViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * 绑定视图数据
     */
    public void bindData(ContDetailPage page, boolean hasRelate) {
        // 显示第一个广告
        AdInfo firstAd = page.getData().getAdInfo();
        // The row exists even when both ads are null, and in that case both containers simply
        // collapse to GONE.
        boolean isFirstAdEmpty = firstAd == null;
        // 第一个广告的处理
        firstAdContainer.setVisibility(isFirstAdEmpty ? View.GONE : View.VISIBLE);
        if (!isFirstAdEmpty) {
            // The ratio is only overridden when a height is supplied, and an empty width falls
            // back to "690". Both values are formatted through a string resource into the
            // ConstraintLayout dimensionRatio.
            if (!TextUtils.isEmpty(firstAd.getCorrectHeight())) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) firstAdImage.getLayoutParams();
                String width = TextUtils.isEmpty(firstAd.getCorrectWidth()) ? "690" : firstAd.getCorrectWidth();
                params.dimensionRatio = AppContext.getContext().getString(R.string.j, width
                        , firstAd.getCorrectHeight());
                firstAdImage.setLayoutParams(params);
            }
            ImageLoader.getInstance().displayUrlWithOptions(firstAd.getCreative(), firstAdImage, ImageLoader.optionsAd(firstAd));
            // 设置广告标识
            firstAdLabel.setVisibility(FlagChecks.hasAdFlag(firstAd) ? View.VISIBLE : View.GONE);
            // The tag is the hand-off to onAdClick, which casts it back to AdInfo.
            firstAdImage.setTag(firstAd);
        }

        // 是否显示第二个广告
        AdInfo secondAd = page.getData().getAdInfo2();
        boolean isSecondAdEmpty = secondAd == null;
        // 第二个广告的处理
        secondAdContainer.setVisibility(isSecondAdEmpty ? View.GONE : View.VISIBLE);
        if (!isSecondAdEmpty) {
            if (!TextUtils.isEmpty(secondAd.getCorrectHeight())) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) secondAdImage.getLayoutParams();
                String width = !TextUtils.isEmpty(secondAd.getCorrectWidth()) ? secondAd.getCorrectWidth() : "690";
                params.dimensionRatio = AppContext.getContext().getString(R.string.j, width
                        , secondAd.getCorrectHeight());
                secondAdImage.setLayoutParams(params);
            }

            // The bottom padding serves as the reference inset for all sides. For example, with a
            // bottom padding of 24 the padding becomes (24,24,24,24) when the first ad is hidden
            // and (24,0,24,24) when it is shown. The bottom padding is rewritten with the same
            // value each time, so it stays stable across rebinds.
            int defaultPadding = secondAdContainer.getPaddingBottom();
            // 第一个广告显示就恢复设置0， 否则以原来的为主
            int topPadding = isFirstAdEmpty ? defaultPadding : 0;
            secondAdContainer.setPadding(defaultPadding, topPadding, defaultPadding, defaultPadding);

            ImageLoader.getInstance().displayUrlWithOptions(secondAd.getCreative(), secondAdImage, ImageLoader.optionsAd(secondAd));
            // 设置广告标识
            secondAdLabel.setVisibility(FlagChecks.hasAdFlag(secondAd) ? View.VISIBLE : View.GONE);
            secondAdImage.setTag(secondAd);
        }
    }

    /**
     * 绑定视图
     */
    public void bindViews(View bindSource) {
        // 第一个广告处理
        firstAdContainer = bindSource.findViewById(R.id.v4);
        firstAdImage = bindSource.findViewById(R.id.u4);
        firstAdLabel = bindSource.findViewById(R.id.m);
        firstAdImage.setOnClickListener(this::onFirstAdClick);

        // 第二个广告处理
        secondAdImage = bindSource.findViewById(R.id.w4);
        secondAdContainer = bindSource.findViewById(R.id.x4);
        secondAdLabel = bindSource.findViewById(R.id.E);
        secondAdImage.setOnClickListener(this::onSecondAdClick);
    }

    private void onFirstAdClick(View v) {
        onAdClick(v);
    }

    private void onSecondAdClick(View v) {
        onAdClick(v);
    }

    /**
     * 通用广告点击处理函数
     */
    public void onAdClick(View v) {
        // Rapid repeat taps on the same view id are dropped before any page is opened.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        // The tag holds the AdInfo stored by the most recent bindData for this image.
        PageJumper.openAdInfo((AdInfo) v.getTag());
    }
}

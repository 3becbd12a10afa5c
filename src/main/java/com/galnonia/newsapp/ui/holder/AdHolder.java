/*
 * Binds a feed ad card into one item view that holds two alternative layouts, a normal card and a
 * big image card, each with its own clickable container. bindViews runs from the constructor,
 * looks up every view and wires both containers to the same click path, so the layout must contain
 * both click containers. bindNormalAd and bindBigAd pick the layout variant and hand off to
 * bindAd, which sizes the image, loads the creative and shows or hides the text rows. A click
 * reads the ListContObject stored as the clicked view's tag and opens its AdInfo, and hideAdViews
 * collapses the card again.
 */
package com.galnonia.newsapp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseCardView;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.galnonia.newsapp.widget.text.CornerLabelTextView;

public class AdHolder extends RecyclerView.ViewHolder {

    public View labelContainer;
    public View badgeView;
    public View titleContainer;
    public AdvertiseCardView adCard;
    public ImageView columnIcon;
    public ImageView dateView;
    public TextView sourceView;
    public BaseWaterMarkView flagWatermark;
    public View divider;
    public TextView adTagText;
    public TextView secondaryText;
    public TextView feedInfoText;
    public PostPraiseView praiseView;

    public CornerLabelTextView cornerLabel;
    public ConstraintLayout clickLayout;
    public ImageView bigImage;
    public ImageView smallImage;
    public TextView bigTitle;
    public BaseWaterMarkView bigWatermark;
    public View bigDivider;
    public TextView bigDescText;
    public TextView bigSubText;
    public TextView bigFlagText;
    public PostPraiseView bigPraiseView;
    public CornerLabelTextView bigCornerLabel;
    public ConstraintLayout bigClickLayout;

    public AdHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * Writes one ad into the view set returned by AdCardViews.create. isBigCard decides whether
     * the image height is derived from an aspect ratio, and isTXTAdvertise only matters inside
     * that big-card branch. The container's tag is set to contObject because onAdClick later reads
     * it back from the clicked view.
     */
    private void bindAd(AdCardViews holder, ListContObject contObject, boolean isTXTAdvertise, boolean isBigCard) {
        AdInfo adInfo = contObject.getAdInfo();
        holder.container.setVisibility(View.VISIBLE);
        holder.container.setTag(contObject);
        if (isBigCard) {
            ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) holder.image.getLayoutParams();

            // Kept before the ratio is overwritten below so that applyDimensionRatio receives both
            // the previous ratio and the new params.
            String oldRatioLayout = imageParams.dimensionRatio;

            // The leading "h," makes ConstraintLayout derive the height from the width. At 1080 px
            // wide, 600:338 gives about 608 px (close to 16:9) and 600:250 gives 450 px.
            final String oneTo1 = "h,600:338";
            final String oneTo2 = "h,600:250";

            if (isTXTAdvertise) {
                // A supplied height takes priority, an empty width then falls back to 690, and
                // both are formatted through string resource R.string.j. A width with no height is
                // ignored, and the size flag decides instead.
                if (!TextUtils.isEmpty(adInfo.getCorrectHeight())) {
                    String correctWidth = TextUtils.isEmpty(adInfo.getCorrectWidth()) ? "690" : adInfo.getCorrectWidth();
                    imageParams.dimensionRatio = AppContext.getContext().getString(R.string.j, correctWidth, adInfo.getCorrectHeight());
                } else {
                    if (FlagChecks.isAdSizeOne(adInfo))
                        imageParams.dimensionRatio = oneTo1;
                    else
                        imageParams.dimensionRatio = oneTo2;
                }
            } else {
                //默认为 16:9
                imageParams.dimensionRatio = oneTo1;
            }
            // Setting the params back on the view is what makes it pick up the changed ratio.
            holder.image.setLayoutParams(imageParams);

            UiUtils.applyDimensionRatio(oldRatioLayout, imageParams, holder.container, holder.image);

            // Only the big card passes the params' width and height to the loader as the target
            // size.
            ImageLoader.getInstance().displayUrlWithOptions(adInfo.getCreative(), holder.image,
                    ImageLoader.optionsCard(isBigCard, true).
                            setSize(imageParams.width, imageParams.height));
        } else {
            ImageLoader.getInstance().displayUrlWithOptions(adInfo.getCreative(), holder.image,
                    ImageLoader.optionsCard(isBigCard, true));
        }
        holder.title.setText(adInfo.getAdtitle());
        holder.title.setVisibility(TextUtils.isEmpty(adInfo.getAdtitle()) ? View.GONE : View.VISIBLE);
        holder.waterMark.setVisibility(View.GONE);
        // Watermark, subtitle and praise views are always hidden for ads, while the icon follows
        // the ad flag.
        holder.icon.setVisibility(FlagChecks.hasAdFlag(adInfo) ? View.VISIBLE : View.GONE);
        holder.subtitle.setVisibility(View.GONE);
        holder.praiseView.setVisibility(View.GONE);

        // 标识来源
        boolean noSource = TextUtils.isEmpty(adInfo.getFeedColumn());
        holder.source.setVisibility(noSource ? View.GONE : View.VISIBLE);
        // 时间
        boolean noTime = TextUtils.isEmpty(adInfo.getAdDate());
        holder.time.setVisibility(noTime ? View.GONE : View.VISIBLE);
        // 角标
        boolean noLabel = TextUtils.isEmpty(adInfo.getFeedFlag());
        holder.cornerLabel.setVisibility(noLabel ? View.GONE : View.VISIBLE);

        // The bottom bar is hidden only when source, time and corner label are all empty. With a
        // column but no date or flag it stays visible with just the source shown. The texts are
        // set afterwards whether or not their views are shown.
        holder.bottomBar.setVisibility(noSource && noTime && noLabel ? View.GONE : View.VISIBLE);
        holder.source.setText(adInfo.getFeedColumn());
        holder.time.setText(adInfo.getAdDate());
        holder.cornerLabel.setText(adInfo.getFeedFlag());
        // titleContainer is this holder's own view, not one from the chosen view set, so it is
        // shown for both variants.
        titleContainer.setVisibility(View.VISIBLE);
    }

    private void bindNormalAd(ListContObject contObject) {
        badgeView.setVisibility(View.VISIBLE);

        // The login state chooses the variant here, and isTXTAdvertise is false, so a big card
        // reached by this path always uses the 600:338 ratio.
        boolean isBigCard = FlagChecks.isLoggedInState();
        AdCardViews holder = AdCardViews.create(isBigCard, this);
        bindAd(holder, contObject, false, isBigCard);
    }

    private void bindBigAd(ListContObject contObject) {
        badgeView.setVisibility(View.VISIBLE);

        // Always the big variant with isTXTAdvertise true, so the image ratio comes from the ad's
        // correct height or from its size flag.
        boolean isBigCard = true;
        AdCardViews holder = AdCardViews.create(isBigCard, this);
        bindAd(holder, contObject, true, isBigCard);
    }

    /**
     * Hides the label row, the badge and both click containers, so neither variant shows until a
     * bind method makes it visible again. supportAppBar is passed straight to the ad card view.
     */
    public void hideAdViews(int position, CardBody contObject, boolean supportAppBar) {
        labelContainer.setVisibility(View.GONE);
        badgeView.setVisibility(View.GONE);
        clickLayout.setVisibility(View.GONE);
        bigClickLayout.setVisibility(View.GONE);
        adCard.setSupportAppBar(supportAppBar);
    }

    /**
     * findViewById returns null for an id missing from the layout, and the two setOnClickListener
     * calls would then throw, so R.id.n0 and R.id.Rf must exist in every layout given to this
     * holder.
     */
    public void bindViews(View bindSource) {
        adCard = bindSource.findViewById(R.id.v);
        labelContainer = bindSource.findViewById(R.id.g);
        badgeView = bindSource.findViewById(R.id.G8);
        titleContainer = bindSource.findViewById(R.id.Pb);
        columnIcon = bindSource.findViewById(R.id.j0);
        dateView = bindSource.findViewById(R.id.h0);
        sourceView = bindSource.findViewById(R.id.r0);
        flagWatermark = bindSource.findViewById(R.id.s0);
        divider = bindSource.findViewById(R.id.k0);
        adTagText = bindSource.findViewById(R.id.o0);
        secondaryText = bindSource.findViewById(R.id.q0);
        feedInfoText = bindSource.findViewById(R.id.i0);
        praiseView = bindSource.findViewById(R.id.p0);
        cornerLabel = bindSource.findViewById(R.id.m0);
        clickLayout = bindSource.findViewById(R.id.n0);
        clickLayout.setOnClickListener(this::onCardClick);
        bigImage = bindSource.findViewById(R.id.Nf);
        smallImage = bindSource.findViewById(R.id.Kf);
        bigTitle = bindSource.findViewById(R.id.Vf);
        bigWatermark = bindSource.findViewById(R.id.Wf);
        bigDivider = bindSource.findViewById(R.id.Of);
        bigDescText = bindSource.findViewById(R.id.Sf);
        bigSubText = bindSource.findViewById(R.id.Uf);
        bigFlagText = bindSource.findViewById(R.id.Lf);
        bigPraiseView = bindSource.findViewById(R.id.Tf);
        bigCornerLabel = bindSource.findViewById(R.id.Qf);
        bigClickLayout = bindSource.findViewById(R.id.Rf);
        bigClickLayout.setOnClickListener(this::onBigCardClick);
    }

    public void onAdClick(View view) {
        // A click is dropped when ClickThrottle reports a fast click for this view id.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }

        // The tag must be a ListContObject. A missing tag makes getAdInfo throw a
        // NullPointerException, and any other type fails the cast.
        ListContObject contObject = (ListContObject) view.getTag();
        AdInfo adInfo = contObject.getAdInfo();
        PageJumper.openAdInfo(adInfo);
    }

    /**
     * Both containers route to onAdClick, so normal and big cards open an ad the same way.
     */
    private void onCardClick(View view) {
        onAdClick(view);
    }

    private void onBigCardClick(View view) {
        onAdClick(view);
    }

    /**
     * Equivalent to hideAdViews with app bar support turned off.
     */
    public void resetDefault(int position, CardBody contObject) {
        hideAdViews(position, contObject, false);
    }

    /**
     * Shows only the label row again, reversing that one step of hideAdViews.
     */
    private void showBottomView(int position, ListContObject contObject) {
        labelContainer.setVisibility(View.VISIBLE);
    }
}

/*
 * Gathers the views of one ad card into a single set of public fields, so code that fills an ad
 * can use the same names whichever layout the holder shows. The create factory copies references
 * out of an AdHolder and picks one of two groups of its views by a flag.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnonia.newsapp.ui.base.praise.PostPraiseView;
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView;
import com.galnonia.newsapp.widget.text.CornerLabelTextView;

public class AdCardViews {
    public ImageView image;
    public BaseWaterMarkView waterMark;
    public ImageView icon;
    public TextView title;
    public TextView source;
    public TextView time;
    public TextView subtitle;
    public CornerLabelTextView cornerLabel;
    public PostPraiseView praiseView;
    public ConstraintLayout container;
    public View extraView;
    public View bottomBar;

    /**
     * Every field uses the same flag. True takes the first group (columnIcon, flagWatermark,
     * dateView and so on), and false takes the views whose names start with big, plus smallImage.
     * No view is created or copied: the result only points at the holder's own views, and
     * extraView is not set here.
     */
    public static AdCardViews create(boolean isBigCard, AdHolder holder) {
        final AdCardViews view = new AdCardViews();
        view.image = isBigCard ? holder.columnIcon : holder.bigImage;
        view.waterMark = isBigCard ? holder.flagWatermark : holder.bigWatermark;
        view.icon = isBigCard ? holder.dateView : holder.smallImage;
        view.title = isBigCard ? holder.sourceView : holder.bigTitle;
        view.source = isBigCard ? holder.adTagText : holder.bigDescText;
        view.time = isBigCard ? holder.secondaryText : holder.bigSubText;
        view.subtitle = isBigCard ? holder.feedInfoText : holder.bigFlagText;
        view.cornerLabel = isBigCard ? holder.cornerLabel : holder.bigCornerLabel;
        view.container = isBigCard ? holder.clickLayout : holder.bigClickLayout;
        view.praiseView = isBigCard ? holder.praiseView : holder.bigPraiseView;
        view.bottomBar = isBigCard ? holder.divider : holder.bigDivider;
        return view;
    }
}

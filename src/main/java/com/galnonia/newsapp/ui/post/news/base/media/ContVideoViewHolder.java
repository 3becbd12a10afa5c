/*
 * Binds one video object to a video card inside an inflated item view. The constructor finds the
 * views before it attaches the thumb click listener, because that listener needs the card.
 * bindVideo picks a title, sets up the card and hands the card a callback that loads the cover. It
 * also attaches a network-change helper over the cover and duration views. When the cover finishes
 * loading, the video is marked as shown, so later loads pass forceShow as true.
 */
package com.galnonia.newsapp.ui.post.news.base.media;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.prefs.AppPrefs;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.VideoObject;
import com.galnonia.newsapp.helper.video.NetChangeHelper;
import com.galnonia.newsapp.helper.video.PlayerViewProxy;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.lib.video.PaperVideoViewCard;

public class ContVideoViewHolder extends RecyclerView.ViewHolder {

    public PaperVideoViewCard videoCard;
    public ConstraintLayout container;
    public View coverView;
    public TextView durationView;

    private String name;

    public ContVideoViewHolder(View itemView) {
        super(itemView);

        bindViews(itemView);

        videoCard.getThumb().setOnClickListener(this::onThumbClick);
        // MediaSuspendView reads this tag while scrolling to find the holder and track the video's
        // position.
        itemView.setTag(this);
    }

    private static void loadCover(VideoObject video, DisplayOptions options, ImageView target) {
        // Uses the direct pic URL first, then the image object's URL, and otherwise passes an
        // empty string to the loader.
        String pic = !TextUtils.isEmpty(video.getPic()) ? video.getPic()
                : (video.getImageObj() != null ? video.getImageObj().getUrl() : "");

        ImageLoader.getInstance().displayUrlWithOptions(pic, target, options);
    }

    private void onThumbClick(View thumb) {
        // In any other card state the click does nothing here.
        if (videoCard.isNormal() || videoCard.isComplete()) {
            videoCard.start();
        }
    }

    public void bindVideo(VideoObject videoObject) {
        // When the title is empty the name is used, and when both are empty the title is an empty
        // string.
        String title = TextUtils.isEmpty(videoObject.getTitle()) ? (
                TextUtils.isEmpty(videoObject.getName()) ? "" : videoObject.getName())
                : videoObject.getTitle();

        videoCard.setUpCard(videoObject, title, AppPrefs.isVideoTiny(), "paper.prop", "video_tiny");

        // forceShow follows the flag that the completion listener below sets once a cover has
        // loaded for this object.
        DisplayOptions options = new DisplayOptions()
                .setForceShow(videoObject.isHasShowed())
                .setDot9Png(true)
                .setHidden(false)
                .setCompleteListener(() -> markShowed(videoObject))
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setClickToLoad(true)
                .setPlaceholderResId(R.drawable.kg);
        videoCard.setThumbCallback(target -> loadCover(videoObject, options, target));

        // Shows the mobile-data tip when the current connection is mobile.
        videoCard.setShow4GTip(NetUtils.isMobileConnected());

        NetChangeHelper.Builder.forClass(PlayerViewProxy.class)
                .build(videoCard, coverView, durationView, videoObject.getDuration())
                .setVideoSizeForced(videoObject.getVideoSize(), true)
                .bind(coverView);
        // The name is kept so that MediaSuspendView can show it as the floating window's title.
        this.name = videoObject.getName();
    }

    public void bindViews(View itemView) {
        videoCard = itemView.findViewById(R.id.H6);
        container = itemView.findViewById(R.id.al);
        coverView = itemView.findViewById(R.id.L8);
        durationView = itemView.findViewById(R.id.ih);
    }

    public String getName() {
        return name;
    }

    private static void markShowed(VideoObject videoObject) {
        videoObject.setHasShowed(true);
    }
}

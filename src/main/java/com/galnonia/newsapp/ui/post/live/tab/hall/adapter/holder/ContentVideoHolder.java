/*
 * Shows a video's cover frame, duration watermark and HTML title inside a live entry. bindVideo
 * sizes the cover from the image's dimensions, loads it with circle-crop options, tags the cover
 * view with the VideoObject and records the cover URL on it. A cover click that passes the
 * throttle posts a VideoEvent carrying the video and the row view on the default EventBus. A
 * completed load sets the video's shown flag, which later binds pass as forceShow.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.text.SpanClickMovement;
import app.image.ImageLoader;
import app.measure.DimensionUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.bean.VideoObject;
import com.galnonia.newsapp.bean.WaterMark;
import com.galnonia.newsapp.event.VideoEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.VideoImageItem;

import org.greenrobot.eventbus.EventBus;

public class ContentVideoHolder extends BaseHolder {

    public ImageView coverImage;
    public BaseWaterMarkView waterMark;
    public TextView nameText;

    private void onCoverClick(VideoObject video, View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        EventBus.getDefault().post(new VideoEvent(video, itemView));
    }

    public void bindVideo(VideoImageItem videoImageItem) {
        ImageObject imageObject = videoImageItem.getImageObject();
        VideoObject videoObject = videoImageItem.getVideoObject();
        int imageWidth = DimensionUtils.parseInt(imageObject.getWidth());
        int imageHeight = DimensionUtils.parseInt(imageObject.getHeight());
        int finalWidth;
        int finalHeight;
        // Unknown size falls back to a 16:9 ratio
        if (imageHeight == 0 || imageWidth == 0) {
            finalWidth = 16;
            finalHeight = 9;
        } else {
            // Known sizes are used as the ratio directly, so a 1280 by 720 cover gives
            // "h,1280:720" and ConstraintLayout derives the height from the width.
            finalWidth = imageWidth;
            finalHeight = imageHeight;
        }

        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        imageLayoutParams.dimensionRatio = "h," + finalWidth + ":" + finalHeight;
        coverImage.setLayoutParams(imageLayoutParams);

        // A fresh WaterMark is built on each bind from the video's duration and size, with type
        // "1", and handed to the watermark view.
        WaterMark waterMarkDTO = new WaterMark();
        waterMarkDTO.setValue(videoObject.getDuration());
        waterMarkDTO.setVideoSize(videoObject.getVideoSize());
        waterMarkDTO.setType("1");
        waterMark.setWaterMark(waterMarkDTO);
        // optionsCircleCrop supplies the base options, which are then changed in place with the
        // scale type, the force-show flag and the two callbacks.
        DisplayOptions displayOptions = ImageLoader.optionsCircleCrop();
        displayOptions
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setForceShow(videoObject.isHasShowed())
                .setCompleteListener(() -> markShowed(videoObject))
                .setClickListener((v)->onCoverClick(videoObject, v));
        ImageLoader.getInstance().displayUrlWithOptions(imageObject.getUrl(), coverImage, displayOptions);
        // The cover URL is copied into the VideoObject, so anyone receiving it from the VideoEvent
        // or the view tag also has the picture.
        videoObject.setVideoPic(imageObject.getUrl());
        coverImage.setTag(videoObject);

        String contentDesc = videoObject.getName();
        // Blank titles hide the label; other titles get newlines turned into double breaks and
        // clickable link spans.
        if (TextUtils.isEmpty(contentDesc) || TextUtils.isEmpty(contentDesc.trim())) {
            nameText.setVisibility(View.GONE);
        } else {
            contentDesc = contentDesc.replace("\n", "<br /><br />");
            nameText.setText(Html.fromHtml(contentDesc));
            nameText.setLinkTextColor(context.getResources().getColor(R.color.U0));
            nameText.setMovementMethod(SpanClickMovement.getInstance());
            nameText.setVisibility(View.VISIBLE);
        }
    }

    public ContentVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        coverImage = view.findViewById(R.id.Jl);
        waterMark = view.findViewById(R.id.Kl);
        nameText = view.findViewById(R.id.vh);
    }

    private static void markShowed(VideoObject videoObject) {
        videoObject.setHasShowed(true);
    }
}

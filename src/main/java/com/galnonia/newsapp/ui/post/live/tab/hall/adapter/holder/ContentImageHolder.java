/*
 * Shows one image of a live content entry with an optional HTML caption. bindImage sizes the image
 * view to a fixed 690-wide cell, loads the URL through ImageLoader with click and load-complete
 * callbacks, and fills or hides the caption. A click that passes the throttle finds the image's
 * position among the content's text images and opens the preview pager at that position. A
 * completed load marks the ImageObject as shown, and later binds pass that flag as forceShow.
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
import com.galnonia.newsapp.bean.LiveCont;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.ImageLiveContItem;
import com.galnonia.newsapp.util.ui.ImageViewLoader;
import com.galnonia.newsapp.util.ui.UiUtils;

import java.util.ArrayList;

public class ContentImageHolder extends BaseHolder {

    public TextView descText;
    public ImageView image;

    private void onImageClick(LiveCont liveCont, ImageObject imageObject, View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }

        // Each ImageObject in the content's list has its originW reset to 0 before the preview
        // opens.
        ArrayList<ImageObject> imageList = liveCont.getTextImages();
        int activeIndex = -1;
        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                // Matching is by URL and the loop does not stop at a hit, so with duplicates the
                // last match wins: URLs A, B, A and a click on A give index 2.
                if (TextUtils.equals(imageObject.getUrl(), imageList.get(i).getUrl())) {
                    activeIndex = i;
                }
                imageList.get(i).setOriginW(0);
            }
        }

        // Image not found among the content's images: preview it on its own
        if (activeIndex < 0) {
            imageList = new ArrayList<>();
            activeIndex = 0;
            imageList.add(imageObject);
        }
        // The thumbnail's on-screen origin is recorded against the chosen ImageObject with FIT_XY,
        // the same scale type used to draw it, before the preview is opened.
        UiUtils.recordImageOrigin(image, imageList.get(activeIndex), ImageView.ScaleType.FIT_XY);
        PageJumper.showImagePreview(itemView.getContext(), activeIndex, imageList);
    }

    public void bindImage(ImageLiveContItem imageLiveContItem) {
        ImageObject imageObject = imageLiveContItem.getImageObject();
        LiveCont liveCont = imageLiveContItem.getLiveCont();
        int imageWidth = DimensionUtils.parseInt(imageObject.getWidth());
        int imageHeight = DimensionUtils.parseInt(imageObject.getHeight());
        int cellWidth;
        int cellHeight;
        // Unknown size falls back to a 16:9 ratio
        if (imageHeight == 0 || imageWidth == 0) {
            // Width is 690 in both branches; only the source of the height changes, from a 16:9
            // ratio to the image's own width and height.
            cellWidth = 690;
            cellHeight = ImageViewLoader.calculateScaledHeight(690, 16, 9);
        } else {
            cellWidth = 690;
            cellHeight = ImageViewLoader.calculateScaledHeight(690,
                    imageWidth, imageHeight);
        }

        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
        // The "h," prefix makes ConstraintLayout derive the height from the width, so the fallback
        // keeps a 16:9 ratio.
        imageLayoutParams.dimensionRatio = "h," + cellWidth + ":" + cellHeight;
        image.setLayoutParams(imageLayoutParams);
        // The same cellWidth and cellHeight go to both setSize and override. Loading is
        // click-to-load with placeholder and error drawables, and the click callback passes the
        // clicked view to onImageClick for throttling.
        DisplayOptions imageDisplayOptions = new DisplayOptions()
                .setForceShow(imageObject.isHasShowed())
                .setDot9Png(true)
                .setHidden(false)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setClickListener((viewId) -> onImageClick(liveCont, imageObject, viewId))
                .setCompleteListener(() -> markShowed(imageObject))
                .setClickToLoad(true)
                .setPlaceholderResId(R.drawable.Cc)
                .error(R.drawable.O8)
                .setSize(cellWidth, cellHeight)
                .override(cellWidth, cellHeight);
        ImageLoader.getInstance().displayUrlWithOptions(imageObject.getUrl(), image, imageDisplayOptions);

        String contentDesc = imageObject.getDesc();
        // Null, empty and whitespace-only captions hide the text view, which also clears a caption
        // left over from a recycled row.
        if (TextUtils.isEmpty(contentDesc) || TextUtils.isEmpty(contentDesc.trim())) {
            descText.setVisibility(View.GONE);
        } else {
            // Html.fromHtml treats raw newlines as spaces, so each one becomes two line breaks,
            // and "a" newline "b" renders with a blank line between them.
            contentDesc = contentDesc.replace("\n", "<br /><br />");
            descText.setText(Html.fromHtml(contentDesc));
            descText.setLinkTextColor(context.getResources().getColor(R.color.U0));
            descText.setMovementMethod(SpanClickMovement.getInstance());
            descText.setVisibility(View.VISIBLE);
        }
    }

    public ContentImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        image = view.findViewById(R.id.Il);
        descText = view.findViewById(R.id.mi);
    }

    private static void markShowed(ImageObject imageObject) {
        imageObject.setHasShowed(true);
    }
}

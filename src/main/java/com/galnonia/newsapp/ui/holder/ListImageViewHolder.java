/*
 * Binds one picture row of a list. It looks up the picture, container and ad mark views once,
 * loads the item's image sized by the item's stored aspect ratio, and opens an ad page when the
 * picture of an ad item is tapped. The bound item is kept as the picture's tag, and the click
 * handler reads it back from there.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;

import app.image.ImageLoader;

import java.util.ArrayList;

public class ListImageViewHolder {
    public ImageView picture;//图片
    public ConstraintLayout container;//整体容器
    public ImageView adMark;//广告图标
    NodeObject node;
    /**
     * Storing the holder as the row view's tag lets it be fetched back later from that view.
     */
    public ListImageViewHolder(View view) {
        view.setTag(this);
        initViews(view);
    }

    public void initViews(View bindSource) {
        picture = bindSource.findViewById(R.id.a1);
        container = bindSource.findViewById(R.id.c1);
        adMark = bindSource.findViewById(R.id.m);
        picture.setOnClickListener(this::onPictureClick);
    }

    public void bindData(int position, ArrayList<ListContObject> list, NodeObject nodeObject) {
        node = nodeObject;
        ListContObject listContObject = list.get(position);
        // Records the row index on the item itself before the item is kept as the picture's tag.
        listContObject.setTabPosition(position);
        picture.setTag(listContObject);
        // Ad items show the ad's creative in place of the item's own picture.
        String url = listContObject.getPic();
        if (listContObject.getAdInfo() != null) {
            url = listContObject.getAdInfo().getCreative();
            adMark.setVisibility(View.GONE);
        } else {
            adMark.setVisibility(View.GONE);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) picture.getLayoutParams();
        // The ratio string has the form h,W:H. For example, a 750 by 422 picture gives h,750:422,
        // and the leading h tells ConstraintLayout to derive the height from the width.
        params.dimensionRatio = "h," + listContObject.getPicWidth() + ":" + listContObject.getPicHeight();
        // Height is also set directly as width times the item's scale, so a width of 1080 with
        // scale 0.5 gives 540.
        params.height = (int) (params.width * listContObject.getPicScale());
        picture.setLayoutParams(params);
        ImageLoader.getInstance().displayUrlWithOptions(url, picture, (DisplayOptions) ImageLoader.optionsCenterCrop().useOriginal());
    }

    public void onItemClick(View view) {
        // Clicks that ClickThrottle reports as too fast for this view id are dropped.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        ListContObject listContObject = (ListContObject) view.getTag();
        AdInfo adInfo = listContObject.getAdInfo();
        // Only items that carry ad info open a page; other items ignore the tap.
        if (adInfo != null) {
            PageJumper.openAdInfo(adInfo);
        }
    }

    private void onPictureClick(View view) {
        onItemClick(view);
    }
}

/*
 * A RecyclerView holder that shows up to two child pictures of a card side by side. bindData loads
 * each child's picture into the left or right image and stores that child as the image's tag. The
 * shared click handler reads the tag back after filtering rapid clicks, and the card itself is
 * kept as the tag of the tag container.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

import app.image.ImageLoader;

import javax.annotation.Nullable;

public class WorkCircleContViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once in initViews and marked nullable because findViewById gives null when the
     * layout lacks this view, so callers must check it before use.
     */
    public @Nullable
    CardExposureVerticalLayout cardLayout;//曝光时间统计layout
    public ViewGroup tagContainer;
    public ImageView imageLeft;
    public ImageView imageRight;

    public WorkCircleContViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bindData(CardBody listContObject) {
        tagContainer.setTag(listContObject);
        // Both images use center-inside scaling, so each whole picture fits inside its view.
        DisplayOptions options = ImageLoader.optionsCenterInside();
        // Only child lists of size one or two change the images; a null list or any other size
        // leaves both images untouched.
        if(listContObject.getChildList()!=null){
            if(listContObject.getChildList().size() == 1){
                ImageLoader.getInstance().displayUrlWithOptions(
                        listContObject.getChildList().get(0).getPic(), imageLeft, options);
                // INVISIBLE hides the right image but keeps it in the layout.
                imageRight.setVisibility(View.INVISIBLE);
                imageLeft.setTag(listContObject.getChildList().get(0));
            }else if(listContObject.getChildList().size() == 2){
                ImageLoader.getInstance().displayUrlWithOptions(
                        listContObject.getChildList().get(0).getPic(), imageLeft, options);
                ImageLoader.getInstance().displayUrlWithOptions(
                        listContObject.getChildList().get(1).getPic(), imageRight, options);
                // Shown again because a recycled holder may have hidden it for a one-child card.
                imageRight.setVisibility(View.VISIBLE);
                imageLeft.setTag(listContObject.getChildList().get(0));
                imageRight.setTag(listContObject.getChildList().get(1));
            }
        }
    }

    public void initViews(View bindSource) {
        cardLayout = bindSource.findViewById(R.id.Z0);
        tagContainer = bindSource.findViewById(R.id.bm);
        imageLeft = bindSource.findViewById(R.id.dm);
        imageRight = bindSource.findViewById(R.id.cm);
        imageLeft.setOnClickListener(this::onLeftImageClick);
        imageRight.setOnClickListener(this::onRightImageClick);
    }

    public void onItemClick(View view) {
        // Rapid repeat clicks on the same view id are ignored.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        ListContObject listContObject = (ListContObject) view.getTag();
    }

    private void onLeftImageClick(View view) {
        onItemClick(view);
    }

    private void onRightImageClick(View view) {
        onItemClick(view);
    }
}

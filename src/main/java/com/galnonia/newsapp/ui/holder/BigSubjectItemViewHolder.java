/*
 * Holds the views of one large subject card: a cover, a title, a subtitle, a time and several
 * numbered item slots, plus a clickable area. The constructor calls bindViews, which looks
 * everything up and routes clicks on the area through onMoreClick to onItemClick, where fast
 * repeat clicks are filtered. bindNode is the data entry point and forwards to bindNodeList
 * without an item list.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

import java.util.ArrayList;

public class BigSubjectItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null when the inflated layout lacks R.id.Z0, so callers must check it before use.
     */
    @Nullable
    public CardExposureVerticalLayout exposureLayout;
    public ImageView coverImage;
    public TextView titleText;
    protected View clickView;
    public View moreView;
    public TextView subtitleText;
    public TextView timeText;
    public FrameLayout firstItemLayout;
    public TextView firstTitle;
    public TextView firstSubtitle;
    public FrameLayout secondItemLayout;
    public TextView secondTitle;
    public TextView secondSubtitle;
    public FrameLayout thirdItemLayout;
    public FrameLayout thirdCoverLayout;
    public TextView thirdTitle;
    public TextView fourthTitle;
    public FrameLayout fourthItemLayout;
    public TextView fifthTitle;
    public TextView sixthTitle;
    public FrameLayout sixthItemLayout;
    public FrameLayout seventhLayout;

    protected ListContObject currentContObject;
    protected NodeBody nodeBody;
    private ArrayList<ListContObject> contList;

    public BigSubjectItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // bindViews is overridable, so a subclass override runs from here, before the subclass
        // constructor body has started.
        bindViews(itemView);
    }

    public void bindViews(View bindSource) {
        exposureLayout = bindSource.findViewById(R.id.Z0);
        coverImage = bindSource.findViewById(R.id.Cg);
        titleText = bindSource.findViewById(R.id.M4);
        moreView = bindSource.findViewById(R.id.C4);
        subtitleText = bindSource.findViewById(R.id.F4);
        timeText = bindSource.findViewById(R.id.D4);
        firstItemLayout = bindSource.findViewById(R.id.E4);
        firstTitle = bindSource.findViewById(R.id.I4);
        firstSubtitle = bindSource.findViewById(R.id.G4);
        secondItemLayout = bindSource.findViewById(R.id.H4);
        secondTitle = bindSource.findViewById(R.id.L4);
        secondSubtitle = bindSource.findViewById(R.id.J4);
        thirdItemLayout = bindSource.findViewById(R.id.K4);
        thirdCoverLayout = bindSource.findViewById(R.id.zg);
        thirdTitle = bindSource.findViewById(R.id.i5);
        fourthTitle = bindSource.findViewById(R.id.g5);
        fourthItemLayout = bindSource.findViewById(R.id.h5);
        fifthTitle = bindSource.findViewById(R.id.l5);
        sixthTitle = bindSource.findViewById(R.id.j5);
        sixthItemLayout = bindSource.findViewById(R.id.k5);
        seventhLayout = bindSource.findViewById(R.id.Ag);
        // R.id.wg must be present, since its listener is set right away and a null lookup would
        // throw.
        clickView = bindSource.findViewById(R.id.wg);
        clickView.setOnClickListener(this::onMoreClick);
    }

    private void onMoreClick(View view) {
        onItemClick(view);
    }

    public void bindNode(NodeBody nodeObject, CardBody contObject) {
        // Same as bindNodeList with a null item list, so bindNodeList must accept a null cList, as
        // its annotation allows.
        bindNodeList(nodeObject, null, contObject);
    }

    public void bindNodeList(NodeBody nodeObject, @Nullable ArrayList<ListContObject> cList, CardBody contObject) {
    }

    public void onItemClick(View view) {
        // The click is ignored when ClickThrottle reports a fast click for the same view id.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
    }

}

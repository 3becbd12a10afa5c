/*
 * Holder for one small subject item that looks up its thumbnail, divider, title, subtitle and
 * click frame once, at construction. Frame clicks are routed through onItemClick. bind forwards to
 * bindWithList with a null list, so both binding entry points end in bindWithList.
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

public class SmallSubjectItemViewHolder extends RecyclerView.ViewHolder {

    protected NodeBody nodeObject;
    protected ListContObject contObject;

    /**
     * Marked Nullable, so the inflated layout may lack this id and findViewById would then leave
     * it null.
     */
    @Nullable public CardExposureVerticalLayout exposureLayout;
    public ImageView thumb;
    public View divider;
    public TextView titleText;
    public TextView subtitleText;
    public FrameLayout clickArea;

    public SmallSubjectItemViewHolder(@NonNull View itemView) {
        super(itemView);
        findViews(itemView);
    }

    private ArrayList<ListContObject> contList;

    public void bind(NodeBody nodeObject, CardBody contObject) {
        // A plain bind has no list to pass, and bindWithList's Nullable parameter accepts the
        // null.
        bindWithList(nodeObject, null, contObject);
    }

    public void bindWithList(NodeBody nodeObject, @Nullable ArrayList<ListContObject> list, CardBody contObject) {
    }

    public void findViews(View view) {
        exposureLayout = view.findViewById(R.id.Z0);
        thumb = view.findViewById(R.id.Cg);
        divider = view.findViewById(R.id.pf);
        titleText = view.findViewById(R.id.W2);
        subtitleText = view.findViewById(R.id.y3);
        clickArea = (FrameLayout) view.findViewById(R.id.wg);
        // findViews runs from the constructor, so the listener is set once per holder rather than
        // once per bind.
        clickArea.setOnClickListener(this::onFrameClick);
    }

    private void onFrameClick(View v) {
        onItemClick(v);
    }

    public void onItemClick(View v) {
        // The throttle is keyed by the clicked view's id.
        ClickThrottle.isFastClick(v.getId());
    }
}

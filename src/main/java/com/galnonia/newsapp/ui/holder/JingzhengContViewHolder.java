/*
 * Holds a content card with an icon, a title, a summary and a content area inside an optional
 * exposure layout. bindViews runs from the constructor and routes clicks on the click layout to
 * onItemClick. onItemClick first drops clicks that ClickThrottle reports as fast.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

import javax.annotation.Nullable;

public class JingzhengContViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null when the layout lacks R.id.Z0, and the other lookups have no such allowance.
     */
    @Nullable
    public CardExposureVerticalLayout exposureLayout;
    public LinearLayout contentLayout;
    public ViewGroup clickLayout;
    public ImageView iconView;
    public TextView titleText;
    public TextView summaryText;

    public JingzhengContViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public void bindViews(View bindSource) {
        exposureLayout = bindSource.findViewById(R.id.Z0);
        clickLayout = bindSource.findViewById(R.id.m8);
        // R.id.m8 must exist, since its listener is set at once.
        clickLayout.setOnClickListener(this::onClickLayout);
        iconView = bindSource.findViewById(R.id.o8);
        titleText = bindSource.findViewById(R.id.q8);
        summaryText = bindSource.findViewById(R.id.p8);
        contentLayout = bindSource.findViewById(R.id.r8);
    }

    private void onClickLayout(View view) {
        onItemClick(view);
    }

    public void bindData(CardBody cardBody) {
    }

    public void onItemClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
    }
}

/*
 * Holds a title-only card. bindViews runs from the constructor and wires the click layout, and
 * bindData stores the card on that layout as its tag. A click reads that tag back after the
 * ClickThrottle check.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

import javax.annotation.Nullable;

public class JingzhengTitleContViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public CardExposureVerticalLayout exposureLayout;
    public ViewGroup clickLayout;
    public TextView titleText;

    public JingzhengTitleContViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public void bindViews(View bindSource) {
        exposureLayout = bindSource.findViewById(R.id.Z0);
        clickLayout = bindSource.findViewById(R.id.m8);
        clickLayout.setOnClickListener(this::onClickLayout);
        // The title is read from R.id.p8, the id the sibling holders use for their summary text.
        titleText = bindSource.findViewById(R.id.p8);
    }

    public void onItemClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        ListContObject contObject = (ListContObject) view.getTag();
    }

    private void onClickLayout(View view) {
        onItemClick(view);
    }

    public void bindData(CardBody listContObject) {
        // onItemClick casts this tag to ListContObject, so the object stored here must be one at
        // runtime. A null passes the cast.
        clickLayout.setTag(listContObject);
    }
}

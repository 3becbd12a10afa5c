/*
 * Holds a note card with title and summary text inside an optional exposure layout. The
 * constructor looks up the views and sends clicks on the click layout through onItemClick.
 * onItemClick filters fast clicks and then reads the card object from the clicked view's tag.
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

public class JingzhengNoteContViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public CardExposureVerticalLayout exposureLayout;
    public ViewGroup clickLayout;
    public TextView titleText;
    public TextView summaryText;

    public JingzhengNoteContViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public void bindViews(View bindSource) {
        exposureLayout = bindSource.findViewById(R.id.Z0);
        clickLayout = bindSource.findViewById(R.id.m8);
        clickLayout.setOnClickListener(this::onClickLayout);
        titleText = bindSource.findViewById(R.id.q8);
        summaryText = bindSource.findViewById(R.id.p8);
    }

    public void bindData(CardBody listContObject) {
    }

    public void onItemClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        // A null tag passes the cast as null, but a tag of any other type throws a
        // ClassCastException.
        ListContObject contObject = (ListContObject) view.getTag();
    }

    private void onClickLayout(View view) {
        onItemClick(view);
    }
}

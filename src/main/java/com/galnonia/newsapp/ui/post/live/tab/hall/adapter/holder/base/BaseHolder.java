/*
 * Base RecyclerView holder that looks up two optional divider views in the item layout and lets
 * callers show or hide each one. Layouts without those views leave the fields null, and
 * setMarginsVisible then does nothing for them.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;

public class BaseHolder extends RecyclerView.ViewHolder {

    @Nullable
    public View topDivider;
    @Nullable
    public View bottomDivider;

    protected Context context;

    public BaseHolder(View itemView) {
        super(itemView);
        // bindViews runs before context is assigned, so an override of bindViews still sees
        // context as null.
        bindViews(itemView);
        context = itemView.getContext();
    }

    public void setMarginsVisible(boolean topVisible, boolean bottomVisible) {
        if (topDivider != null) {
            topDivider.setVisibility(topVisible ? View.VISIBLE : View.GONE);
        }

        if (bottomDivider != null) {
            bottomDivider.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void bindViews(View itemView) {
        topDivider = itemView.findViewById(R.id.Rh);
        bottomDivider = itemView.findViewById(R.id.B0);
    }
}

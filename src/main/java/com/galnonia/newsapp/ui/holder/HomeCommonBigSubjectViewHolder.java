/*
 * Extends the large subject card with one extra exposure layout at R.id.ck, looked up after the
 * base views.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.UmengCardExposureVerticalLayout;

public class HomeCommonBigSubjectViewHolder extends BigSubjectItemViewHolder {

    public UmengCardExposureVerticalLayout umengExposureLayout;

    public HomeCommonBigSubjectViewHolder(@NonNull View itemView) {
        super(itemView);
        // The base constructor has already dispatched to the override below, so this second call
        // repeats every lookup and sets the click listener again.
        bindViews(itemView);
    }

    @Override
    public void bindViews(View bindSource) {
        super.bindViews(bindSource);
        umengExposureLayout = bindSource.findViewById(R.id.ck);
    }

}

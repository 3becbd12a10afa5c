/*
 * Extends the small subject card with one extra exposure layout at R.id.ck.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.UmengCardExposureVerticalLayout;

public class HomeCommonSmallSubjectViewHolder extends SmallSubjectItemViewHolder {
    public UmengCardExposureVerticalLayout umengExposureLayout;

    public HomeCommonSmallSubjectViewHolder(@NonNull View itemView) {
        super(itemView);
        // Calling the override runs the base lookups through super.findViews first, then adds the
        // extra layout.
        findViews(itemView);
    }

    @Override
    public void findViews(View bindSource) {
        super.findViews(bindSource);
        umengExposureLayout = bindSource.findViewById(R.id.ck);
    }

}

/*
 * Shows a web page under a bold fixed title, built from the extras of whatever intent launched it.
 */
package com.galnonia.newsapp.ui.web.instruction;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.web.WebFragment;

public class UserInstructionFragment extends WebFragment {
    public static UserInstructionFragment createFromIntent(Intent intent) {
        // getExtras() returns null when the intent carries no extras, and then the fragment gets
        // no arguments.
        Bundle bundle =intent.getExtras();
        UserInstructionFragment fragment = new UserInstructionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);

        // The title is forced visible and bold after the parent's swipe-back setup runs, so these
        // settings are applied last.
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextView.setText(R.string.l9);
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}

/*
 * Shows the user-instruction page on top of the system web view base fragment, taking its
 * arguments from the launching intent and showing a fixed title.
 */
package com.galnonia.newsapp.ui.web.pcy.instruction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.web.pcy.SystemWebFragment;

public class UserInstructionSysWebFragment extends SystemWebFragment {

    public static UserInstructionSysWebFragment createFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        UserInstructionSysWebFragment fragment = new UserInstructionSysWebFragment();
        // The intent's extras become the fragment arguments unchanged, so every key the caller set
        // reaches the base fragment; with no extras the arguments stay null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.user_instruction_title);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unhandled here, so it goes on to the default back
        // handling.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_instruction_sys_web;
    }
}

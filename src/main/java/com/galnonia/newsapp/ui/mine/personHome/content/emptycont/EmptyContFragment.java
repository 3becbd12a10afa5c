/*
 * Fragment that shows an empty placeholder page in the personal home content area. bindViews finds
 * the placeholder view, and setupSwipeBack then stretches that view to the full screen height.
 * setupSwipeBack therefore relies on bindViews having already set emptyView.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.emptycont;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;

import display.DisplayUtils;

public class EmptyContFragment extends BaseFragment {

    private View emptyView;

    public static EmptyContFragment newInstanceWithHeight(int height) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_page_height", height);
        EmptyContFragment fragment = new EmptyContFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        emptyView = view.findViewById(R.id.s3);
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
        // The height comes from the device screen, not from the page height stored in the
        // arguments, so the placeholder always spans the full screen.
        layoutParams.height = DisplayUtils.getScreenHeight(getContext());
        emptyView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1;
    }
}

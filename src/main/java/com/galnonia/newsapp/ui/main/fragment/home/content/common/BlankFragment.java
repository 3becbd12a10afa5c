/*
 * Placeholder fragment that shows the title passed to newInstance in the shared fragment_common
 * layout.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;

import java.util.ArrayList;

public class BlankFragment extends BaseFragment {
    public ViewGroup container;
    public TextView titleView;

    /**
     * Use this factory rather than the constructor, because onViewCreated reads the title back
     * from the arguments and would throw on a null Bundle.
     */
    public static BlankFragment newInstance(@NonNull String title) {

        Bundle args = new Bundle();
        args.putString("key_cont_title", title);

        BlankFragment fragment = new BlankFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public void bindViews(View bindSource) {
        super.bindViews(bindSource);
        // Both views come from fragment_common and are bound before onViewCreated sets the title.
        container = bindSource.findViewById(R.id.container);
        titleView = bindSource.findViewById(R.id.title);
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        // Returning false skips the immersion-bar setup in BaseFragment.
        return false;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same key that newInstance wrote.
        titleView.setText(getArguments().getString("key_cont_title"));
    }

    private static final ArrayList<Integer> colorIds = new ArrayList<>();

    static {
        colorIds.add(android.R.color.holo_blue_bright);
        colorIds.add(android.R.color.holo_blue_dark);
        colorIds.add(android.R.color.holo_blue_light);
        colorIds.add(android.R.color.holo_green_dark);
        colorIds.add(android.R.color.holo_green_light);
        colorIds.add(android.R.color.holo_orange_dark);
        colorIds.add(android.R.color.holo_orange_light);
        colorIds.add(android.R.color.holo_red_dark);
        colorIds.add(android.R.color.holo_red_light);
    }
}

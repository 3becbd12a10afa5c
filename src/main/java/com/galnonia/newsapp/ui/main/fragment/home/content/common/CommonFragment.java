/*
 * Placeholder fragment that shows a title in fragment_common over a background picked at random
 * from nine holo colours. newInstance stores the title in the arguments. BaseFragment's bindViews
 * hook looks up the container and title views, and onViewCreated colours the container and sets
 * the text each time the view is created.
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
import java.util.Random;

public class CommonFragment extends BaseFragment {

    public ViewGroup container;
    public TextView titleView;

    /**
     * Building the fragment through this factory guarantees the arguments Bundle that
     * onViewCreated reads.
     */
    public static CommonFragment newInstance(@NonNull String title) {

        Bundle args = new Bundle();
        args.putString("key_cont_title", title);

        CommonFragment fragment = new CommonFragment();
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
        container = bindSource.findViewById(R.id.container);
        titleView = bindSource.findViewById(R.id.title);
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new Random is built on each view creation, so the colour can change when the view is
        // recreated.
        Random random = new Random();
        int size = colorIds.size();
        // nextInt(9) returns an index from 0 to 8; for example, 3 picks holo_green_dark.
        Integer colorId = colorIds.get(random.nextInt(size));
        container.setBackgroundResource(colorId);
        titleView.setText(getArguments().getString("key_cont_title"));
    }

    /**
     * Filled once when the class loads and never empty, so nextInt(size) always gets a positive
     * bound.
     */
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

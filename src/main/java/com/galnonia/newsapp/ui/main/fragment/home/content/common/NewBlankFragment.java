/*
 * Blank content fragment built on CompatFragment with the FragmentCommonBinding view binding and
 * the fragment_common layout.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.fragment.CompatFragment;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.databinding.FragmentCommonBinding;

public class NewBlankFragment extends CompatFragment<FragmentCommonBinding> {
    public ViewGroup container;
    public TextView titleView;

    /**
     * The title goes into the arguments under the key the other placeholder fragments use.
     */
    public static NewBlankFragment newInstance(@NonNull String title) {

        Bundle args = new Bundle();
        args.putString("key_cont_title", title);

        NewBlankFragment fragment = new NewBlankFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common;
    }

    @NonNull
    @Override
    public Class getGenericClass() {
        return FragmentCommonBinding.class;
    }

    @Override
    public void afterViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }
}

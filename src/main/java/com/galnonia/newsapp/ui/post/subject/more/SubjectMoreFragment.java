/*
 * Shows a recycler list of a subject node's items under a header with a title and a back button.
 * newInstance copies the launching intent's extras into the arguments. initData reads the content
 * id and special flag from them, and createPresenter passes both to a SubjectMorePresenter that
 * loads the pages. When data sets up the adapter, non-special lists get a fixed string title.
 */
package com.galnonia.newsapp.ui.post.subject.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment;
import com.galnonia.newsapp.ui.post.subject.more.adapter.SubjectMoreAdapter;

/**
 * 更多 fragment
 */

public class SubjectMoreFragment
        extends RecyclerFragment<ChannelContList, SubjectMoreAdapter, SubjectMoreContract.Presenter>
        implements SubjectMoreContract.View2 {

    private String contId;
    private boolean isSpecial;

    public ViewGroup headerContainer;

    public TextView titleView;

    public ImageView backButton;

    public static SubjectMoreFragment newInstance(Intent mIntent) {
        // The intent must carry extras: they become the arguments, and initData reads getArguments
        // without a null check.
        Bundle bundle = mIntent.getExtras();
        SubjectMoreFragment subjectMoreFragment = new SubjectMoreFragment();
        subjectMoreFragment.setArguments(bundle);
        return subjectMoreFragment;
    }


    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        titleView = view.findViewById(R.id.ai);
        backButton = view.findViewById(R.id.Bh);
        headerContainer = view.findViewById(R.id.Gh);
        backButton.setOnClickListener(v -> goBack(v));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        contId = getArguments().getString("key_cont_id");
        // A missing flag reads as false, which selects the non-special endpoints and the fixed
        // title.
        isSpecial = getArguments().getBoolean("key_is_special");
    }

    public void goBack(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        // Throttled by view id like the see-more tap, then handed to the host activity's back
        // handling.
        getActivity().onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Q1;
    }

    @Override
    protected SubjectMoreAdapter createAdapter(ChannelContList contList) {
        return new SubjectMoreAdapter(getContext(), contList);
    }

    protected ChannelContList contList;

    @Override
    protected SubjectMoreContract.Presenter createPresenter() {
        return new SubjectMorePresenter(this, contId, isSpecial);
    }

    @Override
    public void setupAdapter(ChannelContList contList) {
        super.setupAdapter(contList);
        this.contList = contList;
        // Special lists leave the title text unchanged here.
        if (isSpecial == false) {
            titleView.setText(getResources().getString(R.string.l8));
        }
    }
}

/*
 * Shows one node's list in a recycler page. newInstance stores the node in the arguments, initData
 * reads it back, and createPresenter passes it to GuanzContPresenter. The loaded ChannelContList
 * data is rendered by AllJiuphAdapter.
 */
package com.galnonia.newsapp.ui.post.myguanz.guanzcont;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment;
import com.galnonia.newsapp.ui.post.alljiupaihao.adapter.AllJiuphAdapter;

public class GuanzContFragment extends
        RecyclerFragment<ChannelContList, AllJiuphAdapter, GuanzContContract.Presenter> implements
        GuanzContContract.View2 {

    public static GuanzContFragment newInstance(NodeObject nodeObject) {
        final Bundle args = new Bundle();
        // This key must match the one MyGuanzPagerAdapter.getItemPosition reads.
        args.putParcelable("key_node_object", nodeObject);
        final GuanzContFragment fragment = new GuanzContFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(@Nullable final Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        nodeObject = (NodeObject) getArguments().getParcelable("key_node_object");
    }

    @Override
    public void onLazyInitView(@Nullable final Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The error retry is wired after the base lazy setup and resubscribes the presenter.
        stateLayout.setErrorClickListener(this::onErrorRetry);
    }

    private void onErrorRetry(View view) {
        presenter.doSubscribe();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }

    protected void initExtraViews() {

    }

    /**
     * Null until initData runs; createPresenter passes whatever value it holds at that moment.
     */
    NodeObject nodeObject;


    @Override
    protected AllJiuphAdapter createAdapter(ChannelContList initData) {
        return new AllJiuphAdapter(getContext(), initData);
    }

    @Override
    protected GuanzContContract.Presenter createPresenter() {
        return new GuanzContPresenter(this, nodeObject);
    }

    @Override
    protected void handleData(boolean isRefresh, ChannelContList data) {
        super.handleData(isRefresh, data);
    }

    @Override
    public void setupAdapter(ChannelContList cachedData) {
        super.setupAdapter(cachedData);
    }
}

/*
 * Shows the user list from the presenter in a refreshable recycler screen and reacts to login
 * state changes. The base RecyclerFragment drives loading, and this class supplies the adapter,
 * the empty adapter and the presenter. It also wires the back and retry clicks. The presenter
 * sends result codes through showResultCode, which turn pull-to-refresh and load-more on or off.
 * The UserManager listener is registered from onViewCreated until onDestroyView, and each user
 * state change reloads the first page.
 */
package com.galnonia.newsapp.ui.post.alljiupaihao;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment;
import com.galnonia.newsapp.ui.base.recycler.adapter.EmptyAdapter;
import com.galnonia.newsapp.ui.post.alljiupaihao.adapter.AllJiuphAdapter;
import com.galnonia.newsapp.ui.post.alljiupaihao.adapter.holder.AllJphContEmptyAdapter;

import user.UserManager;

public class AllJiuphFragment extends RecyclerFragment<ChannelContList, AllJiuphAdapter, AllJiuphContract.Presenter>
        implements AllJiuphContract.View2, UserManager.UserStateListener {

    private ImageView backButton, moreButton;
    public ViewGroup container;
    public View rootView;

    /**
     * No arguments are put into the Bundle.
     */
    public static AllJiuphFragment newInstance() {
        Bundle args = new Bundle();
        AllJiuphFragment fragment = new AllJiuphFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_jiuph;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        rootView = view.findViewById(R.id.root_view);
        backButton = view.findViewById(R.id.back_button);
        moreButton = view.findViewById(R.id.more_button);
        container = view.findViewById(R.id.container_layout);
        // The more button is shown, but its click only runs the click throttle check.
        moreButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this::onBackButtonClick);
        moreButton.setOnClickListener(this::onMoreClick);
        // Routes the state layout's back control to the same throttled back handling as the
        // toolbar button.
        stateLayout.setBackClickListener(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

    }

    @Override
    protected AllJiuphAdapter createAdapter(ChannelContList rl) {
        return new AllJiuphAdapter(getContext(), rl);
    }

    @Override
    protected AllJiuphContract.Presenter createPresenter() {
        return new AllJiuphPresenter(this);
    }

    @Override
    protected void handleData(boolean isRefresh, ChannelContList data) {
        super.handleData(isRefresh, data);
    }

    public void checkClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
    }


    @Override
    public void showContent(ChannelContList rewardList) {
        setupAdapter(rewardList);
    }

    @Override
    public void setupAdapter(ChannelContList rewardList) {
        super.setupAdapter(rewardList);
    }

    /**
     * Supplies the AllJphContEmptyAdapter subclass that showResultCode casts to when it sets the
     * result code.
     */
    @Override
    protected EmptyAdapter createEmptyAdapter(Context context) {
        return new AllJphContEmptyAdapter(context);
    }

    /**
     * Ignores repeat taps that ClickThrottle reports as fast for the same view id, then passes
     * control to the activity's back handling.
     */
    public void onBackClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so the listener is dropped when the view
        // goes away.
        UserManager.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserManager.register(this);
    }

    @Override
    public void userStateChange(boolean success) {
        // A successful state change turns refresh and load-more back on, undoing an earlier 10304
        // lockout. The first-page reload runs whether or not the change succeeded.
        if (success) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
        presenter.reloadFirstPage();
    }

    @Override
    public void showResultCode(String resultCode) {
        // Does nothing unless the empty adapter is of the AllJphContEmptyAdapter type. The code is
        // stored on that adapter before the gestures are toggled.
        if (!(emptyAdapter instanceof AllJphContEmptyAdapter)) {
            return;
        }
        AllJphContEmptyAdapter adapter = (AllJphContEmptyAdapter) emptyAdapter;
        adapter.setResultCode(resultCode);
        // Only 10304 turns both gestures off. Any other value, for example "6" or the empty string
        // sent after a successful reload, turns them back on.
        if (TextUtils.equals(resultCode, "10304")) {
            //关闭刷新
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        } else if (TextUtils.equals(resultCode, "6")) {
            //允许刷新
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else {
            //允许刷新
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The error retry runs the presenter's full doSubscribe request, not reloadFirstPage.
        stateLayout.setErrorClickListener(this::onErrorRetryClick);
    }

    private void onBackButtonClick(View v) {
        onBackClick(v);

    }

    private void onMoreClick(View v) {
        checkClick(v);
    }

    private void onErrorRetryClick(View v) {
        presenter.doSubscribe();
    }
}

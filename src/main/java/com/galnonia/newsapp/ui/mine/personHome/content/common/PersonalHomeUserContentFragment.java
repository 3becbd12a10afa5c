/*
 * Shows one content tab of a user's personal home page on top of the home content base fragment.
 * newInstance packs the node and the user into the arguments, and initData reads the user back
 * after the base class has run. createAdapter and createPresenter both pass userInfo and node
 * along. userInfo stays null until initData has run, and the presenter constructor dereferences
 * it.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.common;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContFragment;
import com.galnonia.newsapp.ui.mine.personHome.content.common.adapter.PersonalHomeUserContentAdapter;

public class PersonalHomeUserContentFragment
        extends HomeBaseContFragment<PersonalHomeUserContentAdapter, PersonalHomeUserContentContract.Presenter>
        implements PersonalHomeUserContentContract.View2 {

    protected UserInfo userInfo;

    public static PersonalHomeUserContentFragment newInstance(NodeObject node, UserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_node_object", node);
        bundle.putParcelable("key_user_info", userInfo);
        PersonalHomeUserContentFragment fragment = new PersonalHomeUserContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments holds the user only when the fragment was built through newInstance; the
        // node is read from the base class field node.
        userInfo = bundle.getParcelable("key_user_info");
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // Turns on nested scrolling for the refresh layout so its scrolling can be shared with an
        // enclosing scrolling parent.
        refreshLayout.setNestedScrollingEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.R0;
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        // Returns false so this tab does not set up the immersion bar itself.
        return false;
    }

    @Override
    protected PersonalHomeUserContentAdapter createAdapter(ChannelContList data) {
        return new PersonalHomeUserContentAdapter(getContext(), data, node, userInfo);
    }

    @Override
    protected PersonalHomeUserContentContract.Presenter createPresenter() {
        return new PersonalHomeUserContentPresenter(this, userInfo, node);
    }
}

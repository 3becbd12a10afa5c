/*
 * Shows the content list of one home-feed node, creating its adapter and presenter from the base
 * fragment's node and isChannel values. It listens on the default EventBus only while visible, and
 * calls onLoadFailed when a NodeEvent for its own node arrives. When hidden and not a channel, it
 * posts a target event built from itself. A user-state listener is held from view creation until
 * the view is destroyed.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.normal;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.event.NodeEvent;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContFragment;
import com.galnonia.newsapp.ui.main.fragment.home.content.normal.adapter.HomeNormContAdapter;

import user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeNormContFragment extends HomeBaseContFragment<HomeNormContAdapter, HomeNormContContract.HomeNormContPresenter> implements HomeNormContContract.HomeNormContView, UserManager.UserStateListener {
    /**
     * Stores the node in the arguments Bundle under key_node_object, so that key string must match
     * wherever the arguments are read back.
     */
    public static HomeNormContFragment newInstance(NodeObject object) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_node_object", object);
        HomeNormContFragment fragment = new HomeNormContFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void renderChannelCont(ChannelContList data) {

    }

    @Override
    protected HomeNormContAdapter createAdapter(ChannelContList object) {
        return new HomeNormContAdapter(getContext(), object, node);
    }

    @Override
    protected HomeNormContContract.HomeNormContPresenter createPresenter() {
        // The presenter gets this fragment as its view, together with the node and the isChannel
        // flag.
        return new HomeNormContPresenterImpl(this, node, isChannel);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Unregistering here pairs with the register call in onSupportVisible, so NodeEvents reach
        // sameNodeClick only while the fragment is visible.
        EventBus.getDefault().unregister(this);

        if (!isChannel) {
            EventBus.getDefault().post(EventFactory.createTargetEvent(this));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().register(this);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserManager.registerUserStateListener(this);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe
    public void sameNodeClick(NodeEvent event) {
        // Compares by reference, so only the very same NodeObject instance triggers onLoadFailed;
        // an equal but separate object is ignored.
        if (event.node == node) {
            onLoadFailed();
        }
    }

    @Override
    protected void handleData(boolean isFinish, ChannelContList object) {
        super.handleData(isFinish, object);
    }


    @Override
    public void userStateChange(boolean logined) {
    }

    @Override
    public void setupAdapter(ChannelContList object) {
        super.setupAdapter(object);
        // After the base setup, keeps the list the adapter was built from in the inherited
        // contList field.
        contList = object;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so the listener is held only for the lifetime
        // of the view.
        UserManager.unregisterUserStateListener(this);
    }
}

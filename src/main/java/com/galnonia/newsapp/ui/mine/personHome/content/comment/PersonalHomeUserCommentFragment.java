/*
 * Shows one user's comments as a swipe-refreshable list inside the personal home page. newInstance
 * packs the node object and user info into the arguments, and initData reads them back. The
 * adapter and the presenter are then built from those fields. Nested scrolling is turned on so the
 * list can scroll along with an enclosing scrolling container.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.comment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.UserCommentListData;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment;
import com.galnonia.newsapp.ui.mine.personHome.content.comment.adapter.PersonalHomeUserCommentAdapter;

/**
 * 个人中心 - 用户评论
 */
public class PersonalHomeUserCommentFragment extends RecyclerFragment<UserCommentListData, PersonalHomeUserCommentAdapter, UserCommentContract.UserCommentPresenter> implements UserCommentContract.UserCommentView {
    protected UserInfo userInfo;
    protected NodeObject nodeObject;

    public static PersonalHomeUserCommentFragment newInstance(NodeObject nodeObject, UserInfo userInfo) {
        Bundle args = new Bundle();
        // These keys must match the ones initData reads.
        args.putParcelable("key_node_object", nodeObject);
        args.putParcelable("key_user_info", userInfo);

        PersonalHomeUserCommentFragment fragment = new PersonalHomeUserCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // User info is read without a check; the node object is required, and a missing one aborts
        // with a RuntimeException.
        userInfo = getArguments().getParcelable("key_user_info");

        nodeObject = getArguments().getParcelable("key_node_object");
        if (nodeObject == null) {
            throw new RuntimeException("HomeBaseContFragment getArguments().getParcelable(BundleCommon.Key.KEY_NODE_OBJECT) == null");
        }
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);

        //  开启嵌套滚动
        refreshLayout.setNestedScrollingEnabled(true);
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        // Opts out of immersion bar setup.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r_recycler_bar_swipe_back;
    }

    @Override
    protected PersonalHomeUserCommentAdapter createAdapter(UserCommentListData firstPage) {
        // Builds the adapter from the first page plus the node object and user info read in
        // initData.
        return new PersonalHomeUserCommentAdapter(getContext(), firstPage, nodeObject, userInfo);
    }

    @Override
    protected UserCommentContract.UserCommentPresenter createPresenter() {
        // Passes the user info so the presenter can take the user id it queries by.
        return new UserCommentListPresenter(this, userInfo);
    }
}

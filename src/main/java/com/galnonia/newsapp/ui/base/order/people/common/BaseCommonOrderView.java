/*
 * A follow-button container that inflates a subclass layout and, for a given user, shows at most
 * one of three child order views, picked by FlagChecks. Every constructor ends in initView, which
 * calls the abstract getLayout while the base constructor is still running. Subclasses must
 * therefore return a constant rather than read their own fields, which are not yet initialized.
 * setOrderState stores the user and refreshes the view, and setOnCardOrderListener reads that
 * stored user to pick the matching child. That listener call has to come after setOrderState,
 * because refreshOrderView clears the listeners of all three children.
 */
package com.galnonia.newsapp.ui.base.order.people.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.order.people.jiupaihao.JiuPaiHaoOrderView;
import com.galnonia.newsapp.ui.base.order.people.jizhe.JiZheOrderView;
import com.galnonia.newsapp.ui.base.order.people.yonghu.YongHuOrderView;
import com.galnonia.newsapp.util.FlagChecks;

import listener.OnCardOrderListener;

/**
 * 普通的关注View的基类
 */
public abstract class BaseCommonOrderView extends FrameLayout {
    /**
     * These views are set by bindViews from the inflated layout. That layout must contain these
     * ids with these types, because refreshOrderView and clearListeners use the views directly.
     */
    public YongHuOrderView yongHuOrderView;

    public JiZheOrderView jiZheOrderView;

    public JiuPaiHaoOrderView jiuPaiHaoOrderView;

    public FrameLayout orderContainer;

    // 当前的数据
    UserInfo currentUser;


    public BaseCommonOrderView(@NonNull Context context) {
        this(context, null);
    }

    public BaseCommonOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommonOrderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }


    private void initView() {
        // The parent is passed only so that FrameLayout params are generated for the root; addView
        // then attaches it.
        View rootView = LayoutInflater.from(getContext()).inflate(getLayout(), this, false);

        addView(rootView);

        // bindViews searches this whole view tree, not only rootView.
        bindViews(this);
    }

    protected abstract int getLayout();

    public void bindViews(View view) {
        jiZheOrderView = view.findViewById(R.id.l8);
        yongHuOrderView = view.findViewById(R.id.fm);
        jiuPaiHaoOrderView = view.findViewById(R.id.s8);

        orderContainer = view.findViewById(R.id.c1);
    }

    public void clearListeners() {
        jiZheOrderView.setOnCardOrderListener(null);
        yongHuOrderView.setOnCardOrderListener(null);
        jiuPaiHaoOrderView.setOnCardOrderListener(null);
    }

    public void refreshOrderView(UserInfo userInfo, ListContObject listContObject) {
        // 隐藏所有的关注按钮
        jiZheOrderView.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE, so the hidden buttons keep their space in the layout.
        yongHuOrderView.setVisibility(View.INVISIBLE);
        jiuPaiHaoOrderView.setVisibility(View.INVISIBLE);

        // A user that fails the follow check keeps all three children hidden and their listeners
        // untouched.
        if (FlagChecks.isUnsupportFollow(userInfo)) {
            return;
        }

        clearListeners();

        // The checks run in this order, so a user passing both isUserType3 and isUserType2 gets
        // jiZheOrderView; any other user falls through to yongHuOrderView.
        if (FlagChecks.isUserType3(userInfo)) {
            jiZheOrderView.setVisibility(View.VISIBLE);
            jiZheOrderView.bindData(userInfo, listContObject);
        } else if (FlagChecks.isUserType2(userInfo)) {
            jiuPaiHaoOrderView.setVisibility(View.VISIBLE);
            jiuPaiHaoOrderView.bindData(userInfo, listContObject);
        } else {
            yongHuOrderView.setVisibility(View.VISIBLE);
            yongHuOrderView.bindData(userInfo, listContObject);
        }
    }

    public void setOnCardOrderListener(OnCardOrderListener onItemClickListener) {
        // Only the chosen child receives the listener; the other two keep what they had, which is
        // null right after a refresh.
        if (FlagChecks.isUserType3(currentUser)) {
            jiZheOrderView.setOnCardOrderListener(onItemClickListener);
        } else if (FlagChecks.isUserType2(currentUser)) {
            jiuPaiHaoOrderView.setOnCardOrderListener(onItemClickListener);
        } else {
            yongHuOrderView.setOnCardOrderListener(onItemClickListener);
        }
    }

    public void setOrderState(UserInfo userInfo) {
        this.currentUser = userInfo;


        // No ListContObject is passed, so the visible child is bound with null.
        refreshOrderView(userInfo, null);
    }

}

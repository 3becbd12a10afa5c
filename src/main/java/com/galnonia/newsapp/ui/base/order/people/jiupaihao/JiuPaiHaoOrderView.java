/*
 * Order button view whose hook overrides all route to the shared JiuPaiHaoOrderProvider singleton,
 * so every such view reads one order state per user. BaseUserOrderView drives these hooks, and
 * this class only picks the provider they go to.
 */
package com.galnonia.newsapp.ui.base.order.people.jiupaihao;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.order.people.base.BaseUserOrderView;
import com.galnonia.newsapp.ui.base.order.people.base.OrderStateListener;

import io.reactivex.Observable;

public class JiuPaiHaoOrderView extends BaseUserOrderView {
    public JiuPaiHaoOrderView(@NonNull Context context) {
        super(context);
    }

    public JiuPaiHaoOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JiuPaiHaoOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Observable<OrderResult> requestOrder(UserInfo userInfo) {
        // Passes the inherited contentObject as the list item and false for successVibrate. A null
        // user comes back as an empty stream from the provider.
        return JiuPaiHaoOrderProvider.getInstance().orderUser(userInfo, contentObject, false);
    }

    @Override
    protected boolean isOrdered(UserInfo userInfo) {
        return JiuPaiHaoOrderProvider.getInstance().isOrdered(userInfo);
    }

    @Override
    protected boolean isOrderFailed(UserInfo userInfo) {
        // The failed state here is taken from the provider's isPending check.
        return JiuPaiHaoOrderProvider.getInstance().isPending(userInfo);
    }

    @Override
    protected boolean isOrderLoading(UserInfo userInfo) {
        return JiuPaiHaoOrderProvider.getInstance().isLoading(userInfo);
    }

    @Override
    protected void registerListener(OrderStateListener listener) {
        // Pair each call with unregisterListener, since the provider is a static singleton that
        // outlives any one view.
        JiuPaiHaoOrderProvider.getInstance().addListener(listener);
    }

    @Override
    protected void unregisterListener(OrderStateListener listener) {
        JiuPaiHaoOrderProvider.getInstance().removeListener(listener);
    }

}

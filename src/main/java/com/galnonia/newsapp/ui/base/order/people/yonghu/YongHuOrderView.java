/*
 * Order button view whose overridden hooks all go to the shared YongHuOrderProvider singleton. As
 * a result, every such view reflects one order state per user. BaseUserOrderView invokes these
 * hooks, and this class only chooses the provider.
 */
package com.galnonia.newsapp.ui.base.order.people.yonghu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.order.people.base.BaseUserOrderView;
import com.galnonia.newsapp.ui.base.order.people.base.OrderStateListener;

import io.reactivex.Observable;

public class YongHuOrderView extends BaseUserOrderView {
    public YongHuOrderView(@NonNull Context context) {
        super(context);
    }

    public YongHuOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YongHuOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Observable<OrderResult> requestOrder(UserInfo userInfo) {
        // Uses the inherited contentObject as the list item and passes false for successVibrate.
        // The provider returns an empty stream for a null user.
        return YongHuOrderProvider.getInstance().orderUser(userInfo, contentObject, false);
    }

    @Override
    protected boolean isOrdered(UserInfo userInfo) {
        return YongHuOrderProvider.getInstance().isOrdered(userInfo);
    }

    @Override
    protected boolean isOrderFailed(UserInfo userInfo) {
        // The failed state comes from the provider's isPending check.
        return YongHuOrderProvider.getInstance().isPending(userInfo);
    }

    @Override
    protected boolean isOrderLoading(UserInfo userInfo) {
        return YongHuOrderProvider.getInstance().isLoading(userInfo);
    }

    @Override
    protected void registerListener(OrderStateListener listener) {
        // Match each call with unregisterListener, because the static singleton provider lives
        // longer than any single view.
        YongHuOrderProvider.getInstance().addListener(listener);
    }

    @Override
    protected void unregisterListener(OrderStateListener listener) {
        YongHuOrderProvider.getInstance().removeListener(listener);
    }

}

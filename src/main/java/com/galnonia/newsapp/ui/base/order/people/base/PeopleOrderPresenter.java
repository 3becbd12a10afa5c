/*
 * Tracks follow and unfollow requests and keeps a session-local follow state that takes priority
 * over the flag carried by each UserInfo. followUser marks the user as loading and builds the
 * request. On each result, handleOrderResult moves the id between the pending, ordered and
 * cancelled lists, shows a toast, posts an AttentionNumEvent and clears the loading mark; errors
 * and disposal only clear the mark. Views read isPending, isOrdered and isLoading to draw a
 * button, and each change is pushed to listeners held through weak references. On logout all four
 * lists are emptied before listeners are told.
 */
package com.galnonia.newsapp.ui.base.order.people.base;

import android.text.TextUtils;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.event.AttentionNumEvent;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.util.AppUtils;
import com.galnonia.newsapp.util.FlagChecks;

import user.UserManager;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注处理，对用户关注和取消关注的处理
 */

public abstract class PeopleOrderPresenter implements UserManager.UserStateListener {
    /**
     * Ids followed in this session, newest first. markPending adds them here, and isPending
     * returns true for an id found here unless the user's flag passes isOrderType2.
     */
    protected ArrayList<String> pendingUserIds = new ArrayList<>();

    /**
     * Ids whose reply passed isOrderType2, newest first. markOrdered fills this list and isOrdered
     * reads it.
     */
    protected ArrayList<String> orderedUserIds = new ArrayList<>();

    /**
     * Ids unfollowed in this session, newest first. An id here makes isPending and isOrdered
     * return false unless the id is also in that method's own list.
     */
    protected ArrayList<String> cancelledUserIds = new ArrayList<>();

    // 关注中
    protected ArrayList<String> loadingUserIds = new ArrayList<>();

    // 关注状态监听
    protected List<WeakReference<OrderStateListener>> listeners = new ArrayList<>();

    /*
     * 处理关注和取消关注状态的方法
     * */

    private void handleOrderResult(String userId, String orderType, boolean showSuccessToast, OrderResult orderResult) throws Exception {
        // A reply is handled in one of three ways. If isOrder passes isOrderType2, the user is
        // recorded as ordered and the new attend count is posted. Otherwise a success code updates
        // the lists by orderType, toasts and posts the count. Any other reply only toasts.
        // Whichever branch runs, the loading mark is cleared and listeners receive the reply's
        // isOrder.
        String isOrder = orderResult.getIsOrder();
        if (FlagChecks.isOrderType2(isOrder)) {
            markOrdered(userId);
            EventBus.getDefault().post(new AttentionNumEvent(orderResult.getAttendCount()));
        } else if (FlagChecks.isSuccessCode(orderResult)) {
            // Unlike the ordered branch, this step changes the lists only while a user is logged
            // in.
            updateOrderLists(userId, orderType);

            // With showSuccessToast true, the toast appears only when AppUtils.vibrate2() returns
            // false; with it false, the toast is always attempted. showOrderToast still requires a
            // login in both cases.
            if (showSuccessToast) {
                if (!AppUtils.vibrate2()) {
                    showOrderToast(orderType);
                }
            } else {
                showOrderToast(orderType);
            }

            EventBus.getDefault().post(new AttentionNumEvent(orderResult.getAttendCount()));
        } else {
            // A non-empty server desc is used instead of the local fallback text, but only while
            // logged in.
            if (!TextUtils.isEmpty(orderResult.getDesc())) {
                if (UserManager.isLogin()) {
                    ToastUtil.showToast(orderResult.getDesc());
                }
            } else {
                showCancelToast(orderType);

            }
        }
        clearLoadingAndNotify(userId, isOrder);
    }

    /**
     * Puts userId at the front of pendingUserIds unless it is already there, then removes every
     * copy from cancelledUserIds. orderedUserIds is left as it is.
     */
    public void markPending(String userId) {
        boolean isInPending = false;
        for (String pendingUserId : this.pendingUserIds) {
            if (TextUtils.equals(pendingUserId, userId)) {
                isInPending = true;
            }
        }

        if (!isInPending) {
            this.pendingUserIds.add(0, userId);
        }

        Iterator<String> iterator = this.cancelledUserIds.iterator();
        while (iterator.hasNext()) {
            String cancelUserId = iterator.next();
            if (TextUtils.equals(userId, cancelUserId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Uses the same insert-at-front rule for orderedUserIds. The id is also removed from
     * pendingUserIds but not from cancelledUserIds.
     */
    public void markOrdered(String userId) {
        boolean isInOrdered = false;
        for (String orderedUserId : this.orderedUserIds) {
            if (TextUtils.equals(orderedUserId, userId)) {
                isInOrdered = true;
            }
        }

        if (!isInOrdered) {
            this.orderedUserIds.add(0, userId);
        }

        Iterator<String> iterator = this.pendingUserIds.iterator();
        while (iterator.hasNext()) {
            String pendingUserId = iterator.next();
            if (TextUtils.equals(userId, pendingUserId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Adds userId here and strips it from both other lists. Afterwards isPending and isOrdered
     * reach the cancelled check and return false, unless the user's flag already forces false
     * earlier.
     */
    public void markCancelled(String userId) {
        boolean isInCancelled = false;
        for (String cancelledUserId : this.cancelledUserIds) {
            if (TextUtils.equals(cancelledUserId, userId)) {
                isInCancelled = true;
            }
        }

        if (!isInCancelled) {
            this.cancelledUserIds.add(0, userId);
        }

        Iterator<String> iterator = this.pendingUserIds.iterator();
        while (iterator.hasNext()) {
            String pendingUserId = iterator.next();
            if (TextUtils.equals(userId, pendingUserId)) {
                iterator.remove();
            }
        }

        Iterator<String> orderedIterator = orderedUserIds.iterator();
        while (orderedIterator.hasNext()) {
            String orderedUserId = orderedIterator.next();
            if (TextUtils.equals(userId, orderedUserId)) {
                orderedIterator.remove();
            }
        }
    }

    /**
     * No duplicate check is made, so two calls for one id leave two entries; clearLoadingAndNotify
     * removes them together. Listeners are called with an empty isOrder.
     */
    protected void startLoading(String userId) {
        this.loadingUserIds.add(userId);
        notifyStateChanged(userId);
    }

    /**
     * "1" is the type sent with cancel=false and marks pending. Any other value, including "2",
     * marks cancelled.
     */
    protected void updateOrderLists(String userId, String orderType) {
        if (UserManager.isLogin()) {
            if (TextUtils.equals(orderType, "1")) {
                markPending(userId);
            } else {
                markCancelled(userId);
            }
        }
    }

    /*
     * 订阅/取消订阅网络请求
     * */

    protected Observable<OrderResult> buildFollowRequest(String followUserId, String orderType) {
        // Both known types call followUser with the same two keys and differ only in the cancel
        // flag. Any other orderType yields Observable.empty(), which completes without reaching
        // doOnNext.
        Observable<OrderResult> orderResultObservable = null;
        if (TextUtils.equals(orderType, "1")) {
            Map<String, Object> map = new HashMap<>(2);
            map.put("followUserId", followUserId);
            map.put("cancel", false);

            orderResultObservable = ApiClient.getInstance().create(PaperService.class).followUser(map).compose(RxCacheHelper.defaultTransformer());
        } else if (TextUtils.equals(orderType, "2")) {
            Map<String, Object> map = new HashMap<>(2);
            map.put("followUserId", followUserId);
            map.put("cancel", true);

            orderResultObservable = ApiClient.getInstance().create(PaperService.class).followUser(map).compose(RxCacheHelper.defaultTransformer());
        }

        return orderResultObservable == null ? Observable.empty() : orderResultObservable;
    }

    public Observable<OrderResult> orderUser(UserInfo userInfo, ListContObject lco, boolean showSuccessToast) {
        // The follow state is toggled: a user currently shown as pending or ordered is sent "2"
        // (cancel=true), anyone else "1". A null userInfo returns an empty Observable and leaves
        // the loading list alone.
        if (userInfo == null) {
            return Observable.empty();
        }

        return followUser(userInfo.getUserId(), isPending(userInfo) || isOrdered(userInfo) ? "2" : "1", showSuccessToast);
    }

    public Observable<OrderResult> followUser(String userId, String orderType, boolean showSuccessToast) {
        // The loading mark is added when followUser is called, before any subscription. Only the
        // doOnNext, doOnError and doOnDispose hooks below remove it.
        startLoading(userId);

        // delay() runs on RxJava's default computation scheduler even with a zero delay. The cache
        // transformer is applied here a second time, after the one inside buildFollowRequest.
        return buildFollowRequest(userId, orderType)
                .delay(0L, TimeUnit.MILLISECONDS)
                .compose(RxCacheHelper.defaultTransformer())
                .doOnNext(orderResult -> handleOrderResult(userId, orderType, showSuccessToast, orderResult))
                .doOnError(throwable -> onOrderError(userId, throwable))
                .doOnDispose(() -> onOrderDisposed(userId));
    }

    /*
     * 关注状态判断的方法
     * */

    public boolean isPending(UserInfo userInfo) {
        // The checks run in priority order. An isOrderType2 flag gives false, then membership in
        // pendingUserIds gives true, then membership in cancelledUserIds gives false, and
        // otherwise isOrderType1 on the flag decides. Example: a user whose flag passes
        // isOrderType1 but who was unfollowed this session is found in cancelledUserIds and gets
        // false.
        if (FlagChecks.isOrderType2(userInfo.getIsOrder())) {
            return false;
        } else {
            for (String pendingUserId : this.pendingUserIds) {
                if (TextUtils.equals(pendingUserId, userInfo.getUserId())) {
                    return true;
                }
            }

            for (String cancelledUserId : this.cancelledUserIds) {
                if (TextUtils.equals(cancelledUserId, userInfo.getUserId())) {
                    return false;
                }
            }

            return FlagChecks.isOrderType1(userInfo.getIsOrder());
        }
    }

    public boolean isOrdered(UserInfo userInfo) {
        // This mirrors isPending with the roles swapped: an isOrderType1 flag forces false,
        // orderedUserIds and then cancelledUserIds are checked, and isOrderType2 is the fallback.
        if (FlagChecks.isOrderType1(userInfo.getIsOrder())) {
            return false;
        } else {
            for (String orderedUserId : this.orderedUserIds) {
                if (TextUtils.equals(orderedUserId, userInfo.getUserId())) {
                    return true;
                }
            }

            for (String cancelledUserId : this.cancelledUserIds) {
                if (TextUtils.equals(cancelledUserId, userInfo.getUserId())) {
                    return false;
                }
            }

            return FlagChecks.isOrderType2(userInfo.getIsOrder());
        }
    }

    public boolean isLoading(UserInfo userInfo) {
        // Linear scan that is true from startLoading until the id is cleared.
        for (String loadingUserId : this.loadingUserIds) {
            if (TextUtils.equals(loadingUserId, userInfo.getUserId())) {
                return true;
            }
        }

        return false;
    }

    public void notifyStateChanged(String userId) {
        // The empty isOrder is also what clearLoading passes; only handleOrderResult hands
        // listeners a server isOrder.
        notifyListeners(userId, "");
    }

    public void notifyListeners(String userId, String isOrder) {
        // Cleared weak references are skipped but stay in the list. A BaseFragment listener is
        // called only while isAdded() is true. followSuccess is passed as true on every call,
        // including error paths.
        Iterator<WeakReference<OrderStateListener>> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<OrderStateListener> weakReference = iterator.next();

            if (weakReference.get() != null) {
                if (weakReference.get() instanceof BaseFragment) {
                    if (((BaseFragment) weakReference.get()).isAdded()) {
                        weakReference.get().onFollowStateChanged(userId, isOrder, true);
                    } else {
                        Logger.log("fragment not attach to activity");
                    }
                } else {
                    weakReference.get().onFollowStateChanged(userId, isOrder, true);
                }
            }
        }
    }

    /**
     * On login, listeners are only informed. On logout, all four lists are cleared first, so
     * isPending and isOrdered fall back to each UserInfo flag before listeners redraw.
     */
    @Override
    public void userStateChange(boolean isLogin) {
        if (isLogin) {
            Iterator<WeakReference<OrderStateListener>> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                WeakReference<OrderStateListener> weakReference = iterator.next();
                if (weakReference.get() != null) {
                    weakReference.get().onLoginStateChanged(true);
                }
            }
        } else {
            this.pendingUserIds.clear();
            this.orderedUserIds.clear();
            this.cancelledUserIds.clear();
            this.loadingUserIds.clear();

            Iterator<WeakReference<OrderStateListener>> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                WeakReference<OrderStateListener> weakReference = iterator.next();
                if (weakReference.get() != null) {
                    weakReference.get().onLoginStateChanged(false);
                }
            }
        }
    }

    protected void clearLoading(String userId) {
        clearLoadingAndNotify(userId, "");
    }

    protected void clearLoadingAndNotify(String userId, String isOrder) {
        Iterator<String> iterator = this.loadingUserIds.iterator();
        while (iterator.hasNext()) {
            String loadingUserId = iterator.next();
            if (TextUtils.equals(userId, loadingUserId)) {
                iterator.remove();
            }
        }
        notifyListeners(userId, isOrder);
    }

    /**
     * Used for a non-success reply with no desc. It is shown only while logged in, and the
     * resource is chosen by whether orderType is "1".
     */
    protected void showCancelToast(String orderType) {
        if (UserManager.isLogin()) {
            if (TextUtils.equals(orderType, "1")) {
                ToastUtil.showToastRes(R.string.Q5);
            } else {
                ToastUtil.showToastRes(R.string.O5);
            }
        }
    }

    /**
     * Success toast, also limited to a logged-in user, with the resource chosen by orderType in
     * the same way.
     */
    protected void showOrderToast(String orderType) {
        if (UserManager.isLogin()) {
            if (TextUtils.equals(orderType, "1")) {
                ToastUtil.showToastRes(R.string.P5);
            } else {
                ToastUtil.showToastRes(R.string.N5);
            }
        }
    }

    /**
     * No duplicate check is made, so a listener added twice is called twice per change until
     * removeListener drops both entries.
     */
    public void addListener(OrderStateListener listener) {
        this.listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(OrderStateListener listener) {
        // Removes every entry for this listener and, on the same pass, any entry whose referent
        // has been collected.
        Iterator<WeakReference<OrderStateListener>> iterator = this.listeners.listIterator();
        while (iterator.hasNext()) {

            WeakReference<OrderStateListener> listenerWeakReference = iterator.next();
            if (listenerWeakReference.get() == null || listenerWeakReference.get() == listener) {
                iterator.remove();
            }
        }
    }

    private void onOrderError(String userId, Throwable throwable) throws Exception {
        // The error and disposal paths only clear the loading mark. Lists, toasts and the count
        // event stay as they were.
        clearLoading(userId);
    }

    private void onOrderDisposed(String userId) throws Exception {
        clearLoading(userId);
    }

    protected abstract String getSourceType();
}

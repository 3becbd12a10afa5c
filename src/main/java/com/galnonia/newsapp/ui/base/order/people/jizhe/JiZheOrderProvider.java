/*
 * Lazily creates one shared order presenter for its source type and registers it with UserManager
 * once, when it is built. Requests pass a null-user guard before reaching PeopleOrderPresenter,
 * and getSourceType returns the fixed string that separates this provider from the other two.
 */
package com.galnonia.newsapp.ui.base.order.people.jizhe;

import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.order.people.base.PeopleOrderPresenter;

import user.UserManager;
import io.reactivex.Observable;

public class JiZheOrderProvider extends PeopleOrderPresenter {
    /**
     * Volatile so the unsynchronized first check in getInstance never sees a partly constructed
     * object.
     */
    protected static volatile JiZheOrderProvider instance = null;

    private JiZheOrderProvider() {
        //注册单例监听
        UserManager.register(this);
    }

    public static JiZheOrderProvider getInstance() {
        if (instance == null) {
            synchronized (JiZheOrderProvider.class) {
                if (instance == null) {
                    instance = new JiZheOrderProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<OrderResult> orderUser(UserInfo userInfo, ListContObject lco, boolean successVibrate) {
        if (userInfo == null) {
            // An empty Observable completes without a result or an error, so a null user never
            // reaches the base presenter.
            return Observable.empty();
        }
        return super.orderUser(userInfo, lco, successVibrate);
    }

    @Override
    protected String getSourceType() {
        return "3";
    }
}

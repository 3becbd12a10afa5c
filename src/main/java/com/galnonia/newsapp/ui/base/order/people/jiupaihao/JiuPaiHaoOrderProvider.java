/*
 * Lazily creates one shared order presenter for its source type and registers it with UserManager
 * once, when it is created. Order requests pass a null-user check and then go to
 * PeopleOrderPresenter, and getSourceType gives the fixed string that sets this provider apart
 * from the other two.
 */
package com.galnonia.newsapp.ui.base.order.people.jiupaihao;

import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.order.people.base.PeopleOrderPresenter;

import user.UserManager;
import io.reactivex.Observable;

public class JiuPaiHaoOrderProvider extends PeopleOrderPresenter {
    /**
     * Volatile so the double-checked read in getInstance never sees a partly built instance.
     */
    protected static volatile JiuPaiHaoOrderProvider instance = null;

    private JiuPaiHaoOrderProvider() {
        //注册单例监听
        UserManager.register(this);
    }

    public static JiuPaiHaoOrderProvider getInstance() {
        if (instance == null) {
            synchronized (JiuPaiHaoOrderProvider.class) {
                if (instance == null) {
                    instance = new JiuPaiHaoOrderProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<OrderResult> orderUser(UserInfo userInfo, ListContObject lco, boolean successVibrate) {
        if (userInfo == null) {
            // A null user gets an empty Observable, which completes with no result and no error,
            // so the base presenter never receives null.
            return Observable.empty();
        }
        return super.orderUser(userInfo, lco, successVibrate);
    }

    @Override
    protected String getSourceType() {
        return "2";
    }
}

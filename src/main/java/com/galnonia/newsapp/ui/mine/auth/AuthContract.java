/*
 * Pairs the third-party sign-in view, which receives the returned user info, with the presenter
 * that submits the sign-in parameter map.
 */
package com.galnonia.newsapp.ui.mine.auth;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.bean.MineUsers;

import java.util.Map;

public interface AuthContract {
    interface AuthView extends PageView {

        void onUserInfo(MineUsers mineUsers);
    }

    interface AuthPresenter extends Presenter {
        void accreditLogin(Map<String, String> map);
    }
}

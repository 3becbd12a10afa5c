/*
 * Pairs the account-security presenter and view. The presenter sends binding, bind confirmation,
 * user edits and logout as string maps. The view receives the matching results: user info, bind
 * and unbind results with a type string, edit and logout success, and a bind confirmation that
 * carries the original request body.
 */
package com.galnonia.newsapp.ui.mine.accountsecurity;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.MineUsers;

import java.util.Map;

public interface AccountSecurityContract {

    interface AccountSecurityPresenter extends Presenter {
        void bindAccount(Map<String, String> body, String userInfo);

        void editUser(Map<String, String> body);

        void logoutRequest(Map<String, String> body);

        void bindAccountConfirm(Map<String, String> body, String userInfo, String code);
    }

    interface AccountSecurityView extends PageView {
        void showUserInfo(MineUsers mineUsers);

        void showBindResult(boolean isBinding, String type);

        void showEditSuccess();

        void showUnbindResult(boolean isUnbind, String type);

        void showLogoutSuccess();

        void showBindConfirm(Map<String, String> body, String thirdInfo, MineUsers mineUsers);
    }
}

/*
 * Contract between the profile page and its presenter. The view submits edited fields or a picked
 * avatar Uri, and the presenter reports loaded user data, a successful edit or a back request.
 */
package com.galnonia.newsapp.ui.mine.userinfo;

import android.net.Uri;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.MineUsers;

import java.util.Map;

/**
 * 个人资料
 *
 */
public interface UserInfoContract {

    interface UserInfoPresenter extends Presenter {

        /**
         * 修改用户信息
         */
        void submitEdit(Map<String, String> params);

        void uploadAvatar(Uri uri);
    }

    interface UserInfoView extends PageView {

        /**
         * 修改信息成功
         */
        void onEditSuccess();

        void onBackRequested();

        /**
         * 数据加载成功
         */
        void onUserInfoLoaded(MineUsers mineUsers);

    }
}

/*
 * Contract for the single-field edit page. The view hands a parameter map to the presenter, which
 * calls onChangeSuccess once the server accepts it.
 */
package com.galnonia.newsapp.ui.mine.userinfo.change;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;

import java.util.Map;

/**
 * 个人中心，修改个人信息契约类
 *
 */
public interface ChangeContract {

    interface ChangePresenter extends Presenter {
        /**
         * 修改个人信息
         */
        void submitChange(Map<String, String> params);
    }

    interface ChangeView extends PageView {

        /**
         * 修改成功回调接口
         */
        void onChangeSuccess();
    }

}

/*
 * Contract for the personal home page: the view renders a PersonalHome result, and the presenter
 * adds nothing beyond the base Presenter.
 */
package com.galnonia.newsapp.ui.mine.personHome;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.bean.PersonalHome;

/**
 * @Desc: 个人中心
 */
public interface PersonalHomeContract {

    interface PersonalHomeView extends PageView {

        /**
         * 渲染结果
         *
         * @param result 返回结果
         */
        void renderPersonalHome(PersonalHome result);
    }

    interface PersonalHomePresenter extends Presenter {

    }
}

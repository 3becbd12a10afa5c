/*
 * Defines the contract between the news-detail screen and its presenter. The presenter loads a
 * detail by content id, and the view receives either the body or an error, either of which may be
 * null.
 */
package com.galnonia.newsapp.ui.web;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.body.NewsDetailBody;

import javax.annotation.Nullable;

public interface WebContract {

    interface NewsDetailView extends PageView {

        void showError(@Nullable BaseInfo info);

        void showDetail(@Nullable NewsDetailBody body);
    }

    interface NewsDetailPresenter extends Presenter {
        void  loadNewsDetail(String contId,String forwardType);
    }

}

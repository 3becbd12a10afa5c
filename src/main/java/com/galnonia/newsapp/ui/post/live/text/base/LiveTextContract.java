/*
 * Contract for the live text screen: the view receives a loaded CommentList, and the presenter
 * adds nothing to Presenter.
 */
package com.galnonia.newsapp.ui.post.live.text.base;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.bean.CommentList;

public interface LiveTextContract {

    interface LiveTextView extends PageView {
        void onDataLoaded(CommentList data);
    }

    interface LiveTextPresenterContract extends Presenter {}

}

/*
 * Pairs a view that shows a Boolean user state for content with a presenter that requests that
 * state by content id.
 */
package com.galnonia.newsapp.ui.dialog.post;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;

public interface UserStateContract {

    interface UserStateView extends PageView {

        void showUserState(Boolean userState);

    }

    interface UserStatePresenter extends Presenter {

        void requestUserState(String contId);

    }

}

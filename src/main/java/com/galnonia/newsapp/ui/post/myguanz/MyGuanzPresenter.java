/*
 * Subscribing hands showEmptyState to viewCall. That method sets the view to state 4 and then
 * calls showNodes(null).
 */
package com.galnonia.newsapp.ui.post.myguanz;

import com.galnonia.newsapp.base.BasePresenter;

public class MyGuanzPresenter extends BasePresenter<MyGuanzContract.View2> implements
        MyGuanzContract.Presenter {

    private static void showEmptyState(final MyGuanzContract.View2 view) {
        view.switchState(4);
        view.showNodes(null);
    }

    public MyGuanzPresenter(final MyGuanzContract.View2 view) {
        super(view);
    }

    @Override
    public void doSubscribe() {
        viewCall(MyGuanzPresenter::showEmptyState);
    }

    public void start() {
    }

    public void stop() {

    }
}

/*
 * Loads the next page of normal home content through the base presenter's createLoadMoreObservable
 * and hands each ChannelContList to the view's renderChannelCont. The subscription's Disposable
 * goes into mCompositeDisposable, so disposing that composite also cancels this request.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.normal;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContPresenter;

import io.reactivex.disposables.Disposable;

public class HomeNormContPresenterImpl extends HomeBaseContPresenter<HomeNormContContract.HomeNormContView> implements HomeNormContContract.HomeNormContPresenter {
    public HomeNormContPresenterImpl(HomeNormContContract.HomeNormContView view, NodeObject node, boolean isChannel) {
        super(view, node, isChannel);
    }

    @Override
    public void requestChannelCont() {
        createLoadMoreObservable().subscribe(new ApiErrorSubscriber<ChannelContList>() {

            @Override
            public void onPreExecute(@Nullable Disposable d) {
                super.onPreExecute(d);
                // onPreExecute may receive null; then nothing is tracked, and the request cannot
                // be cancelled through the composite.
                if (d != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void doNext(ChannelContList data) {
                // Each emitted page reaches the view through viewCall instead of a direct call on
                // the view.
                viewCall((view) -> renderChannelCont(data, view));
            }

            private static void renderChannelCont(ChannelContList data, HomeNormContContract.HomeNormContView view) {
                view.renderChannelCont(data);
            }
        });
    }
}

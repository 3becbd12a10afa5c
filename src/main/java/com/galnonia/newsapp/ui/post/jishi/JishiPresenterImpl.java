/*
 * Presenter for node content that reuses the load-more observable from HomeBaseContPresenter.
 * requestChannelCont subscribes to it, tracks the subscription in mCompositeDisposable and hands
 * each ChannelContList to the view's renderChannelCont through viewCall. Beyond what
 * ApiErrorSubscriber already does, it adds no loading or error handling of its own.
 */
package com.galnonia.newsapp.ui.post.jishi;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContPresenter;
import com.galnonia.newsapp.ui.main.fragment.home.content.normal.HomeNormContContract;

import io.reactivex.disposables.Disposable;

public class JishiPresenterImpl extends HomeBaseContPresenter<HomeNormContContract.HomeNormContView> implements HomeNormContContract.HomeNormContPresenter{
    public JishiPresenterImpl(HomeNormContContract.HomeNormContView view, NodeObject node, boolean fromChannel) {
        super(view, node, fromChannel);
    }

    @Override
    public void requestChannelCont() {
        createLoadMoreObservable()
                .subscribe(new ApiErrorSubscriber<ChannelContList>() {

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // A null disposable is skipped; a real one is kept with the presenter's
                        // other subscriptions.
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(ChannelContList channelContList) {
                        // viewCall wraps the update, so the list reaches the view only by that
                        // route.
                        viewCall(view -> showList(channelContList, view));
                    }

                    private static void showList(ChannelContList channelContList, HomeNormContContract.HomeNormContView view) {
                        view.renderChannelCont(channelContList);
                    }
                });
    }


}

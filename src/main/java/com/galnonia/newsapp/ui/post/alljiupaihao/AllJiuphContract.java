/*
 * Declares the view and presenter interfaces that AllJiuphFragment and AllJiuphPresenter
 * implement. They extend the shared recycler contract with a first-page reload and a way to show a
 * result code.
 */
package com.galnonia.newsapp.ui.post.alljiupaihao;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

/**
 * 全部的九派号
 */

interface AllJiuphContract {
    /**
     * reloadFirstPage reloads the first page without resetting the screen state.
     */
    interface Presenter extends RecyclerContract.RecyclerPresenter {
        void reloadFirstPage();
    }

    interface View2 extends RecyclerContract.RecyclerListView<ChannelContList> {

        void showResultCode(String resultCode);

        void showContent(ChannelContList rewardRankList);
    }

}

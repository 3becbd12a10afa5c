/*
 * Declares the contract between home-content list views, which show a ChannelContList and can be
 * refreshed, and their presenters.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.base;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

public interface HomeBaseContContract {
    interface View2 extends RecyclerContract.RecyclerListView<ChannelContList> {
        void onRefresh();
    }

    interface Presenter extends RecyclerContract.RecyclerPresenter {
    }
}

/*
 * Binds a GuanzContFragment list page to its presenter by reusing the shared recycler contract,
 * with ChannelContList as the page data type.
 */
package com.galnonia.newsapp.ui.post.myguanz.guanzcont;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

interface GuanzContContract {
    interface Presenter extends RecyclerContract.RecyclerPresenter {

    }

    interface View2 extends RecyclerContract.RecyclerListView<ChannelContList> {

    }
}

/*
 * Binds a live hall view, which renders LiveDetailPage data, to a recycler presenter that adds no
 * methods.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall;

import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract.RecyclerListView;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract.RecyclerPresenter;

public interface LiveHallContract {

    interface LiveHallViewContract extends RecyclerListView<LiveDetailPage> {}

    interface LiveHallPresenterContract extends RecyclerPresenter {}

}

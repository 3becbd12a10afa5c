/*
 * Groups the news hall view and presenter interfaces, which add nothing beyond the shared live
 * hall contracts.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.content.news;

import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallContract;

public interface NewsHallContract {

    interface NewsHallPresenterContract extends LiveHallContract.LiveHallPresenterContract {

    }

    interface NewsHallView extends LiveHallContract.LiveHallViewContract {

    }
}

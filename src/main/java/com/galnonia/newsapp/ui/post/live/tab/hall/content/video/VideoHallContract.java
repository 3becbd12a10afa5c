/*
 * Groups the video hall view and presenter interfaces, which add nothing beyond the shared live
 * hall contracts.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.content.video;

import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallContract;

public interface VideoHallContract {

    interface VideoHallPresenterContract extends LiveHallContract.LiveHallPresenterContract {

    }

    interface VideoHallView extends LiveHallContract.LiveHallViewContract {

    }
}

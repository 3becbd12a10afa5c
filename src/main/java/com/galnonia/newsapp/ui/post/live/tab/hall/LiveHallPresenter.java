/*
 * Base presenter for a live hall tab. It shows a seeded LiveDetailPage on the first subscribe, or
 * otherwise calls loadFirstPage, and leaves the request observables to subclasses.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall;

import com.galnonia.newsapp.bean.LiveData;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.bean.LiveDetailPageData;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;
import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallContract.LiveHallPresenterContract;
import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallContract.LiveHallViewContract;
import com.galnonia.newsapp.util.StringUtils;

import java.util.ArrayList;

public abstract class LiveHallPresenter<LV extends LiveHallViewContract> extends RecyclerListPresenter<LiveDetailPage, LV> implements LiveHallPresenterContract {

  protected LiveDetailPage detailPage;
  protected long lastId;

  public LiveHallPresenter(LV view, String contId, LiveDetailPage detailPage) {
    super(view);
    this.detailPage = detailPage;
    lastId = StringUtils.parseLongOrZero(contId);
  }

  /**
   * The seeded page is shown once and then nulled, so any later subscribe loads from the network.
   */
  @Override
  public void doSubscribe() {
    if (detailPage != null) {
      cacheKey = updateCacheKey(detailPage, false);
      viewCall(this::refreshView);
      detailPage = null;
    } else {
      loadFirstPage();
    }
  }

  @Override
  protected boolean isEmpty(LiveDetailPage data) {
    LiveDetailPageData news = data.getData();
    if (news != null) {
      ArrayList<LiveData> list = news.getList();
      // A missing data object or a null or zero-size list counts as empty.
      return list == null || list.size() == 0;
    }
    return true;
  }

  @Override
  protected String extractCacheKey(LiveDetailPage data) {
    LiveDetailPageData liveDetailPageData = data.getData();
    // Returns null when the page has no data object.
    return liveDetailPageData != null ? liveDetailPageData.getNextUrl() : null;
  }

  private void refreshView(LiveHallViewContract homeView) {
    // Reads detailPage, which doSubscribe clears right after the viewCall.
    dispatchData(true, detailPage, homeView);
  }
}

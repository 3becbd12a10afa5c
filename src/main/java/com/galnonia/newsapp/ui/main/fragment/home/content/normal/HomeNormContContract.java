/*
 * Pairs the normal home-content presenter and view: the presenter's requestChannelCont starts a
 * load, and the view receives the result as a ChannelContList through renderChannelCont.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.normal;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContContract;

public interface HomeNormContContract {
    interface HomeNormContPresenter extends HomeBaseContContract.Presenter {

        void requestChannelCont();
    }

    interface HomeNormContView extends HomeBaseContContract.View2 {
        void renderChannelCont(ChannelContList data);
    }
}

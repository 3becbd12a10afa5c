/*
 * Declares a view that receives a ChannelContList through showChannelList and a presenter with
 * loadData, each extending the home content contracts.
 */
package com.galnonia.newsapp.ui.post.jishi;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContContract;

public interface JishiContract {
    interface  JishiView extends HomeBaseContContract.View2{

        void showChannelList(ChannelContList contList);
    }
    interface JishiPresenter extends HomeBaseContContract.Presenter {

        void loadData();
    }
}

/*
 * Pairs the tab screen's presenter with a page view that adds one callback, showNodes, for
 * rendering node tabs.
 */
package com.galnonia.newsapp.ui.post.myguanz;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.AllNodes;

public interface MyGuanzContract {
    interface Presenter extends com.galnonia.newsapp.base.Presenter {

    }

    interface View2 extends PageView {

        void showNodes(AllNodes allNodes);
    }
}

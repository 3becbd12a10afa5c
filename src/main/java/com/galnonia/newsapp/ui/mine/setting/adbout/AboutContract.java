/*
 * Pairs an About page view, which displays a PaperAbout, with a presenter contract that adds no
 * methods.
 */
package com.galnonia.newsapp.ui.mine.setting.adbout;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.PaperAbout;

public interface AboutContract {

    interface AboutView extends PageView {
        void showAbout(PaperAbout aboutRsp);
    }

    interface AboutPresenter extends Presenter {
    }

}

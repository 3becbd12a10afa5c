/*
 * Contract for the account-cancellation screen: the presenter fetches a cancellation notice and
 * runs a cancellation check, and the view receives the notice or a BaseInfo result.
 */
package com.galnonia.newsapp.ui.mine.setting.cancellation;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.CancellationNotice;

public interface CancellationContract {

    interface CancellationView extends PageView {
        void showCancellationNotice(CancellationNotice 
        cancellationNotice);
        void showBaseInfo(BaseInfo baseInfo);
    }

    interface CancellationPresenter extends Presenter {
        void cancellationNoticeRequestUrl();
        void checkCancellation();
    }

}

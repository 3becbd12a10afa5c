/*
 * Callbacks for the verification-code register flow. RegisterView receives the results of sending
 * and checking a code and the locally made Vericodek. RegisterCodeView reports that a code was
 * sent.
 */
package com.galnonia.newsapp.ui.mine.registerNew;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.bean.CheckVerCode;
import com.galnonia.newsapp.bean.GetVerCode;
import com.galnonia.newsapp.bean.Vericodek;

public interface RegisterContract {
    interface RegisterCodeView extends Presenter{
         void showVerCodeSent(final String mobile, final String verType);
    }
    interface RegisterView extends PageView {

        void onCheckVerCodeSuccess(CheckVerCode checkVerCode);

        void onGetVerCodeSuccess(GetVerCode getVerCode);

        void onVericodeReady(Vericodek vericodek);
    }
}

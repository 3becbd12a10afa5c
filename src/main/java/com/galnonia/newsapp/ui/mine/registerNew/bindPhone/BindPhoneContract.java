/*
 * Declares the phone-binding contract: the view extends the register view with a CheckVerCode
 * callback, and the presenter adds a one-click bind request that takes mobile, user number, code,
 * token and type.
 */
package com.galnonia.newsapp.ui.mine.registerNew.bindPhone;

import com.galnonia.newsapp.bean.CheckVerCode;

public interface BindPhoneContract {

    interface View2 extends  com.galnonia.newsapp.ui.mine.registerNew.RegisterContract.RegisterView {
        void onCheckVerCode(CheckVerCode items);

    }

    interface Presenter extends com.galnonia.newsapp.base.Presenter {

        void oneClickBindMobile(String extra, String mobile, String userNo, String verCode, String token,
                                 String verType);

    }

}

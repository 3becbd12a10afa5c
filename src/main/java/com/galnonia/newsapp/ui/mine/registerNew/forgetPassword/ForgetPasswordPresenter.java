/*
 * Forgot-password presenter that takes all of its request handling from RegisterPresenter, bound
 * to a View2.
 */
package com.galnonia.newsapp.ui.mine.registerNew.forgetPassword;

import com.galnonia.newsapp.ui.mine.registerNew.RegisterPresenter;

/**
 * <b>功能描述：</b>忘记密码<br>
 */
public class ForgetPasswordPresenter extends RegisterPresenter<ForgetPasswordContract.View2>
        implements ForgetPasswordContract.Presenter {

    ForgetPasswordPresenter(ForgetPasswordContract.View2 view) {
        super(view);
    }
}

/*
 * Presenter for phone login and register that inherits everything from RegisterPresenter; its
 * constructor is package-private, so only this package can create it.
 */
package com.galnonia.newsapp.ui.mine.registerNew.phoneLoginAndRegister;

import com.galnonia.newsapp.ui.mine.registerNew.RegisterPresenter;

public class PhoneLoginAndRegisterPresenter extends RegisterPresenter<PhoneLoginAndRegisterContract.View2> implements PhoneLoginAndRegisterContract.Presenter {

    PhoneLoginAndRegisterPresenter(PhoneLoginAndRegisterContract.View2 view) {
        super(view);
    }
}

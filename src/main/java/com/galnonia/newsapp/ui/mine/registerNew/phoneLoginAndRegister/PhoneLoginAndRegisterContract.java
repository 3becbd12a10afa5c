/*
 * Contract pairing the phone login-and-register presenter with a view that is just the shared
 * register view.
 */
package com.galnonia.newsapp.ui.mine.registerNew.phoneLoginAndRegister;

import com.galnonia.newsapp.ui.mine.registerNew.RegisterContract;

public interface PhoneLoginAndRegisterContract {

    public interface Presenter extends com.galnonia.newsapp.base.Presenter {

    }

    public interface View2 extends RegisterContract.RegisterView {

    }

}

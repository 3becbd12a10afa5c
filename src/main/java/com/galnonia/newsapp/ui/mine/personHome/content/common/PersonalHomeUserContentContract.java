/*
 * Declares the view and presenter contracts for a user's content tab on the personal home page,
 * adding nothing beyond the home content base contracts.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.common;

import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContContract;

public interface PersonalHomeUserContentContract {

    interface View2 extends HomeBaseContContract.View2 {

    }

    interface Presenter extends HomeBaseContContract.Presenter {

    }
}

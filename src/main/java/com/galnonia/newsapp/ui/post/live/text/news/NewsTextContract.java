/*
 * Ties the news text screen's presenter and view to the shared live-text contracts, adding no
 * members.
 */
package com.galnonia.newsapp.ui.post.live.text.news;

import com.galnonia.newsapp.ui.post.live.text.base.LiveTextContract;

interface NewsTextContract {

    interface Presenter extends LiveTextContract.LiveTextPresenterContract {

    }

    interface View2 extends LiveTextContract.LiveTextView {

    }
}

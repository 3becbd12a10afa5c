/*
 * Ties the subject more view to a recycler list of ChannelContList pages and its presenter to the
 * shared recycler presenter contract.
 */
package com.galnonia.newsapp.ui.post.subject.more;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

interface SubjectMoreContract {

    interface View2 extends RecyclerContract.RecyclerListView<ChannelContList> {
    }

    interface Presenter extends RecyclerContract.RecyclerPresenter {
    }
}

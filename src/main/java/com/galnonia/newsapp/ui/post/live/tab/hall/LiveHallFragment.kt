/*
 * Abstract list fragment for live hall entries whose presenter type LP is produced by subclasses
 * from the fragment arguments: a string under key_cont_id and a LiveDetailPage under
 * key_cont_data. The same detail is handed to each LiveHallAdapter it creates, and a result for
 * request code 1 asks the presenter to load more.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall

import android.content.Intent
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.LiveDetailPage
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.LiveHallAdapter

abstract class LiveHallFragment<LP : LiveHallContract.LiveHallPresenterContract> : RecyclerFragment<LiveDetailPage, LiveHallAdapter, LiveHallContract.LiveHallPresenterContract>(),
    LiveHallContract.LiveHallViewContract {
    override fun shouldInitImmersionBar(): Boolean {
        return false
    }

    override fun createPresenter(): LP {
        // Throws if the fragment was created without arguments.
        val arguments = arguments!!
        return createPresenter(arguments.getString("key_cont_id"),
            arguments.getParcelable("key_cont_data"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled. It loads more when the result carries an intent
        // and RESULT is true.
        if (requestCode == 1) {
            if (data?.getBooleanExtra("RESULT", false) == true) {
                presenter!!.loadMore()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.t1
    }

    override fun createAdapter(detail: LiveDetailPage?): LiveHallAdapter {
        return LiveHallAdapter(context, detail)
    }

    protected abstract fun createPresenter(id: String?, detail: LiveDetailPage?): LP

    //重新刷新
    fun refreshAdapter() {
        // Redraws the existing rows without fetching anything; nothing happens before the adapter
        // exists.
        adapter?.notifyDataSetChanged()
    }
}

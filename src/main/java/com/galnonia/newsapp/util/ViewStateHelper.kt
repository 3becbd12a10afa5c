/*
 * Null-tolerant helpers that end the pull-to-refresh and load-more states of a SmartRefreshLayout,
 * switch a StateSwitchLayout between content and empty views, and set watermark text from stored
 * user info.
 */
package com.galnonia.newsapp.util

import app.prefs.UserPrefs
import cn.bratetia.android.library.watermark.WaterMarkView
import com.jsheng.stateswitchlayout.StateSwitchLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object ViewStateHelper {

    /**
     * Finishes only the action currently running; a null layout is a no-op.
     */
    fun finishRefreshAndLoadMore(refreshLayout: SmartRefreshLayout?) {
        if (refreshLayout == null) return
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh()
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore()
        }
    }

    fun setLoadMoreEnabledAndFinish(refreshLayout: SmartRefreshLayout?, enable: Boolean) {
        if (refreshLayout == null) return
        // setEnableLoadMore(enable) runs before finishing, whichever way the two checks go.
        refreshLayout.setEnableLoadMore(enable)
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh()
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore()
        }
    }


    /**
     * A null layout leaves the view state unchanged.
     */
    fun showContentOrEmpty(isEmpty: Boolean, layout: StateSwitchLayout?) {
        if (layout == null) return
        if (isEmpty) {
            layout.showEmpty()
        } else {
            layout.showContent()
        }
    }

    fun setWatermarkText(mWaterMarkView: WaterMarkView) {
        // 显示水印
        mWaterMarkView.setText(UserPrefs.userInfo?.strdUser?.h5Watermark ?: "示例新闻")
    }

    fun showContent(layout: StateSwitchLayout?) {
        if (layout == null) return
        layout.showContent()
    }

}

/*
 * Lets the user pick a video through a VideoPickerFragment built from the launch intent. On
 * confirm, it posts the first selection as a VideoPathEvent on the default EventBus and closes. A
 * size limit in megabytes comes from AppPrefs.welcomeInfo.activityVideoSize. When the limit is
 * set, a larger video is refused with a toast and the page stays open.
 */
package com.galnonia.newsapp.ui.publish

import android.os.Bundle
import android.view.View
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.VideoPathEvent
import com.galnonia.newsapp.lib.mediapicker.ui.VideoPickerFragment
import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity
import com.gyf.immersionbar.ImmersionBar
import app.prefs.AppPrefs
import cn.bratetia.android.toast.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus

/**
 * 所有视频列表
 */
@Route(path = "/ui/VideoPickerActivity")
class PublishVideoPickerActivity : SingleFragmentActivity<VideoPickerFragment>() {
    override fun getFragmentClass(): Class<VideoPickerFragment> = VideoPickerFragment::class.java

    override fun createFragmentInstance(): VideoPickerFragment =
        VideoPickerFragment.newInstance(intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The limit is read once in onCreate, so a change to the stored welcome info while this
        // page is open is not seen. A null value means no size check is made.
        val videoSize = AppPrefs.welcomeInfo?.activityVideoSize
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.G1)
            .statusBarDarkFont(true)
            .init()
        findViewById<View>(R.id.f4).post {
            findViewById<View>(R.id.K3).setOnClickListener { finish() }
            findViewById<View>(R.id.S3).setOnClickListener {
                val videoFragment = fragment
                val list = videoFragment?.videoAdapter?.getSelected()
                // An empty selection leaves the page open without a message.
                if (list?.size == 0) return@setOnClickListener
                val preVideoItem = list!![0]
                val preVideoSize = preVideoItem.size
                // The byte size is divided by 1024 twice before it is compared, and only a larger
                // value is refused. With a limit of 50, a 52,428,800-byte file comes to 50 and is
                // accepted.
                if (videoSize != null && preVideoSize / 1024 / 1024 > videoSize) {
                    ToastUtil.show("不支持超过".plus(videoSize).plus("MB的视频"))
                    return@setOnClickListener
                }
                EventBus.getDefault().post(VideoPathEvent(preVideoItem))
                finish()
            }
        }
    }
}

/*
 * Hosts a screen registered for route-based navigation at /strd/MeetingQrCodeActivity. After the
 * base class creates the binding, it fits the title bar under the status bar and makes the back
 * icon close the screen.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine.meeting

import android.os.Bundle
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.StBaseActivity
import com.galnonia.newsapp.databinding.ActivityMeetingQrCodeBinding
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/strd/MeetingQrCodeActivity")
class MeetingQrCodeActivity : StBaseActivity<ActivityMeetingQrCodeBinding>() {

    private val controller by lazy { MeetingQrCodeController(lifecycle) }

    override fun getGenericClass() = ActivityMeetingQrCodeBinding::class.java

    override fun getLayoutResId() = R.layout.m

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        binding?.run {
            // titleBar must be configured before init so the immersion bar applies the status bar
            // offset to the title bar.
            ImmersionBar.with(this@MeetingQrCodeActivity, false).run {
                titleBar(titleBarFromStrd.clTopBar)
                init()
            }
            titleBarFromStrd.run {
                ivBack.setOnClickListener { finish() }
            }
        }
    }
}

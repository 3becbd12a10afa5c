package com.galnonia.newsapp.ui.main.fragment.stmine.meeting

import android.os.Bundle
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.StBaseActivity
import com.galnonia.newsapp.databinding.ActivityMeetingQrCodeBinding
import com.gyf.immersionbar.m_2
import n0.d_2

@d_2(path = "/strd/MeetingQrCodeActivity")
class MeetingQrCodeActivity : StBaseActivity<ActivityMeetingQrCodeBinding>() {

    private val controller by lazy { MeetingQrCodeController(lifecycle) }

    override fun getGenericClass() = ActivityMeetingQrCodeBinding::class.java

    override fun getLayoutResId() = R.layout.m

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        // All setup is skipped when the binding is null, so neither the status bar setup nor the
        // back button is wired.
        getBinding()?.run {
            m_2.u3(this@MeetingQrCodeActivity, false).run {
                e3(titleBarFromStrd.clTopBar)
                b1()
            }
            titleBarFromStrd.run {
                // Back only closes this screen and returns no result to the caller.
                ivBack.setOnClickListener { finish() }
            }
        }
    }
}

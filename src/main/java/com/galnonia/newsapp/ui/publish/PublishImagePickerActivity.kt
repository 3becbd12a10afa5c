/*
 * Wraps an ImagePickerFragment built from the intent's extras. On confirm, it posts the first
 * selected image as a PhotoPathEvent on the default EventBus and closes, so the choice reaches
 * event subscribers rather than a setResult.
 */
package com.galnonia.newsapp.ui.publish

import android.os.Bundle
import android.view.View
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.PhotoPathEvent
import com.galnonia.newsapp.lib.mediapicker.ui.ImagePickerFragment
import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity
import org.greenrobot.eventbus.EventBus

class PublishImagePickerActivity : SingleFragmentActivity<ImagePickerFragment>() {

    override fun getFragmentClass(): Class<ImagePickerFragment> = ImagePickerFragment::class.java

    override fun createFragmentInstance(): ImagePickerFragment =
        ImagePickerFragment.newInstance(intent.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click listeners are attached in a posted runnable, so the lookups run after the
        // current message instead of during onCreate.
        findViewById<View>(R.id.F2).post {
            findViewById<View>(R.id.K3).setOnClickListener {
                finish()
            }
            findViewById<View>(R.id.S3).setOnClickListener {
                val images =
                    fragment!!.imageAdapter!!.getSelectedImages()
                // With nothing selected, the tap does nothing and the page stays open. With
                // several selected, only the first is sent.
                val item = images.firstOrNull() ?: return@setOnClickListener
                EventBus.getDefault().post(PhotoPathEvent(item))
                finish()
            }
        }
    }

}

/*
 * Hosts the publish screen. It sets up the status bar and header, then creates a PublishPresenter
 * over the binding, which does the remaining setup. Picker results with request code 100 go to the
 * presenter's addImages, and before any launch with code 100 the presenter's isPickingCover flag
 * is set. Back asks for confirmation only when the presenter reports unsaved content. The
 * presenter is released when the activity is destroyed.
 */
package com.galnonia.newsapp.ui.publish

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import cn.bratetia.android.activity.CompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityPublishBinding
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/publish/PublishActivity")
class PublishActivity : CompatActivity<ActivityPublishBinding>() {

    private var presenter: PublishPresenter? = null

    override fun getLayoutResId(): Int = R.layout.w
    override fun getGenericClass(): Class<ActivityPublishBinding> =
        ActivityPublishBinding::class.java

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        initStatusBar()
        initHeader()
        presenter =
            PublishPresenter(binding!!)
        presenter?.setup()
    }

    private fun initHeader() {
        binding?.apply {
            activityDefaultHead.back.setImageResource(R.drawable.E4)
            activityDefaultHead.back.setOnClickListener {
                // A missing presenter counts as nothing unsaved, so back then closes the page
                // without asking.
                val shouldWarn = presenter?.hasUnsavedContent() ?: false
                if (shouldWarn) {
                    AlertDialog.Builder(this@PublishActivity)
                        .setMessage("确认退出发布吗？")
                        .setPositiveButton("确认") { _, _ -> finish() }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    finish()
                }
            }
            activityDefaultHead.title.text = "上传作品"
        }
    }

    private fun initStatusBar() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.G1)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 100 with RESULT_OK is handled, so a cancelled pick or a result without data
        // leaves the presenter unchanged. Whether the list is a cover or pictures is left to the
        // presenter and the isPickingCover flag set at launch.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            data ?: return
            val images = data.getParcelableArrayListExtra<Parcelable>(
                "KEY_IMAGE_PICKER_DATA"
            )
            presenter?.addImages(images!!)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // The pictures' picker and the video's cover picker both answer to 100; only the pictures'
        // picker is handed the pictures already chosen.
        if (requestCode == 100) presenter?.isPickingCover = !intent.hasExtra("KEY_IMAGE_PICKER_ALREADY")
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * The presenter is released after the base teardown, each time the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }
}

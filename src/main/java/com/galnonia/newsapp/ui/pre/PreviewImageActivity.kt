/*
 * Shows one image from an ImageBody in a zoomable photo view and closes on any tap. The ImageBody
 * arrives in the intent under "key_image_objects". Without it, the page finishes at once. Both the
 * opening and closing transitions are turned off by passing 0, 0 to overridePendingTransition, in
 * onCreate and again in finish, so the preview appears and disappears without animation.
 */
package com.galnonia.newsapp.ui.pre

import android.os.Bundle
import android.widget.ImageView
import cn.bratetia.android.activity.SwipeCompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ImageBody
import com.galnonia.newsapp.databinding.ActivityPreviewImageBinding
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.gyf.immersionbar.ImmersionBar
import app.image.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 图片预览页，从[ImageBody]中加载源图
 */
@Route(path = "/pre/PreviewImageActivity")
class PreviewImageActivity : SwipeCompatActivity<ActivityPreviewImageBinding>() {

    override fun getLayoutResId(): Int = R.layout.v

    override fun getGenericClass(): Class<ActivityPreviewImageBinding> =
        ActivityPreviewImageBinding::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false)
            .init()
        overridePendingTransition(0, 0)
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        // A missing extra finishes the page before the binding is touched, so the binding!! below
        // is reached only with an image to load.
        val bundle = intent.getParcelableExtra<ImageBody>("key_image_objects")
        if (null == bundle) {
            finish()
            return
        }
        val options = DisplayOptions().setForceShow(true)
        ImageLoader.getInstance().displayUrlWithOptions(bundle.url, binding!!.photoView, options)
        // Taps on the photo, taps beside it inside the photo view, and clicks on the root layout
        // each finish the page, so any touch dismisses the preview.
        binding?.photoView?.setOnPhotoTapListener(object : OnPhotoTapListener {
            override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                finish()
            }
        })
        binding?.photoView?.setOnOutsidePhotoTapListener { finish() }
        binding?.root?.setOnClickListener { finish() }
    }

    /**
     * Overriding finish keeps the exit unanimated however the page closes, including through each
     * tap listener above.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}

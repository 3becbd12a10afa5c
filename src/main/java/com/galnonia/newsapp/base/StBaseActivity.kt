/*
 * Base for swipe-enabled activities whose windows get the secure flag, so their content is kept
 * out of screenshots and non-secure displays.
 */
package com.galnonia.newsapp.base

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.activity.SwipeCompatActivity

abstract class StBaseActivity<T : ViewBinding> : SwipeCompatActivity<T>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

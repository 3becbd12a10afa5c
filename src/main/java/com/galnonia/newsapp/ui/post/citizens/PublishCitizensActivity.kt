/*
 * Registers a screen under an ARouter path and gives the SwipeCompatActivity base its view-binding
 * class and layout resource. The post-creation hook adds no behaviour of its own.
 */
package com.galnonia.newsapp.ui.post.citizens

import android.os.Bundle
import cn.bratetia.android.activity.SwipeCompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityPublishCitizensBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/post/PublishCitizensCallActivity")
class PublishCitizensActivity : SwipeCompatActivity<ActivityPublishCitizensBinding>() {

    override fun getGenericClass(): Class<ActivityPublishCitizensBinding> {
        return ActivityPublishCitizensBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.x
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
    }
}

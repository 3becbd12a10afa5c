package com.galnonia.newsapp.lib.push

import android.app.Activity
import android.os.Bundle
import com.galnonia.newsapp.common.IntentKeys
import com.galnonia.newsapp.common.PageJumper

/** Opened by a tapped push notification: opens its PushBody's target, then closes. */
class PaperPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageJumper.jumpByPushBody(intent.getParcelableExtra<PushBody>(IntentKeys.pushData))
        finish()
    }
}

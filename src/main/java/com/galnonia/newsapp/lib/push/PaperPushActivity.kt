package com.galnonia.newsapp.lib.push

import android.app.Activity
import android.os.Bundle
import com.galnonia.newsapp.App
import com.galnonia.newsapp.common.IntentKeys
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.util.WelcomeGate

/**
 * Opened by a tapped push notification: hands its PushBody on, then closes. With no main screen alive the push
 * goes through the splash (start-up config, then main, then the target); while the splash shows, it waits there.
 */
class PaperPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val push = intent.getParcelableExtra<PushBody>(IntentKeys.pushData)
        if (App.needInjectWelcome() || WelcomeGate.isMainActivityAlive()) {
            PageJumper.jumpByPushBody(push)
        } else {
            PageJumper.switchToWelcomeByPush(push)
        }
        finish()
    }
}

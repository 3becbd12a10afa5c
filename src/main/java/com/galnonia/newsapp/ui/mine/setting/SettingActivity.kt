/*
 * Settings screen that links each row of its binding to another page, to a system settings screen
 * or to a cache-clearing flow, and closes itself when the user logs out. onAfterCreated builds the
 * views and registers the activity as a user state listener, which onDestroy removes. Clearing the
 * cache goes through a confirmation dialog, then an RxJava Single that deletes on the io scheduler
 * and reports back on the main thread, where the shown size is refreshed. Most rows drop rapid
 * repeat taps through ClickThrottle. The account security and feedback rows do nothing unless
 * LoginGate reports a logged-in user.
 */
package com.galnonia.newsapp.ui.mine.setting

import android.os.Bundle
import android.view.View
import app.cache.CacheManager
import app.cache.LoginGate
import com.alibaba.android.arouter.facade.annotation.Route
import user.UserManager
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.StBaseActivity
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ActivitySettingBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.DialogHelper
import com.galnonia.newsapp.util.ViewStateHelper
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/mine/SettingActivity")
class SettingActivity : StBaseActivity<ActivitySettingBinding>(), UserManager.UserStateListener {
    override fun getLayoutResId(): Int = R.layout.z

    override fun getGenericClass(): Class<ActivitySettingBinding> =
        ActivitySettingBinding::class.java

    private fun showClearCacheDialog(v: View?) {
        if (ClickThrottle.isFastClick(v?.id)) return
        // The dialog message embeds the current cache size string. On confirm the dialog is
        // dismissed at once, while the clear runs asynchronously and the size label is refreshed
        // only after it succeeds.
        DialogHelper.showNormalDialog(
            context = this,
            msg = getString(R.string.m0, CacheManager.getCacheSize())
        ) {
            clearCache {
                refreshCacheSize()
            }
            it.dismiss()
        }
    }

    /**
     * 刷新缓存大小显示
     */
    fun refreshCacheSize() {
        // The non-null assertion requires the binding to exist already; both callers, initViews
        // and the clear callback, run after creation.
        binding!!.run {
            cache.text = CacheManager.getCacheSize()
        }
    }

    private fun clearCache(onDone: () -> Unit) {
        Single.create<String> { emitter ->
            doClearCache(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                // Shows the message of the exception rethrown by doClearCache; onDone is skipped,
                // so the label keeps the old size.
                override fun onError(e: Throwable) {
                    ToastUtil.show(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(s: String) {
                    onDone.invoke()
                }
            })
    }

    /**
     * An empty string serves as the success value, and onSuccess ignores it. If clearing fails
     * while the subscriber is still attached, the failure is rethrown wrapped with only its
     * message, and Single.create turns that into onError.
     */
    private fun doClearCache(emitter: SingleEmitter<String>) {
        try {
            CacheManager.clearCache()
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                throw Exception(e.message)
            }
            emitter.onSuccess("")
        }
        emitter.onSuccess("")
    }

    /**
     * 初始化界面
     */
    private fun initViews() {
        // Dark status bar icons, with the toolbar laid out below the status bar.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .titleBar(binding!!.includedToolbar.clTopBar)
            .init()
        // Fills in the cache size before any tap can happen.
        refreshCacheSize()
        binding?.run {
            mWaterMarkView.let { ViewStateHelper.setWatermarkText(it) }

            includedToolbar.ivBack.setOnClickListener {
                finish()
            }
            includedToolbar.tvTitle.text = getString(R.string.p7)

            accountSecurity.setOnClickListener {
                if (ClickThrottle.isFastClick(it.id)) return@setOnClickListener
                // Without a logged-in user the tap ends here and no page opens.
                if (!LoginGate.isLoggedNow()) {
                    return@setOnClickListener
                }
                PageJumper.openAccountSecurity()
            }
            // The fast-click check for this row happens inside showClearCacheDialog.
            clearCache.setOnClickListener {
                showClearCacheDialog(it)
            }
            pushSetting.setOnClickListener {
                if (ClickThrottle.isFastClick(it.id)) return@setOnClickListener
                AppUtils.openNotificationSettings(this@SettingActivity)
            }
            opinionFeedback.setOnClickListener {
                if (ClickThrottle.isFastClick(it.id)) return@setOnClickListener
                if (!LoginGate.isLoggedNow()) {
                    return@setOnClickListener
                }
                PageJumper.openFeedback()
            }
            userInstructions.setOnClickListener {
                if (ClickThrottle.isFastClick(it.id)) return@setOnClickListener
                PageJumper.openUserInstruction(null, null, false)
            }
            privacySetting.setOnClickListener {
                if (ClickThrottle.isFastClick(it.id)) return@setOnClickListener
                PageJumper.openPrivacySetting()
            }
            // Unlike the other rows, this one has no fast-click guard.
            aboutThepaper.setOnClickListener {
                PageJumper.openAbout()
            }
        }
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        initViews()
        // This registration is paired with the removal in onDestroy.
        UserManager.addStateListener(this)
    }

    override fun userStateChange(isLogin: Boolean) {
        // Only a logout closes the screen; a login event leaves it open.
        if (!isLogin) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserManager.removeStateListener(this)
    }
}

package com.galnonia.newsapp.share.listener

/**
 * Handles the platform icons of a share dialog.
 */
interface ShareListener {
    fun onClickWechat()

    fun onClickWechatMoments()

    fun onClickQQ()

    fun onClickSina()

    fun onClickCopyLink() {}

    fun saveImage() {}

    fun onReset() {}

    fun onCancel() {}
}

/*
 * Shows one of several text watermarks on a card, picked by the body's type, and keeps the text of
 * types 2 and 3 in step with the network. showMark stores the body, hides every mark and then
 * shows only the one that matches the type. On attach the view registers as a network listener if
 * the stored body has type 2 or 3. Each later mobile or wifi change calls refreshVideoSize again.
 * Registration is decided from the body stored at attach time.
 */
package com.galnonia.newsapp.ui.base.waterMark

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.galnonia.newsapp.App
import com.galnonia.newsapp.body.WaterMarkBody
import com.galnonia.newsapp.databinding.NewCardWaterMarkBigLayoutBinding
import com.galnonia.newsapp.lib.network.NetUtils
import network.NetChangeListener

class NewWaterMarkCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), NetChangeListener {
  val binding: NewCardWaterMarkBigLayoutBinding =
    NewCardWaterMarkBigLayoutBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Last body given to showMark, read again on attach and on each network change.
   */
  private var body: WaterMarkBody? = null

  private fun refreshVideoSize() {
    // Does nothing unless the type is 2 or 3 and videoSize is non-empty; for example, a type 3
    // body with videoSize "12MB" shows "12MB" on mobile, and on wifi shows value instead, or "" if
    // value is null.
    if (isNetSensitive() && body != null && !TextUtils.isEmpty(body!!.videoSize)) {
      val videoSize: String =
        if (NetUtils.isMobileConnected()) {
          body!!.videoSize!!
        } else {
          body!!.value?: ""
        }
      // Type 2 writes to the videos text and type 3 to the video text, the same views showMark
      // made visible for those types.
      if (body!!.type == 2) {
        binding.videosTxt.text = videoSize
      } else {
        binding.videoTxt.text = videoSize
      }
    }
  }

  fun showMark(body: WaterMarkBody?) {
    this.body = body
    if (body == null) {
      visibility = GONE
      return
    }
    // Every mark is hidden first so a reused view never keeps the previous body's mark next to the
    // new one.
    binding.picsMark.visibility = GONE
    binding.videoMark.visibility = GONE
    binding.videosMark.visibility = GONE
    binding.grayCircleMark.visibility = GONE
    binding.redCircleMark.visibility = GONE
    binding.llSubject.visibility = GONE
    binding.llAct.visibility = GONE
    binding.llPreviewVideo.visibility = GONE
    visibility = VISIBLE
    when (body.type) {
      1 -> {
        binding.picsMark.visibility = VISIBLE
        binding.picsTxt.text = body.value
      }
      2 -> {
        binding.videosMark.visibility = VISIBLE
        binding.videosTxt.text = body.value
      }
      3 -> {
        binding.videoMark.visibility = VISIBLE
        binding.videoTxt.text = body.value
      }
      4 -> {
        binding.redCircleMark.visibility = VISIBLE
        binding.redCircleTxt.text = body.value
      }
      5 -> {
        binding.grayCircleMark.visibility = VISIBLE
        binding.grayCircleTxt.text = body.value
      }
      6 -> {
        binding.llSubject.visibility = VISIBLE
        binding.tvSubjectName.text = body.value
      }
      7 -> {
        // type 7 keeps every mark hidden
      }
      8 -> {
        binding.llPreviewVideo.visibility = VISIBLE
        binding.tvPreviewVideo.text = body.value
      }
      else -> {
        // Unknown types hide the whole card; the inner marks are already hidden above.
        visibility = GONE
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Removal on detach is unconditional, while adding depends on the body type at this moment.
    if (isNetSensitive()) {
      App.addNetChangeListener(this)
    }
    // Applies the current network state at once, since no change event may arrive while attached.
    refreshVideoSize()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    App.removeNetChangeListener(this)
  }

  private fun isNetSensitive(): Boolean {
    return body?.type == 3 || body?.type == 2
  }

  override fun onMobileConnect() {
    refreshVideoSize()
  }

  override fun onWifiConnect() {
    refreshVideoSize()
  }

  override fun onNetAllDisconnect() {
  }

  fun setBackgroundDrawableRes(@DrawableRes rid: Int) {
    binding.contentContainer.setBackgroundResource(rid)
  }
}

/*
 * Holds explanation texts for permission kinds keyed "1" to "5", and shows or removes a tip banner
 * at the top of an activity's content view. showPermissionTip inflates the banner into
 * android.R.id.content below the status bar with 15 dp side margins and plays an enter animation.
 * dismissPermissionTip finds the view with id fc, plays an exit animation and removes it when that
 * ends. The description map is filled when the object is first initialized.
 */
package com.galnonia.newsapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.collection.ArrayMap
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.DialogPermissionBinding
import com.gyf.immersionbar.ImmersionBar
import display.DisplayUtils

object PermissionTips {
  @JvmStatic
  val descriptions: ArrayMap<String, String> = ArrayMap()

  // Empty; calling it only makes sure the object is initialized.
  @JvmStatic
  fun reset() {
  }

  init {
    descriptions.apply {
      put("1", "用于推荐本地新闻、展示本地天气、发表信息时展示位置信息等场景")
      put("2", "用于拍照、拍摄视频等场景")
      put("4", "用于拍摄视频时录制声音等场景")
      put("3", "用于保存图片、上传图片或视频等场景")
      put("5", "用于为您推送新闻或互动新息、确保服务运行的稳定性等")
    }
  }

  @JvmStatic
  fun getPermissionTitle(type: String): String {
    // Unknown keys give an empty title.
    return when (type) {
      "1" -> "位置权限使用说明"
      "2" -> "相机权限使用说明"
      "3" -> "存储空间使用说明"
      "4" -> "麦克风权限使用说明"
      "5" -> "手机状态使用说明"
      else -> ""
    }
  }

  @JvmStatic
  fun showPermissionTip(fromActivity: Activity?, type: String) {
    // A null activity shows nothing.
    fromActivity ?: return
    val container: ViewGroup = fromActivity.findViewById(android.R.id.content)
    val params = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    ).also {
      // Top margin equals the status bar height so the banner starts just below it.
      it.topMargin = ImmersionBar.getStatusBarHeight(fromActivity)
      it.leftMargin = DisplayUtils.dp2px(15f, fromActivity)
      it.rightMargin = DisplayUtils.dp2px(15f, fromActivity)
    }

    val binding = DialogPermissionBinding.inflate(
      LayoutInflater.from(fromActivity), container, false
    ).also {
      it.root.layoutParams = params
      // For an unknown key the map returns null and the description text is left empty.
      it.permissionDesc.text = descriptions[type]
      it.permissionTitle.text = getPermissionTitle(type)
    }
    // Each call adds another banner to the content view.
    container.addView(binding.root)

    val animation: Animation = AnimationUtils.loadAnimation(fromActivity, R.anim.s)
    binding.root.startAnimation(animation)
  }

  @JvmStatic
  fun dismissPermissionTip(fromActivity: Activity?) {
    if (fromActivity == null) {
      return
    }

    val container = fromActivity.findViewById<ViewGroup?>(android.R.id.content) ?: return
    // Returns quietly when no view with id fc is present, such as when the tip was never shown.
    val contentView: ViewGroup? = container.findViewById(R.id.fc)
    contentView ?: return
    val animation: Animation = AnimationUtils.loadAnimation(fromActivity, R.anim.t)
    contentView.startAnimation(animation)  //开始动画
    // Removal waits for onAnimationEnd so the exit animation is seen before the view leaves the
    // container.
    animation.setAnimationListener(object : EmptyAnimationListener() {
        override fun onAnimationEnd(animation: Animation?) {
            super.onAnimationEnd(animation)
            container.removeView(contentView)
        }
    })
  }
}

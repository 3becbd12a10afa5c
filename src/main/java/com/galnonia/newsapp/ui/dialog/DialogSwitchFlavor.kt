package com.galnonia.newsapp.ui.dialog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.cache.CacheCleaner
import app.measure.ChannelHelper
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import app.ui.MainThread
import analytics.AnalyticsHelper
import cn.bratetia.android.fragment.CompatDialog
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.ClipboardUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.DialogSwitchFlavorBinding
import com.galnonia.newsapp.ui.splash.welcome.SplashActivity

/**
 * Non-cancelable dialog that lets a preview build choose an environment number from 0 to 3, stored
 * in AppPrefs.environment, and then restarts the app. afterViewCreated checks the radio button for
 * the saved value and wires the buttons. OK maps the checked button back to a number. If nothing
 * changed it behaves like cancel. Otherwise it saves the new number, and 100 ms later restartApp
 * clears user info and cache, reports the kill, schedules SplashActivity through AlarmManager and
 * exits. A third button copies the push token.
 */
class DialogSwitchFlavor : CompatDialog<DialogSwitchFlavorBinding>() {
  /**
   * Stays 3 unless ChannelHelper.isPreview() is true, in which case the saved environment replaces
   * it.
   */
  private var selectedFlavor = 3
  override fun getGenericClass(): Class<DialogSwitchFlavorBinding> {
    return DialogSwitchFlavorBinding::class.java
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.l)
    setCancelable(false)
  }

  override fun getLayoutResId(): Int {
    return R.layout.E0
  }

  override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
    // In non-preview builds the dialog keeps its layout without title, checks or listeners.
    if (ChannelHelper.isNotPreview) {
      return
    }
    if (ChannelHelper.isPreview()) {
      selectedFlavor = AppPrefs.environment
    }
    val binding = binding ?: return
    binding.title.setText(R.string.s)
    // Values outside 1 to 3 check radio0.
    when (selectedFlavor) {
      1 -> binding.radio1.isChecked = true
      2 -> binding.radio2.isChecked = true
      3 -> binding.radio3.isChecked = true
      else -> binding.radio0.isChecked = true
    }
    binding.ok.setOnClickListener {
      val flavorSelectId = binding.radioGroup.checkedRadioButtonId
      // Any other id, including -1 when no button is checked, maps to 0.
      val newFlavor = if (flavorSelectId == R.id.he) 1
      else if (flavorSelectId == R.id.ie) 2
      else if (flavorSelectId == R.id.je) 3
      else 0
      // An unchanged choice only dismisses, so nothing is saved and nothing restarts.
      if (selectedFlavor == newFlavor) {
        binding.cancel.callOnClick()
        return@setOnClickListener
      }
      AppPrefs.environment = newFlavor
      // After the early return the two values always differ, so every switch clears the user info.
      MainThread.postOnMainThreadDelayed(this, 100) { restartApp(selectedFlavor != newFlavor) }
    }
    binding.cancel.setOnClickListener { dismiss() }
    binding.copyPushToken.setOnClickListener {
      ClipboardUtils.setText(AppPrefs.deviceToken)
      ToastUtil.show(R.string.S0)
    }
    binding.copyPushToken.text = "复制推送token，当前渠道:" + ChannelHelper.getChannel()
  }

  private fun restartApp(clearUser: Boolean) {
    // Without an AlarmManager the method returns before clearing anything, and the app does not
    // restart.
    val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            ?: return

    if (clearUser) {
      UserPrefs.clearUserInfo()
    }
    CacheCleaner.clearAppCache(requireContext())
    AnalyticsHelper.onAppKilled(requireContext())
    val intent = Intent(requireContext(), SplashActivity::class.java)
    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code, here
    // this dialog's hashCode.
    val pendingIntent = PendingIntent.getActivity(
      requireContext(),
      hashCode(),
      intent,
      PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // The alarm is set before exitApp and opens SplashActivity about 100 ms later; RTC does not
    // wake a sleeping device.
    alarmManager.set(
      AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent
    )
    AppContext.exitApp()
  }

  companion object {
    fun newInstance(): DialogSwitchFlavor {
      return DialogSwitchFlavor()
    }
  }
}

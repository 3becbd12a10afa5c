/*
 * Shows the user's profile and unread reply count on the Mine tab. The data reloads on first
 * resume, on each visible resume, when the tab is unhidden and on pull-to-refresh.
 * afterViewCreated wires each row to a page jump, most of them behind LoginGate.isLoggedNow().
 * loadUser and refresh either reset the header to its logged-out look or ask presenter for the
 * user and controller for red marks, and bindUser and bindUnread draw the answers. The unread
 * count is also set on the fourth tab of MainActivity's bottom bar. The cache size text is read
 * again after clearing and each time the page shows.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine

import android.os.Bundle
import android.view.View
import app.cache.CacheManager
import app.cache.LoginGate
import app.image.ImageLoader
import cn.bratetia.android.fragment.LazyXCompatFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentMineBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.main.MainActivity
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.DialogHelper
import com.gyf.immersionbar.ImmersionBar

/**
 * The Mine tab: profile header with the unread-message badge, then one row per page of the
 * user's own (collection, follow, history, activities, settings ...).
 */
class StMineFragment : LazyXCompatFragment<FragmentMineBinding>() {

    /**
     * Created on first use with the fragment's lifecycle; its fetchRedMarks supplies the unread
     * reply count.
     */
    private val controller by lazy { StMineController(lifecycle) }

    /**
     * Loads and refreshes the user and clears the cache; also created on first use.
     */
    private val presenter by lazy { MinePresenter(lifecycle) }

    override fun getLayoutResId(): Int = R.layout.fragment_mine

    override fun getGenericClass(): Class<FragmentMineBinding> = FragmentMineBinding::class.java

    override fun afterViewCreated(rootView: View, savedInstanceState: Bundle?) {
        // With no binding, nothing is wired.
        val binding = binding ?: return
        ImmersionBar.with(this).statusBarView(binding.stateBar).init()
        // Load-more is off, so the layout only offers pull-to-refresh.
        binding.mSmartRefreshLayout.setEnableLoadMore(false)
        binding.mSmartRefreshLayout.setOnRefreshListener { refresh() }
        binding.cache.text = CacheManager.getCacheSizeText()
        val login = View.OnClickListener { LoginGate.isLoggedNow() }
        binding.oneKeyConfirm.setOnClickListener(login)
        // Rows that call isLoggedNow first open their page only when it returns true. History,
        // font, push, instructions, privacy, about, settings and clear cache skip that check.
        binding.avatarParent.setOnClickListener { if (LoginGate.isLoggedNow()) PageJumper.openEditUser() }
        binding.tvMessage.setOnClickListener { if (LoginGate.isLoggedNow()) PageJumper.openMessage() }
        binding.collection.setOnClickListener { if (LoginGate.isLoggedNow()) PageJumper.openMyCollect() }
        binding.follow.setOnClickListener { if (LoginGate.isLoggedNow()) PageJumper.openMyFollow() }
        binding.history.setOnClickListener { PageJumper.openHistory() }
        binding.mineAct.setOnClickListener { if (LoginGate.isLoggedNow()) PageJumper.openMyAct() }
        binding.llFontSetting.setOnClickListener { PageJumper.openFontSetting() }
        binding.accountSecurity.setOnClickListener { if (LoginGate.isLoggedNow()) PageJumper.openAccountSecurity() }
        binding.clearCache.setOnClickListener { showClearCacheDialog(it) }
        binding.pushSetting.setOnClickListener { AppUtils.openNotificationSettings(requireContext()) }
        binding.opinionFeedback.setOnClickListener { if (LoginGate.isLoggedNow()) PageJumper.openFeedback() }
        binding.userInstructions.setOnClickListener { PageJumper.openUserInstruction(null, null, false) }
        binding.privacySetting.setOnClickListener { PageJumper.openPrivacySetting() }
        binding.aboutThepaper.setOnClickListener { PageJumper.openAbout() }
        binding.settingItem.setOnClickListener { PageJumper.openSetting() }
    }

    /**
     * The first showing loads the user; later showings go through onVisibleResume or
     * onHiddenChanged.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        loadUser()
    }

    /** Coming back from login, the editor or the message page shows the new state. */
    override fun onVisibleResume() {
        super.onVisibleResume()
        binding?.cache?.text = CacheManager.getCacheSizeText() // cleared in 设置 meanwhile
        loadUser()
    }

    /**
     * Only becoming visible re-reads the cache size and the user; hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) binding?.cache?.text = CacheManager.getCacheSizeText()
        if (!hidden) loadUser()
    }

    private fun loadUser() {
        // When not logged in, the header shows the login button and the badge gets count 0, and no
        // request is made.
        if (!LoginGate.isLoggedIn(false)) {
            bindUser(null)
            bindUnread(0)
            return
        }
        // The user and the red-mark count are fetched separately, and each callback binds only its
        // own part, so either may arrive first.
        presenter.loadMineUsers { bindUser(it.data?.userInfo) }
        controller.fetchRedMarks { bindUnread(it.replyMsgNums) }
    }

    private fun refresh() {
        // finish stops the refresh animation. It runs when logged out, after the user is bound, or
        // as fetchUsers' failure callback, so the spinner stops whether the fetch succeeds or
        // fails.
        val finish = { binding?.mSmartRefreshLayout?.finishRefresh(); Unit }
        if (!LoginGate.isLoggedIn(false)) {
            finish()
            return
        }
        presenter.fetchUsers({ bindUser(it.data?.userInfo); finish() }, finish)
        // The red-mark fetch does not take part in ending the refresh; only the user fetch does.
        controller.fetchRedMarks { bindUnread(it.replyMsgNums) }
    }

    private fun bindUser(userInfo: UserInfo?) {
        val binding = binding ?: return
        // A null userInfo is drawn as logged out: the one-key login button shows, the name is
        // blank and the avatar is cleared.
        binding.oneKeyConfirm.visibility = if (userInfo == null) View.VISIBLE else View.GONE
        binding.tvUsername.text = userInfo?.nickname ?: ""
        if (userInfo == null) {
            binding.ivAvatar.setImageDrawable(null)
        } else {
            // The avatar is loaded from userInfo.pic and cropped to a circle.
            ImageLoader.getInstance().displayUrlWithOptions(userInfo.pic, binding.ivAvatar, ImageLoader.optionsCircleCrop())
        }
    }

    private fun bindUnread(count: Int) {
        binding?.tvUnread?.run {
            // The badge shows only for a positive count: 0 hides it, and 3 shows "3". The text is
            // set even while the badge is hidden.
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = count.toString()
        }
        (activity as? MainActivity)?.binding?.bottomBar?.getTab(3)?.setUnreadNumberVisibility(count)
    }

    private fun showClearCacheDialog(v: View) {
        // Taps that come too quickly on the same view id are ignored, so a second dialog doesn't
        // open.
        if (ClickThrottle.isFastClick(v.id)) return
        // The message includes the current cache size. On confirm, the presenter clears the cache,
        // the size label is read again in its callback, and the dialog closes.
        DialogHelper.showNormalDialog(requireContext(), getString(R.string.m0, CacheManager.getCacheSizeText())) {
            presenter.clearCache { binding?.cache?.text = CacheManager.getCacheSizeText() }
            it.dismiss()
        }
    }
}

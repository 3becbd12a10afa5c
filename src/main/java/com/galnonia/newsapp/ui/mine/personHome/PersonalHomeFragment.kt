/*
 * Shows a user's profile page: the user id comes from the fragment arguments, the profile is
 * fetched through PersonalHomeController, and the result fills the header views and a view pager.
 * Once the views are bound, setupSwipeBack registers for login changes, wires retry and back
 * clicks, attaches an app-bar offset listener that cross-fades the toolbar layers, and starts the
 * first load. Success binds the data and calls switchState(4); failure passes the controller's
 * code and data to switchState, which also picks the status bar font color. A login event sets a
 * flag so the next onSupportVisible reloads, and onResume rebinds from the current user when this
 * is their own profile.
 */
package com.galnonia.newsapp.ui.mine.personHome

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.body.PersonalBody
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentPersonalHomeBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.mine.personHome.adapter.PersonalHomePagerAdapter
import com.galnonia.newsapp.util.FlagChecks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import app.image.ImageLoader
import user.UserManager

import kotlin.math.abs

/**
 * 用户详情，用户基础信息
 */
class PersonalHomeFragment : BaseFragment(), TabLayout.OnTabSelectedListener, UserManager.UserStateListener {

    /**
     * Null until bindViews runs; switchState, initImmersionBar and bindPersonalBody dereference it
     * with !!, so they must only run after the view is bound.
     */
    var binding: FragmentPersonalHomeBinding? = null

    /**
     * Stays 0 when the "key_user_id" argument is absent.
     */
    private var userId = 0L

    private var pagerAdapter: PersonalHomePagerAdapter? = null

    /**
     * Last bound profile; onResume compares its id with the current user, and previewAvatar reads
     * its picture.
     */
    private var userInfo: UserBody? = null
    private var shareInfo: ShareBody? = null

    /**
     * True only while the offset reaches the full scroll range.
     */
    private var isCollapsed = false

    /**
     * Flips as the scroll fraction crosses 0.5 in either direction.
     */
    private var alreadyShownHalfState = false

    /**
     * Set by userStateChange on login and cleared in onSupportInvisible; onSupportVisible reloads
     * while it is true.
     */
    private var reloadDataWhenAPPResume = false

    // true once the app bar is collapsed or no content is shown: dark status bar font
    private var darkStatusBarFont = false

    /**
     * Lazy, so it is built on the first loadData call and tied to this fragment's lifecycle.
     */
    private val controller by lazy {
        PersonalHomeController(lifecycle)
    }

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): PersonalHomeFragment {
            // All intent extras become the arguments, so "key_user_id" must be an extra on the
            // launching intent.
            val bundle = intent.extras
            val fragment = PersonalHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.J1
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        binding = FragmentPersonalHomeBinding.bind(view).apply {
            this.includedToolbar.run {
                this.topWhiteBack.setOnClickListener {
                    goBack()
                }
                this.topBlackBack.setOnClickListener {
                    goBack()
                }
            }
            tvEditData.setOnClickListener {
                editUserInfo(it)
            }
            ivAvatar.setOnClickListener {
                previewAvatar(it)
            }
        }
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        UserManager.addUserStateListener(this)
        // Registration here is paired with removal in onDestroyView.
        binding?.let { binding ->
            binding.stateSwitchLayout.run {
                // Both the error view and the server-message view retry the same load.
                this.setErrorClickListener {
                    loadData(false)
                }
                this.setSvrMsgClickListener {
                    loadData(false)
                }
                this.setBackClickListener(true) {
                    goBack()
                }
            }
            binding.appBarLayout.run {
                // Cross-fades the dark and white toolbar layers by scroll position; offsets are
                // zero or negative.
                addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    when {
                        // Fully expanded: only the white layer shows, the user strip hides and the
                        // status bar font turns light.
                        verticalOffset == 0 -> {
                            isCollapsed = false
                            binding.includedToolbar.run {
                                this.topBlackLayout.alpha = 0f
                                this.topBarBackground.alpha = 0f
                                this.topWhiteLayout.alpha = 1f
                            }
                            binding.fakeStatuesBar.alpha = 0f
                            darkStatusBarFont = false
                            initImmersionBar()
                            binding.includedToolbar.run {
                                this.llUser.visibility = View.GONE
                            }
                        }

                        // Fully collapsed: the dark layer and the fake status bar are opaque, the
                        // font is dark and the user strip shows.
                        abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                            darkStatusBarFont = true
                            isCollapsed = true
                            binding.includedToolbar.run {
                                this.topBlackLayout.alpha = 1f
                                this.topBarBackground.alpha = 1f
                                this.topWhiteLayout.alpha = 0f
                            }
                            binding.fakeStatuesBar.alpha = 1f
                            initImmersionBar()
                            binding.includedToolbar.run {
                                this.llUser.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            isCollapsed = false
                            val scrolled = abs(verticalOffset)
                            // The float multiply avoids integer division; with a range of 300 and
                            // an offset of -150, the fraction is 0.5, so dark layers get 0.5 alpha
                            // and the white layer 0.5.
                            val fraction = scrolled * 1.0f / appBarLayout.totalScrollRange
                            binding.includedToolbar.run {
                                this.topBlackLayout.alpha = fraction
                                this.topBarBackground.alpha = fraction
                                this.topWhiteLayout.alpha = 1 - fraction
                            }
                            binding.fakeStatuesBar.alpha = fraction
                            // At exactly 0.5 neither branch runs, so the flag keeps its previous
                            // value.
                            if (fraction > 0.5f && !alreadyShownHalfState) {
                                alreadyShownHalfState = true
                            } else if (fraction < 0.5f && alreadyShownHalfState) {
                                alreadyShownHalfState = false
                            }
                        }
                    }
                })
            }
        }
        loadData(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getLong("key_user_id") ?: 0L
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun loadData(showPageLoading: Boolean) {
        // On success, data is bound before switching to state 4; failures forward the controller's
        // code and data unchanged.
        controller.loadUserComments(userId, {
            bindPersonalBody(it)
            switchState(4)
        }, { code, data ->
            switchState(code, data)
        })
    }

    fun bindPersonalBody(personalBody: PersonalBody) {
        shareInfo = personalBody.shareInfo
        bindUserBody(personalBody)
        // A new adapter is built from the child fragment manager on every successful load,
        // replacing the previous one.
        pagerAdapter = PersonalHomePagerAdapter(
            childFragmentManager,
            personalBody.pageInfo,
            userId
        )
        binding!!.viewPager.adapter = pagerAdapter
    }

    fun bindUserBody(personalBody: PersonalBody) {
        bindUserInfo(personalBody.userInfo)
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(userInfo: UserBody?) {
        this.userInfo = userInfo
        binding?.run {
            tvUsername.text = userInfo?.nickname
            includedToolbar.tvName.text = userInfo?.nickname
            ImageLoader.getInstance().displayUrlWithOptions(
                userInfo?.pic, ivAvatar, ImageLoader.optionsSecondary()
            )
            // A null user id becomes an empty string before the current-user check.
            val isOwnProfile = userInfo?.userId?.toString().orEmpty().run {
                FlagChecks.isCurrentUserId(this)
            }
            tvEditData.visibility = if (isOwnProfile) View.VISIBLE else View.GONE
            tvIpLocation.text = "IP属地：${userInfo?.userArea}"
            // A null sex counts as 0; 0 picks r3 and any other value picks q3.
            ivSex.setImageResource(if ((userInfo?.sex ?: 0) == 0) R.drawable.r3 else R.drawable.q3)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UserManager.removeUserStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds only when the shown profile belongs to the current user, so edits made elsewhere
        // appear on return.
        if (FlagChecks.isCurrentUserId(userInfo?.userId?.toString().orEmpty())) {
            val currentUserInfo = UserManager.getCurrentUser()
            currentUserInfo?.run {
                // String fields of the current user are parsed, with 0 when absent or unparsable;
                // userArea is carried over from the previously bound info.
                bindUserInfo(UserBody(pic, userCert, userId?.toLongOrNull() ?: 0L, perDesc, nickname,
                    userType?.toIntOrNull() ?: 0, name, false, sex?.toIntOrNull() ?: 0,
                    this@PersonalHomeFragment.userInfo?.userArea))
            }
        }
    }

    override fun switchState(code: Int, data: Any?) {
        super.switchState(code, data)
        // The layout shows the state first; code 5 with a Throwable also shows its message.
        binding!!.stateSwitchLayout.showState(code)
        if (code == 5) {
            if (data is Throwable) {
                binding!!.stateSwitchLayout.setSvrMsgContent(data.message)
            }
        }
        // Only state 4 uses light status bar text; every other state uses dark text.
        if (code == 4) {
            darkStatusBarFont = false
            initImmersionBar()
        } else {
            darkStatusBarFont = true
            initImmersionBar()
        }
    }

    override fun initImmersionBar() {
        if (darkStatusBarFont) {
            // Both branches pass fakeStatuesBar as the status bar view and differ only in font
            // darkness.
            immersionBar.statusBarDarkFont(true).statusBarView(binding!!.fakeStatuesBar).init()
        } else {
            immersionBar.statusBarDarkFont(false).statusBarView(binding!!.fakeStatuesBar).init()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads only after a login event that happened since the page was last hidden.
        if (reloadDataWhenAPPResume) {
            loadData(true)
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        reloadDataWhenAPPResume = false
    }

    override fun onTabSelected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun previewAvatar(view: View) {
        // Throttled per view id, so rapid taps open at most one preview.
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        if (userInfo != null) {
            // Previews a single image, the avatar picture, starting at index 0; nothing opens
            // before a profile is bound.
            PageJumper.showImagePreview(
                appContext,
                0,
                arrayListOf(ImageObject().apply {
                    this.url = userInfo!!.pic
                })
            )
        }
    }

    override fun userStateChange(login: Boolean) {
        // Logout leaves the flag unchanged.
        if (login) {
            reloadDataWhenAPPResume = true
        }
    }

    private fun editUserInfo(view: View) {
        // This throttle check takes the view itself rather than its id.
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        PageJumper.openInfoNow()
    }
}

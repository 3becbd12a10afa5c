package com.galnonia.newsapp.ui.main.fragment.stmine.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.BetterNestedScrollView
import androidx.core.content.ContextCompat
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.StBaseActivity
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.body.StrdUserBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ActivityStEditUserBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.image.glide.ScaledImageTarget
import com.galnonia.newsapp.ui.dialog.upload.UploadImageDialog
import com.galnonia.newsapp.util.FlagChecks
import com.galnonia.newsapp.util.ViewStateHelper
import com.gyf.immersionbar.ImmersionBar
import display.DisplayUtils
import app.image.ImageLoader
import loading.LoadingDialogHelper
import com.alibaba.android.arouter.facade.annotation.Route
import user.UserManager

/**
 * 说    明: 编辑个人资料
 */
@Route(path = "/mine/StEditUserActivity")
class StEditUserActivity : StBaseActivity<ActivityStEditUserBinding>(),
    BetterNestedScrollView.OnScrollChangeListener {

    /**
     * Stays null until the cache or the fetch supplies a value.
     */
    private var userInfo: UserInfo? = null
    private var isDarkStatus: Boolean = false

    private val imagePicker by lazy {
        PhotoPicker(this)
    }

    private val controller by lazy {
        StEditUserController(lifecycle)
    }

    private val dialogHelper by lazy {
        LoadingDialogHelper()
    }

    private fun onNameClick() {
        if (ClickThrottle.isFastClick(R.id.sk)) {
            return
        }
        // Certified users cannot change their name or avatar and see a toast instead.
        if (!FlagChecks.hasUserCert(userInfo)) {
            PageJumper.openChangeCommon("sname", userInfo?.sname)
        } else {
            ToastUtil.showToast(R.string.z)
        }
    }

    private fun onAvatarClick(target: View?) {
        if (ClickThrottle.isFastClick(target?.id)) {
            return
        }
        if (!FlagChecks.hasUserCert(userInfo)) {
            // This is captured when the dialog opens, so the preview shows the avatar URL of that
            // moment.
            val imageObj = ImageObject().apply { url = userInfo?.pic }
            // The "user" type makes the dialog show its confirm (preview) button.
            val dialog = AvatarDialogFragment.newInstance("user", true).apply {
                listener = object : AvatarDialogFragment.OnActionSelectedListener {
                    override fun onActionSelected(action: Int) {
                        when (action) {
                            AvatarDialogFragment.ACTION_PREVIEW -> {
                                val imageObjects = ArrayList<ImageObject>()
                                imageObjects.add(imageObj)
                                PageJumper.showImagePreview(
                                    this@StEditUserActivity,
                                    0,
                                    imageObjects
                                )
                                // The listener is created inside apply, so dismiss() closes the
                                // dialog after every action.
                                dismiss()
                            }
                            AvatarDialogFragment.ACTION_CAMERA -> {
                                imagePicker.requestCameraPermission()
                                dismiss()
                            }
                            AvatarDialogFragment.ACTION_GALLERY -> {
                                imagePicker.requestGalleryPermission()
                                dismiss()
                            }
                            else -> {
                                dismiss()
                            }
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager, UploadImageDialog::class.java.simpleName)
        } else {
            ToastUtil.showToast(R.string.z)
        }
    }

    private fun onAvatarViewClick(view: View) {
        onAvatarClick(view)
    }

    private fun onNameViewClick(view: View) {
        onNameClick()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Without force, cached info is bound at once and then refreshed by the fetch. With no cache,
     * userInfo becomes null until the fetch returns.
     */
    private fun loadUserInfo(force: Boolean = false) {
        if (!force) {
            val cached = UserManager.getUserInfo()?.also { bindUserInfo(it) }
            userInfo = cached
        }
        controller.fetchUserInfo { userInfo = it; bindUserInfo(it) }
    }

    private fun initViews() {
        initImmersionBar()
        binding?.let {
            it.ivBack.setImageResource(R.drawable.A4)
            it.tvTitle.text = getString(R.string.m1)
            it.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.G1))
            it.ivAvatar.setOnClickListener { view -> onAvatarViewClick(view) }
            it.scrollView.setOnScrollChangeListener(this)
            it.tvRendaName.setOnClickListener { view -> onNameViewClick(view) }
            it.ivBack.setOnClickListener { view -> onBackClick(view) }
        }
        // After an upload, the loading dialog is hidden and the cache is skipped, so the new
        // avatar is shown.
        controller.resultCallback = {
            dialogHelper.dismissLoading(supportFragmentManager)
            loadUserInfo(true)
        }
        // The cropped image starts the upload. The loading dialog shown here is closed by
        // resultCallback.
        imagePicker.cropCallback = { uri ->
            dialogHelper.showLoading(supportFragmentManager)
            controller.compressAndUploadPhoto(uri)
        }
    }

    private fun bindStrdUser(strdUser: StrdUserBody?) {
        strdUser ?: return
        binding?.apply {
            ImageLoader.getInstance().displayUrlIntoTarget(
                strdUser.avatar, ivStAvatar,
                ImageLoader.optionsSecondary(), ScaledImageTarget(ivStAvatar)
            )
            tvStName.text = strdUser.name
            tvStIntro.text = strdUser.jobDesc
        }
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        bindStrdUser(userInfo.strdUser)
        binding?.let {
            // 水印
            ViewStateHelper.setWatermarkText(it.mWaterMarkView)
            ImageLoader.getInstance().displayUrlIntoTarget(
                userInfo.pic, it.ivAvatar,
                ImageLoader.optionsSecondary(), ScaledImageTarget(it.ivAvatar)
            )
            val isCertified = FlagChecks.hasUserCert(userInfo)
            it.tvRendaName.text = userInfo.nickname
            it.tvRendaAuthStatus.text = if (isCertified) "已认证" else ""
            it.ivRendaAuthStatus.isSelected = isCertified
            it.tvRendaIntro.text = userInfo.userCert
            // Uncertified users get the edit hint and avatar edit icon; certified users get the
            // description blocks instead.
            it.tvRendaMore.visibility = if (!isCertified) View.VISIBLE else View.GONE
            it.tvAuthPrompt.text = getString(if (isCertified) R.string.O6 else R.string.P6)
            it.ivEditAvatar.visibility = if (isCertified) View.GONE else View.VISIBLE

            if (isCertified) {
                it.descContainer.visibility = View.VISIBLE
                it.descContainerBefore.visibility = View.VISIBLE
            } else {
                it.descContainer.visibility = View.GONE
                it.descContainerBefore.visibility = View.GONE
            }
        }
    }

    /**
     * 设置沉浸栏以及header
     */
    fun initImmersionBar() {
        // This is reapplied whenever isDarkStatus flips, so the status bar icons match the
        // header's opacity.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(isDarkStatus)
            statusBarView(binding!!.vStatus)
            init()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the picker receives the results of its camera and gallery requests.
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a name changed on the edit page shows on return.
        loadUserInfo()
    }

    override fun onScrollChange(
        scrollView: BetterNestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The fade spans 65dp. At density 3 that is 195px, so scrollY 97 gives about 0.497 and 98
        // gives about 0.503. The value is not clamped and passes 1 beyond 195px.
        val span = 65f
        val alpha: Float = scrollY / DisplayUtils.dp2px(span, this)
        binding?.vStatus?.alpha = alpha
        binding?.vTopBar?.alpha = alpha

        // The bar and header colours switch only when alpha crosses 0.5. The isDarkStatus checks
        // keep them from being reapplied on every scroll event.
        when {
            alpha < 0.5f && isDarkStatus -> {
                isDarkStatus = false
                initImmersionBar()
                binding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.G1))
                binding?.ivBack?.setImageResource(R.drawable.A4)
            }
            alpha >= 0.5f && !isDarkStatus -> {
                isDarkStatus = true
                initImmersionBar()
                binding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.z0))
                binding?.ivBack?.setImageResource(R.drawable.x4)
            }
        }
    }

    override fun getGenericClass(): Class<ActivityStEditUserBinding> {
        return ActivityStEditUserBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.C
    }

    /**
     * Callbacks are wired once at creation; user info is loaded in onResume.
     */
    override fun onAfterCreated(savedInstanceState: Bundle?) {
        initViews()
    }
}

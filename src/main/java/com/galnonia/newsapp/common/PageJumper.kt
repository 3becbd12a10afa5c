/*
 * Routes navigation requests from the rest of the app to screens. Most routes build ARouter
 * postcards with string keys and call navigation(); a few start explicit Android intents or send a
 * WeChat mini-program request. Many entry points (cards, links, pushes, boot ads, scan results,
 * nodes and others) copy their fields into an ArrayMap of arguments and hand it to
 * dispatchForwardType, whose integer forward type picks the destination, with types that have no
 * branch falling to an upgrade dialog. Links and pushes first decide from App welcome state
 * whether to hand data to the splash screen, go through WelcomeActivity, or dispatch at once. The
 * object keeps no state of its own and reads the top or current activity when a page or dialog
 * needs one.
 */
package com.galnonia.newsapp.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.PermissionUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseActivity
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.AdInfo
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.bean.ListContObject
import com.galnonia.newsapp.bean.NodeObject
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.bean.reprot.ReportObject
import com.galnonia.newsapp.body.BootAdBody
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.DraftRegulationBody
import com.galnonia.newsapp.body.FulfillingDutiesBody
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.body.ImageBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsFlashStockBody
import com.galnonia.newsapp.body.NewsFlashTimeBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.body.PipBody
import com.galnonia.newsapp.RouterPaths
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.body.ScanResultBody
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.body.VideoBody
import com.galnonia.newsapp.body.WorkForwardBody
import com.galnonia.newsapp.lib.activity.ActivityTracker
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem
import com.galnonia.newsapp.lib.mediapicker.ui.ImagePickerActivity
import com.galnonia.newsapp.lib.mediapicker.ui.VideoPickerActivity
import com.galnonia.newsapp.lib.push.PushBody
import com.galnonia.newsapp.lib.video.PaperVideoViewFullscreenPortrait
import com.galnonia.newsapp.network.NetworkConfig
import com.galnonia.newsapp.ui.holder.transition.ActivityTransitionLauncher
import com.galnonia.newsapp.ui.holder.transition.FullscreenTransitionHelper
import com.galnonia.newsapp.ui.link.LinkBody
import com.galnonia.newsapp.ui.link.LinkTransferActivity
import com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin.LoginStateHelper
import com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin.OneKeyLoginManager
import com.galnonia.newsapp.ui.post.preview.ImagePreviewFragment
import com.galnonia.newsapp.ui.post.video.nom.VideoNormActivity
import com.galnonia.newsapp.ui.upgrade.UpgradeAppFragment
import com.galnonia.newsapp.util.PermissionHelper
import com.galnonia.newsapp.util.StringUtils
import com.galnonia.newsapp.util.WelcomeGate
import com.galnonia.newsapp.util.ui.UiUtils
import com.bratetia.player.video.PPVideoView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.prefs.AppPrefs
import app.cache.AdDialogHelper
import app.cache.LoginGate
import me.yokeyword.fragmentation.SupportFragment
import java.io.Serializable
import java.util.ArrayList

/**
 * 统一对外导航入口
 */
object PageJumper {

    /**
     * Opens the video detail screen through FullscreenTransitionHelper with the given portrait
     * view. The extras are the same set that startVideoNormWithView writes, so a key that
     * VideoNormActivity starts reading must be added in both places.
     */
    @JvmStatic
    fun openVideoNorm(
        contObject: ListContObject,
        activity: Activity?,
        portrait: PaperVideoViewFullscreenPortrait?,
        interceptToFlowData: Boolean
    ) {
        val intent = Intent(activity, VideoNormActivity::class.java).apply {
            putExtra("key_cont_id", contObject.contId)
            val reportObject = ReportObject.parseListContObject(contObject)
            putExtra("key_report_object", reportObject)
            val videoProgress = contObject.progress
            putExtra("key_video_progress", videoProgress)
            val shouldToComment = contObject.toComment
            putExtra("key_to_comment", shouldToComment)
            // This flag uses a differently cased key from the other extras, so the receiving
            // activity must read exactly KEY_FLOW_DATA_SHOW.
            putExtra("KEY_FLOW_DATA_SHOW", interceptToFlowData)
        }
        FullscreenTransitionHelper.from(activity)
            .setPortrait(portrait)
            .launch(intent)
    }

    /**
     * Same extras as openVideoNorm, but launched through ActivityTransitionLauncher, which is
     * given the PPVideoView and the transitionMode string as its thumb setting instead of a
     * portrait view.
     */
    @JvmStatic
    fun startVideoNormWithView(
        contObject: ListContObject,
        activity: Activity?,
        view: PPVideoView?,
        transitionMode: String?,
        interceptToFlowData: Boolean
    ) {
        val intent = Intent(activity, VideoNormActivity::class.java).apply {
            putExtra("key_cont_id", contObject.contId)
            val reportObject = ReportObject.parseListContObject(contObject)
            putExtra("key_report_object", reportObject)
            val videoProgress = contObject.progress
            putExtra("key_video_progress", videoProgress)
            val shouldToComment = contObject.toComment
            putExtra("key_to_comment", shouldToComment)
            putExtra("KEY_FLOW_DATA_SHOW", interceptToFlowData)
        }
        ActivityTransitionLauncher.from(activity)
            .setVideoView(view)
            .setThumb(transitionMode)
            .launch(intent)
    }

    /**
     * Used for forward types 5 and 11, and every argument entry is copied into the postcard by
     * fillPostcard. An entry under key_cont_id must hold a numeric value, because fillPostcard
     * parses it with toLong and a non-numeric or null value throws before navigation happens.
     */
    private fun jumpVerticalVideo(arguments: Map<String, Any?>) {
        val postcard: Postcard =
            ARouter.getInstance().build("/verticalvideo/VerticalVideoActivity")
        fillPostcard(arguments, postcard)
        postcard.navigation()
    }

    /**
     * Starts VideoPickerActivity from the fragment, so the result comes back to that fragment's
     * onActivityResult under requestCode. The already-selected list and the selection limit travel
     * as extras.
     */
    @JvmStatic
    fun pickVideo(
        fragment: BaseFragment,
        requestCode: Int,
        selectedVideos: ArrayList<VideoItem>?,
        maxSelectCount: Int
    ) {
        val intent = Intent(fragment.getActivity(), VideoPickerActivity::class.java)
        intent.putParcelableArrayListExtra(
            "KEY_VIDEO_PICKER_ALREADY",
            selectedVideos
        )
        intent.putExtra("KEY_VIDEO_PICKER_LIMIT", maxSelectCount)
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun launchMiniProgram(userName: String?, path: String?) {
        // A WeChat API handle is created on each call from the application context. The request is
        // sent only when the installed WeChat reports a supported API version at or above the
        // threshold; otherwise a toast is shown and nothing is sent.
        val api = WXAPIFactory.createWXAPI(AppContext.get(), "YOUR_WECHAT_APP_ID")
        if (api.wxAppSupportAPI < 620757000) {
            ToastUtil.show(R.string.v)
            return
        }
        val request = WXLaunchMiniProgram.Req()
        request.userName = userName // 填小程序原始id
        request.path = path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // //拉起小程序的类型
        api.sendReq(request)
    }

    /**
     * An ad with an attached list item is routed like a card through jumpByCard; otherwise the
     * ad's click URL, link type and web link go to openAdWeb. Any exception, such as
     * Integer.parseInt failing on a null or non-numeric forwardType, is caught and only printed,
     * so a malformed ad opens nothing.
     */
    @JvmStatic
    fun openAdInfo(adInfo: AdInfo?) {
        if (adInfo == null) return
        try {
            val link = adInfo.listContObject
            if (link != null) {
                val cardBody = CardBody()
                val longValue = StringUtils.parseLongOrZero(link.contId)
                cardBody.contId = (longValue)
                val forwardType = Integer.parseInt(link.forwardType)
                cardBody.forwardType = (forwardType)
                val linkUrl = link.link
                cardBody.link = (linkUrl)
                PageJumper.jumpByCard(cardBody)
            } else {
                val url = adInfo.click
                val linkType = adInfo.linkType
                val webLink = adInfo.webLink
                PageJumper.openAdWeb(url, linkType, webLink)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * channelType selects the channel page's mode. This file passes 2 for node channels (forward
     * type 43 and jumpNode) and 3 for recommended tags from openRecTag.
     */
    private fun openChannel(channelType: Int, id: String?, name: String?) {
        ARouter.getInstance()
            .build("/channel/ChannelActivity")
            .withInt("key_to", channelType)
            .withString("key_node_id", id)
            .withString("key_cont_name", name)
            .navigation()
    }

    /**
     * A boot ad is dispatched by its own forward type with only the content id and the link.
     * Exceptions thrown while dispatchForwardType parses the id are caught here and printed.
     */
    @JvmStatic
    fun openBootAd(bootAd: BootAdBody?) {
        if (bootAd == null) return
        try {
            val contId = bootAd.contId
            val arguments = ArrayMap<String, Any?>()
            arguments["key_cont_id"] = (contId)
            arguments["link"] = (bootAd.link)
            PageJumper.dispatchForwardType(bootAd.forwardType, arguments)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the link to WelcomeActivity as key_link_data, together with the key_link_handle flag
     * that marks the launch as carrying a link.
     */
    @JvmStatic
    fun switchToWelcomeByLink(link: LinkBody?) {
        Logger.log("switchToWelcomeByLink")
        ARouter.getInstance()
            .build("/splash/WelcomeActivity")
            .withBoolean("key_link_handle", true)
            .withParcelable("key_link_data", link)
            .navigation()
    }

    /**
     * Chooses one of three routes for an incoming link, checked in order. If
     * App.needInjectWelcome() is true, the link is handed to the running splash screen. Otherwise,
     * if no welcome pass is needed and MainActivity is alive, the link is dispatched at once. In
     * every other case the app goes through WelcomeActivity with the link attached. Because
     * injection is checked first, it wins even when MainActivity is alive.
     */
    @JvmStatic
    fun openLink(linkData: LinkBody) {
        when {
            App.needInjectWelcome() -> {
                injectLinkToSplash(linkData)
            }

            !App.needApplyWelcome() && WelcomeGate.isMainActivityAlive() -> {
                switchLinkToAllPage(linkData)
            }

            else -> {
                switchToWelcomeByLink(linkData)
            }
        }
    }

    /**
     * Push counterpart of switchToWelcomeByLink, using the keys key_push_handle and key_push_data.
     */
    @JvmStatic
    fun switchToWelcomeByPush(push: PushBody?) {
        ARouter.getInstance()
            .build("/splash/WelcomeActivity")
            .withBoolean("key_push_handle", true)
            .withParcelable("key_push_data", push)
            .navigation()
    }

    /**
     * Uses the same order as openLink, but the direct branch depends only on needApplyWelcome
     * being false. Unlike the link path, it does not also require MainActivity to be alive.
     */
    fun jumpByPushBody(pushBody: PushBody?) {
        when {
            App.needInjectWelcome() -> {
                injectPushToSplash(pushBody)
            }

            App.needApplyWelcome() -> {
                switchToWelcomeByPush(pushBody)
            }

            else -> {
                switchPushToAllPage(pushBody)
            }
        }
    }

    /**
     * Converts an external LinkBody into dispatch arguments, and the one parsed id means different
     * things by type. For node types (1, 46 and 40 to 43) it becomes a NodeBody's nodeId, and for
     * 44 it becomes the tag id of a RecTagBody. For example, forwardType "44", contId "123" and
     * name "news" build RecTagBody(0, "", "news", 123), which ends in openRecTag with the channel
     * name "#news".
     */
    @JvmStatic
    @JvmOverloads
    fun switchLinkToAllPage(linkData: LinkBody?, type: String? = "") {
        if (linkData == null) return
        Logger.log("switchLinkToAllPage", linkData.toString())
        try {
            val contId = StringUtils.parseLongOrZero(linkData.contId)
            val arguments = ArrayMap<String, Any?>()
            arguments["key_cont_id"] = (contId)
            arguments["link"] = (linkData.link)
            arguments["key_out_forward"] = (linkData.isOutForward)
            arguments["key_cont_name"] = (linkData.name)
            val forwardTypeStr = linkData.forwardType
            if (forwardTypeStr != null) {
                // A non-numeric forwardType makes parseInt throw; the catch below prints the
                // exception and no page opens.
                val forwardType = Integer.parseInt(forwardTypeStr)
                if (forwardType == 1 || forwardType == 46 || forwardType in 40..43) {
                    val nodeBody = NodeBody()
                    nodeBody.nodeId = contId
                    nodeBody.name = linkData.name
                    arguments["key_node_object"] = (nodeBody)
                }
                if (forwardType == 44) {
                    val tagBody = RecTagBody(0, "", linkData.name, contId)
                    arguments["key_tag_object"] = (tagBody)
                }
                dispatchForwardType(forwardType, arguments)
            } else {
                // A link without any forwardType only shows this toast.
                ToastUtil.show("未知跳转，请稍后重试")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Push bodies carry an int forwardType and pass only the id and the link. Node and tag forward
     * types reached from a push therefore find no key_node_object or key_tag_object.
     */
    private fun switchPushToAllPage(pushBody: PushBody?) {
        if (pushBody == null) return
        Logger.log("switchLinkToAllPage", pushBody.toString())
        try {
            val arguments = ArrayMap<String, Any?>()
            arguments["key_cont_id"] = pushBody.contId
            arguments["link"] = pushBody.link
            dispatchForwardType(pushBody.forwardType, arguments)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun openReportReason(commentId: String?, objectType: String? = "0") {
        ARouter.getInstance()
            .build("/home/report/ReportReasonActivity")
            .withString("key_comment_id", commentId)
            .withString("key_object_type", objectType)
            .navigation()
    }

    fun openVideoLiveWithReport(
        contId: String?,
        reportObject: ReportObject?,
        isToComment: Boolean
    ) {
        ARouter.getInstance()
            .build("/post/VideoLiveActivity")
            .withString("key_cont_id", contId)
            .withParcelable("key_report_object", reportObject)
            .withBoolean("key_to_comment", isToComment)
            .navigation()
    }

    fun openImagePreviewActivity(index: Int, imageObjects: ArrayList<ImageObject>?) {
        ARouter.getInstance()
            .build("/post/ImagePreviewActivity")
            .withInt("key_start_index", index)
            .withParcelableArrayList("key_image_objects", imageObjects)
            .navigation()
    }

    /**
     * Returns true when the id is 0, after showing a toast that includes the id, and callers treat
     * true as a reason to stop. For example, 0 yields the toast ending in "(0)" and returns true,
     * while 12 only logs and returns false.
     */
    private fun checkContId(contId: Long): Boolean {
        Logger.log("checkContId ,contId:$contId")
        val isWrongData = (contId == 0L)
        if (isWrongData) {
            ToastUtil.show("数据格式错误($contId)")
        }
        return isWrongData
    }

    /**
     * Hands the link to the splash activity that ActivityTracker finds; when there is none, the
     * link is dropped without notice.
     */
    private fun injectLinkToSplash(data: LinkBody?) {
        val activity = ActivityTracker.findSplashActivity()
        activity?.setLinkData(data)
    }

    private fun injectPushToSplash(pushBody: PushBody?) {
        val activity = ActivityTracker.findSplashActivity()
        activity?.setPushData(pushBody)
    }

    @JvmStatic
    @JvmOverloads
    fun openBindPhone(
        acountcode: String?,
        source: String?,
        unionid: String?,
        forceForget: Boolean = false,
        userInfo: UserInfo?
    ) {
        ARouter.getInstance()
            .build("/post/BindPhoneActivity")
            .withString("key_my_code_type", acountcode)
            .withString("key_set_nick_name_source", source)
            .withString("key_three_party_login", unionid)
            .withParcelable("key_user_info", userInfo)
            .withBoolean("key_go_to_new_password", forceForget)
            .navigation()
    }

    /**
     * An account code of 1 opens the first-password page and returns; any other code opens the
     * regular set-new-password page. Both pages receive the code as an Int extra.
     */
    @JvmStatic
    fun openSetPassword(acountcode: Int) {
        if (acountcode == 1) {
            ARouter.getInstance()
                .build("/post/SetFirstNewPasswordActivity")
                .withInt("key_my_code_type", acountcode)
                .navigation()
            return
        }
        ARouter.getInstance()
            .build("/post/SetNewPasswordActivity")
            .withInt("key_my_code_type", acountcode)
            .navigation()
    }

    @JvmStatic
    fun openSetNickName(source: String?, defaultName: String?) {
        if (!TextUtils.equals(source, "2")) {
            TextUtils.equals(source, "3")
        }
        ARouter.getInstance()
            .build("/post/SetNickNameActivity")
            .withString("key_set_nick_name_source", source)
            .withString("key_set_default_name", defaultName)
            .navigation()
    }

    /**
     * Builds arguments from a card. The content id is always added; the link, the node id with its
     * node object, and the tag object are added only when present; the forward type and share info
     * follow. Entries from the optional arguments map are added last with putAll, so a caller's
     * key_cont_id or key_forward_type replaces the card's value for the target page. The branch is
     * still chosen by cardBody.forwardType.
     */
    @JvmStatic
    fun jumpByCard(cardBody: CardBody?, arguments: Map<String, Any?>? = null) {
        if (cardBody == null) return
        val argumentMap = ArrayMap<String, Any?>()
        argumentMap["key_cont_id"] = (cardBody.contId)
        val link = cardBody.link
        link?.let { argumentMap["link"] = it }
        val nodeObject = cardBody.nodeInfo
        if (nodeObject != null) {
            val nodeId = nodeObject.nodeId
            argumentMap["key_node_id"] = (nodeId)
            argumentMap["key_node_object"] = (nodeObject)
        }
        cardBody.tagInfo?.let { argumentMap["key_tag_object"] = it }
        argumentMap["key_forward_type"] = (cardBody.forwardType)
        argumentMap["key_share_info"] = (cardBody.shareInfo)
        arguments?.let { argumentMap.putAll(it) }
        PageJumper.dispatchForwardType(cardBody.forwardType, argumentMap)
    }

    /**
     * Reached from forward type 31 only after the zero-id check has passed.
     */
    private fun openCitizensCall(contId: Long) {
        ARouter.getInstance()
            .build("/post/CitizensCallActivity")
            .withLong("key_cont_id", contId)
            .navigation()
    }

    /**
     * A draft regulation uses its id field as the content id. The same forward type is stored
     * under key_forward_type and also picks the dispatch branch.
     */
    @JvmStatic
    fun jumpDraftRegulation(draftRegulation: DraftRegulationBody?) {
        if (draftRegulation == null) return
        val arguments = ArrayMap<String, Any?>()
        arguments["key_cont_id"] = (draftRegulation.id)

        val link = draftRegulation.link

        link?.let { arguments["link"] = it }
        arguments["key_forward_type"] = (draftRegulation.forwardType)

        PageJumper.dispatchForwardType(draftRegulation.forwardType, arguments)
    }

    @JvmStatic
    fun jumpNewsFlashStock(body: NewsFlashStockBody?) {
        if (body == null) return
        val arguments = ArrayMap<String, Any?>()
        arguments["key_cont_id"] = (body.contId)
        val link = body.link
        link?.let { arguments["link"] = it }
        arguments["key_forward_type"] = (body.forwardType)
        // The stock is a tag (forwardType 44): its contId is the tag id, as in a link's.
        arguments["key_tag_object"] = RecTagBody(0, "", body.companyName, body.contId)

        PageJumper.dispatchForwardType(body.forwardType, arguments)
    }

    @JvmStatic
    @JvmOverloads
    fun openFeedback(feedbackType: String? = "1", contId: String? = "") {
        ARouter.getInstance()
            .build("/feedback/FeedbackActivity")
            .withString("key_feedback_type", feedbackType)
            .withString("key_cont_id", contId)
            .navigation()
    }

    @JvmStatic
    @JvmOverloads
    fun openSubjectMore(contId: String?, isSpecial: Boolean = false) {
        ARouter.getInstance()
                .build("/post/SubjectMoreActivity")
                .withString("key_cont_id", contId)
                .withBoolean("key_is_special", isSpecial)
                .navigation()
    }

    /**
     * Passes the node id along with the content id; the 8 and 32 branch reads it for
     * openVideoLive. Caller arguments override matching keys, as in jumpByCard.
     */
    @JvmStatic
    fun jumpByPip(pipBody: PipBody?, arguments: Map<String, Any?>? = null) {
        if (pipBody == null) return
        val argumentMap = ArrayMap<String, Any?>()
        argumentMap["key_cont_id"] = (pipBody.contId)
        argumentMap["key_node_id"] = (pipBody.nodeId)
        argumentMap["key_forward_type"] = (pipBody.forwardType)
        arguments?.let { argumentMap.putAll(it) }
        PageJumper.dispatchForwardType(pipBody.forwardType, argumentMap)
    }

    /**
     * A scan result uses forwardId as the content id and url as the link, so a scanned code
     * reaches the same pages as a card with that forward type.
     */
    @JvmStatic
    fun jumpScanResult(result: ScanResultBody?) {
        if (result == null) return
        val arguments = ArrayMap<String, Any?>()
        arguments["key_cont_id"] = (result.forwardId)
        val url = result.url
        url?.let { arguments["link"] = it }
        arguments["key_forward_type"] = (result.forwardType)

        PageJumper.dispatchForwardType(result.forwardType, arguments)
    }

    @JvmStatic
    @JvmOverloads
    fun openImageAtlas(contId: Long) {
        ARouter.getInstance()
                .build("/post/atlas/ImageAtlasActivity")
                .withLong("key_cont_id", contId)
                .navigation()
    }

    /**
     * Image counterpart of pickVideo, using the KEY_IMAGE_PICKER keys; the picker result returns
     * to the fragment under requestCode.
     */
    @JvmStatic
    fun pickImage(
        fragment: BaseFragment,
        requestCode: Int,
        selectedImages: ArrayList<ImageItem>?,
        maxSelectCount: Int
    ) {
        val intent = Intent(fragment.getActivity(), ImagePickerActivity::class.java)
        intent.putParcelableArrayListExtra(
            "KEY_IMAGE_PICKER_ALREADY",
            selectedImages
        )
        intent.putExtra("KEY_IMAGE_PICKER_LIMIT", maxSelectCount)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Fallback for forward types that have no branch in dispatchForwardType. UpgradeAppFragment is
     * shown only when the top activity is a FragmentActivity; otherwise nothing appears.
     */
    private fun showUpgradeDialog() {
        val activity = AppContext.getTopActivity()
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        fragmentManager?.let {
            UpgradeAppFragment.create(
                    2,
                    "https://www.baidu.com"
            ).showUpgradeDialog(it)
        }
    }

    /**
     * Pushes ImagePreviewFragment onto the top fragment's stack instead of starting an activity.
     * It does nothing unless the context is a BaseActivity whose top fragment is a
     * SupportFragment. The image list travels in the intent as a Serializable ArrayList extra.
     */
    @JvmStatic
    fun showImagePreview(context: Context?, index: Int, imageList: ArrayList<ImageObject>?) {
        if (context is BaseActivity) {
            val topFragment = context.topFragment
            if (topFragment is SupportFragment) {
                val intent = Intent()
                intent.putExtra("key_start_index", index)
                intent.putExtra("key_image_objects", imageList)
                topFragment.start(ImagePreviewFragment.newInstance(intent))
            }
        }
    }

    /**
     * Returns without navigating when the agreement URL is empty. The route depends on
     * AppPrefs.isHasAgreePrivacyPolicyGuide: when the flag is set, UserInstructionActivity is
     * used; otherwise the SysWeb variant is used.
     */
    @JvmStatic
    fun openUserInstruction(contId: String?, forwardType: String?, isToComment: Boolean) {
        val body = AdInfo()
        body.click = (NetworkConfig.getUserAgreementUrl())
        if (TextUtils.isEmpty(body.click)) return

        val path =
                if (AppPrefs.isHasAgreePrivacyPolicyGuide) "/web/UserInstructionActivity" else "/web/UserInstructionSysWebActivity"
        ARouter.getInstance()
                .build(path)
                .withParcelable("key_ad_info", body)
                .withString("key_cont_id", contId)
                .withString("key_forward_type", forwardType)
                .withBoolean("key_to_comment", isToComment)
                .navigation()
    }

    @JvmOverloads
    fun openAdWeb(
        contId: String?,
        forwardType: String?,
        link: String? = ""
    ) {
        val contObject = ListContObject()
        contObject.forwordType = forwardType
        contObject.contId = contId
        contObject.link = link
        contObject.cid = ""
        contObject.setIsOutForword("0")
        contObject.toComment = false
        val userInfo = UserInfo()
        userInfo.userId = contId
        contObject.userInfo = userInfo
    }

    /**
     * Opens WebActivity for adInfo.click. An empty click URL is ignored, and so is a repeat of the
     * same URL that ClickThrottle counts as a fast click, so two quick taps open one page. All the
     * optional values travel as extras, nulls included.
     */
    @JvmOverloads
    fun openWeb(
        adInfo: AdInfo,
        contId: String? = null,
        forwardType: String? = null,
        contTitle: String? = null,
        isToComment: Boolean = false,
        reportObject: ReportObject? = null,
        shareInfo: ShareBody? = null
    ) {
        if (TextUtils.isEmpty(adInfo.click)) return
        if (ClickThrottle.isFastClick(adInfo.click)) return
        ARouter.getInstance()
                .build("/web/WebActivity")
                .withParcelable("key_ad_info", adInfo)
                .withString("key_cont_id", contId)
                .withString("key_forward_type", forwardType)
                .withString("key_cont_title", contTitle)
                .withBoolean("key_to_comment", isToComment)
                .withParcelable("key_report_object", reportObject)
                .withParcelable("key_share_info", shareInfo)
                .navigation()
    }

    /**
     * When there is no current activity or needLogin is false, the mini program launches at once.
     * Otherwise an alert dialog is shown whose first callback launches it, and the other two
     * callbacks do nothing.
     */
    fun openNoLogin(needLogin: Boolean, appId: String?, path: String?) {
        val activity = ActivityTracker.getCurrentActivity()
        if (activity == null || !needLogin) {
            launchMiniProgram(appId, path)
        } else {
            AdDialogHelper.showAlertDialog(
                    activity,
                    { launchMiniProgram(appId, path) },
                    {},
                    {}
            )
        }
    }

    fun openSubjectDetail(id: Long) {
        ARouter.getInstance()
                .build("/post/SubjectDetailActivity")
                .withLong("key_cont_id", id)
                .navigation()
    }

    fun openMyCollect() {
        ARouter.getInstance()
                .build("/mine/collect/MyCollectActivity")
                .navigation()
    }

    /**
     * Opens MainActivity without the tab-switch flag that openMainTab sets.
     */
    fun openMainActivity() {
        ARouter.getInstance().build("/main/MainActivity").navigation()
    }

    @JvmStatic
    fun openAllJiuPh() {
        ARouter.getInstance()
            .build("/post/alljiupaihao/AllJiuphActivity")
            .navigation()
    }

    fun openScan() {
        ARouter.getInstance()
            .build("/scan/ScanActivity")
            .navigation()
    }

    @JvmStatic
    fun openCancellationVerify() {
        ARouter.getInstance()
            .build("/post/CancellationIdentityVerifyActivity")
            .navigation()
    }

    @JvmStatic
    fun openDraftRegulation() {
        ARouter.getInstance()
                .build("/post/DraftRegulationActivity")
                .navigation()
    }

    fun openLoginOneKeyDefault(source: String?, unionid: String?, userInfo: UserInfo?) {
        loginOneKeyFull(source, unionid, false, userInfo)
    }

    @JvmStatic
    @JvmOverloads
    fun loginOneKeyFull(
        source: String?,
        unionId: String?,
        isLoginOneKey: Boolean = false,
        userInfo: UserInfo? = null
    ) {
        OneKeyLoginManager.login(source, unionId, isLoginOneKey, userInfo)
    }

    @JvmStatic
    fun openOneKeyLogin(value: String?) {
        LoginStateHelper.openLoginPage(value)
    }

    fun openInfoNow() {
        ARouter.getInstance()
                .build("/ui/mine/UserInfoActivity")
                .navigation()
    }

    fun openSetting() {
        ARouter.getInstance()
            .build("/mine/SettingActivity")
            .navigation()
    }

    fun openEditUser() {
        ARouter.getInstance()
            .build("/mine/StEditUserActivity")
            .navigation()
    }

    fun openFontSetting() {
        ARouter.getInstance()
            .build("/mine/fontsetting/FontSettingActivity")
            .navigation()
    }

    fun openHistory() {
        ARouter.getInstance()
            .build("/mine/history/HistoryActivity")
            .navigation()
    }

    fun openQrCode() {
        ARouter.getInstance()
            .build("/strd/mine/StandsForQRCodeActivity")
            .navigation()
    }

    fun openAbout() {
        ARouter.getInstance()
            .build("/mine/AboutActivity")
            .navigation()
    }

    fun openPrivacySetting() {
        ARouter.getInstance()
            .build("/mine/privacysetting/PrivacySettingActivity")
            .navigation()
    }

    fun openPushMessage() {
        ARouter.getInstance()
            .build("/mine/message/push/PushMessageActivity")
            .navigation()
    }

    fun openAccountSecurity() {
        ARouter.getInstance()
            .build("/mine/accountsecurity/AccountSecurityActivity")
            .navigation()
    }

    fun openMyFollow() {
        ARouter.getInstance()
                .build("/rdh/MyFollowActivity")
                .navigation()
    }

    fun openMyComment() {
        ARouter.getInstance()
                .build("/mine/MyCommentActivity")
                .navigation()
    }


    fun openMyAct() {
        ARouter.getInstance()
                .build("/min/MyActActivity")
                .navigation()
    }


    fun openMonthlyPdf() {
        ARouter.getInstance()
                .build("/home/MonthlyPdfActivity")
                .navigation()
    }

    fun openMyGuanz() {
        ARouter.getInstance()
                .build("/post/myguanz/MyGuanzActivity")
                .navigation()
    }

    fun openWorkbench() {
        ARouter.getInstance()
                .build("/post/WorkbenchActivity")
                .navigation()
    }

    fun openActList() {
        ARouter.getInstance()
                .build("/act/AllActActivity")
                .navigation()
    }


    fun openMine() {
        ARouter.getInstance()
                .build("/post/MineActivity")
                .navigation()
    }

    /**
     * Only user ids that parse as a Long open the personal home page. A null user, a null id or
     * text such as "abc" does nothing.
     */
    @JvmStatic
    fun handleUserInfo(user: UserInfo?) { user?.userId?.toLongOrNull()?.let(::openPersonalHome) }

    /**
     * Unlike handleUserInfo, this uses the UserBody id directly as a Long; a null body or null id
     * opens nothing.
     */
    fun touchUserId(id: UserBody?) {
        id?.userId?.let(::openPersonalHome)
    }

    private fun openPersonalHome(userId: Long) {
        ARouter.getInstance().build(RouterPaths.PERSONAL_HOME_PATH).withLong("key_user_id", userId).navigation()
    }

    fun handleContId(contId: Long) {
        checkContId(contId)
    }

    @JvmStatic
    fun openPhoneLogin(accountcode: String?) {
        ARouter.getInstance()
                .build("/post/PhoneLoginAndRegisterActivity")
                .withString("key_phone_number", accountcode)
                .navigation()
    }

    @JvmStatic
    fun handleStringList(list: ArrayList<String>?) {}

    /**
     * Mirrors openUserInstruction for the privacy policy and chooses the in-app or SysWeb route by
     * the same preference flag. narrowText is sent under key_cont_id and fromGuide under
     * key_from_guide.
     */
    @JvmStatic
    fun openPrivacyPolicy(fromGuide: Boolean, narrowText: String?, forwardType: String?, isToComment: Boolean) {
        val body = AdInfo()
        body.click = (NetworkConfig.getPrivacyPolicyUrl())
        if (TextUtils.isEmpty(body.click)) return

        val path = if (AppPrefs.isHasAgreePrivacyPolicyGuide) "/web/PrivacyPolicyActivity" else "/web/PrivacyPolicySysWebActivity"
        ARouter.getInstance()
                .build(path)
                .withParcelable("key_ad_info", body)
                .withBoolean("key_from_guide", fromGuide)
                .withString("key_cont_id", narrowText)
                .withString("key_forward_type", forwardType)
                .withBoolean("key_to_comment", isToComment)
                .navigation()
    }

    fun openChangeCommon(isAdd: String?, value: String?) {
        ARouter.getInstance()
            .build("/mine/ChangeCommonActivity")
            .withString("key_nickname_or_sign", isAdd)
            .withString("key_nickname_or_sign_value", value)
            .navigation()
    }

    /**
     * Passes contId and the comment flag positionally. The forward type, title and report object
     * stay null, and the share info keeps its default.
     */
    fun openWebWithComment(adInfo: AdInfo, contId: String?, isToComment: Boolean) {
        openWeb(adInfo, contId, null, null, isToComment, null)
    }

    /**
     * A null or empty link is stopped by openWeb's empty check, so nothing opens.
     */
    fun openRelated(link: String?) {
        val body = AdInfo()
        body.click =(link)
        PageJumper.openWeb(body)
    }

    /**
     * Stops when checkContId flags a zero id, so for 0 the toast is the only effect.
     */
    fun openImageAtlasComment(contId: Long) {
        if (checkContId(contId)) return
        ARouter.getInstance()
            .build("/post/atlas/comment/ImageAtlasCommentActivity")
            .withLong("key_cont_id", contId)
            .navigation()
    }

    /**
     * The comment page receives the id as a String, whereas the atlas routes send a Long.
     */
    fun openComment(contId: Long) {
        if (checkContId(contId)) return
        ARouter.getInstance()
            .build("/post/SideCommentActivity")
            .withString("key_cont_id", contId.toString())
            .navigation()
    }

    fun openIdentityVerify(mycard: String?) {
        ARouter.getInstance()
            .build("/post/IdentityVerifyActivity")
            .withString("key_my_code_type", mycard)
            .navigation()
    }

    fun openForgetPassword(accountcode: String?, foreverText: Boolean) {
        ARouter.getInstance()
            .build("/post/ForgetPasswordActivity")
            .withString("key_phone_number", accountcode)
            .withBoolean("key_change_title", foreverText)
            .navigation()
    }

    // 按 forwardType 分发到对应页面
    fun dispatchForwardType(forwardType: Int, arguments: ArrayMap<String, Any?>) {
        // Every arguments map passes through here: the integer forwardType chooses the page and
        // the map supplies its data. Ids are read with toString().toLong(), so a missing id
        // becomes 0. A non-numeric id throws NumberFormatException out of this method, and callers
        // such as switchLinkToAllPage catch it. Types without a branch show the upgrade dialog.
        Logger.log("toPage, forwardType:$forwardType ,arguments:$arguments")
        when (forwardType) {
            1 -> {
                // The value under key_node_object must be a NodeBody or null here; any other type
                // makes the cast throw.
                val nodeObject = arguments["key_node_object"] as NodeBody?
                PageJumper.openMainTab(nodeBody = nodeObject)
            }
            3 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                PageJumper.handleContId(contId)
            }
            4, 10 -> {
                PageJumper.openNewsNorm(arguments)
            }
            5, 11 -> {
                PageJumper.jumpVerticalVideo(arguments)
            }
            6 -> {
                // A link that starts with "galnonia" goes to LinkTransferActivity through
                // openUrlExternal. Any other link opens in WebActivity with the type sent as the
                // string "6", along with the parsed id, the name and any share info. An empty link
                // reaches openWeb and is dropped by its empty check.
                val link = arguments["link"]?.toString()
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                val contentName = arguments["key_cont_name"]?.toString()
                val shareInfo = arguments["key_share_info"] as? ShareBody
                if (!link.isNullOrEmpty() && link.startsWith("galnonia")) {
                    PageJumper.openUrlExternal(link)
                } else {
                    val linkType = forwardType.toString()
                    val body = AdInfo()
                    body.click = (link)
                    PageJumper.openWeb(body, contId.toString(), linkType, contentName, shareInfo = shareInfo)
                }
            }
            7 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                PageJumper.openImageAtlas(contId)
            }
            9 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                PageJumper.openSubjectDetail(contId)
            }
            13 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                // A true result means the id is 0, and the let then returns from
                // dispatchForwardType itself, so no detail page opens. Types 31 and 37 use the
                // same guard.
                PageJumper.checkContId(contId).takeIf { it }?.let { return }
                PageJumper.openActDetail(contId)
            }
            14 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                ARouter.getInstance()
                    .build("/personal/WorksShowActivity")
                    .withLong("key_cont_id", contId)
                    .navigation()
            }
            31 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                PageJumper.checkContId(contId).takeIf { it }?.let { return }
                PageJumper.openCitizensCall(contId)
            }
            33 -> {
                PageJumper.openDraftRegulation()
            }
            35 -> {
                val link = arguments["link"]?.toString()
                PageJumper.openWatermarkWeb(link)
            }
            36 -> {
                // Reads key_app_id, which jumpWorkForward fills from the body's WeChat app id.
                val appId = arguments["key_app_id"]?.toString()
                PageJumper.launchMiniProgram(appId, null)
            }
            37 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                PageJumper.checkContId(contId).takeIf { it }?.let { return }
                PageJumper.checkThenScanWork(contId)
            }
            39 -> {
                val link = arguments["link"]?.toString()
                PageJumper.openThirdPartyApp(link)
            }
            // Node types 40, 41, 42 and 46 behave like type 1: they switch MainActivity to its
            // default HOME tab with the node attached.
            40, 41, 42, 46 -> {
                val nodeObject = arguments["key_node_object"] as NodeBody?
                PageJumper.openMainTab(nodeBody = nodeObject)
            }
            // Type 43 opens a node channel in mode 2 instead of a main tab. With no node object,
            // the id is sent as the text "null" and the name is empty.
            43 -> {
                val nodeObject = arguments["key_node_object"] as NodeBody?
                val nodeId = nodeObject?.nodeId.toString()
                val contName = nodeObject?.name ?: ""
                PageJumper.openChannel(2, nodeId, contName)
            }
            // The tag page comes from key_tag_object; a null tag makes openRecTag return without
            // navigating.
            44 -> {
                val recTagObject = arguments["key_tag_object"] as RecTagBody?
                PageJumper.openRecTag(recTagObject)
            }
            45 -> {
                val link = arguments["link"]?.toString()
                PageJumper.openEPaper(link)
            }
            49 -> {
                PageJumper.openMainTab("MARKET")
            }
            // Types 8 and 32 open the video live page with both the content id and the node id; a
            // missing node id becomes 0.
            32, 8 -> {
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                val nodeId = arguments["key_node_id"]?.toString()?.toLong() ?: 0L
                PageJumper.openVideoLive(contId, nodeId)
            }
            // Types 30, 47 and 48 all open WebActivity with the forward type sent as "30". For
            // example, a type-48 card arrives with key_forward_type "30" and its parsed id.
            30, 47, 48 -> {
                val link = arguments["link"]?.toString()
                val contId = arguments["key_cont_id"]?.toString()?.toLong() ?: 0L
                val linkType = 30
                val body = AdInfo()
                body.click = (link)
                PageJumper.openWeb(body, contId.toString(), linkType.toString())
            }
            else -> PageJumper.showUpgradeDialog()
        }
    }

    fun openMessage() {
        ARouter.getInstance().build("/mine/message/MyMessageActivity").navigation()
    }

    fun openKnowledge() {
        ARouter.getInstance().build("/Knowledge/KnowledgeActivity").navigation()
    }

    /**
     * A null or empty link is ignored. objectType stays null unless a caller sets it, and forward
     * type 35 never sets it.
     */
    fun openWatermarkWeb(link: String?, objectType: String? = null) {
        if (link.isNullOrEmpty()) return
        ARouter.getInstance().build("/strd/mine/WatermarkWebActivity")
            .withString("link", link)
            .withString("key_object_type", objectType)
            .navigation()
    }

    private fun openEPaper(url: String?) {
        ARouter.getInstance().build("/poster/EPaperActivity").withString("key_url", url).navigation()
    }

    /**
     * Uses the same merge as jumpByCard: caller arguments are added after the body's fields and
     * replace matching keys.
     */
    fun jumpNewsFlashTime(body: NewsFlashTimeBody?, arguments: Map<String, Any?>? = null) {
        if (body == null) return
        val argumentMap = ArrayMap<String, Any?>()
        argumentMap["key_cont_id"] = (body.contId)
        val link = body.link
        link?.let { argumentMap["link"] = it }
        argumentMap["key_forward_type"] = (body.forwardType)
        arguments?.let { argumentMap.putAll(it) }

        PageJumper.dispatchForwardType(body.forwardType, argumentMap)
    }

    /**
     * Handles node forward types only, and the node's own forwardType picks the branch. Types 1,
     * 46, 40, 41 and 42 go through dispatchForwardType to a main tab, 43 opens the node channel
     * directly, and any other type is only logged.
     */
    fun jumpNode(body: NodeBody?) {
        if (body == null) return
        when (body.forwardType) {
            1, 46, 40, 41, 42 -> {
                val arguments = ArrayMap<String, Any?>()
                arguments["key_node_object"] = (body)
                PageJumper.dispatchForwardType(body.forwardType, arguments)
            }
            43 -> {
                val nodeId = body.nodeId.toString()
                val contName = body.name ?: ""
                PageJumper.openChannel(2, nodeId, contName)
            }
            else -> Logger.log("走丢了")
        }
    }

    /**
     * Opens the tag channel in mode 3 with a name that always starts with "#". For example, "news"
     * becomes "#news", "#news" stays as it is, and a null name becomes "#".
     */
    fun openRecTag(body: RecTagBody?) {
        if (body == null) return
        val name = body.name ?: ""
        val channelName = if (!name.startsWith("#")) "#$name" else name
        PageJumper.openChannel(3, body.tagId.toString(), channelName)
    }

    /**
     * Starts an implicit VIEW intent for the link from the top activity with
     * FLAG_ACTIVITY_NEW_TASK. When no app handles the link, the exception is caught and logged;
     * with no top activity, nothing happens.
     */
    fun openThirdPartyApp(link: String?) {
        if (link.isNullOrEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val activity = AppContext.getTopActivity()
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("navSupportApp ,e:${e.message}")
        }

    }

    /**
     * Unlike switchLinkToAllPage, only the link and the id are forwarded, and the forward type
     * must be all digits. For example, "12" dispatches 12, an empty type or "1a" shows the PE
     * toast, and a null body shows the NE toast.
     */
    fun jumpLinkForward(body: LinkBody?) {
        if (body != null) {
            if (!body.forwardType.isNullOrEmpty() && TextUtils.isDigitsOnly(body.forwardType)) {
                val forwardType = body.forwardType!!.toInt()
                val arguments = ArrayMap<String, Any?>()
                arguments["link"] = body.link
                arguments["key_cont_id"] = StringUtils.parseLongOrZero(body.contId)
                PageJumper.dispatchForwardType(forwardType, arguments)
            } else {
                ToastUtil.show("跳转失败，请稍后重试（PE）")
            }
        } else {
            ToastUtil.show("跳转失败，请稍后重试（NE）")
        }
    }

    fun openSection(id: String?) {
        ARouter.getInstance()
            .build("/post/section/SectionActivity")
            .withString("key_node_id", id)
            .navigation()
    }

    /**
     * A null body is replaced with a new FulfillingDutiesBody, so the page always receives
     * key_object_data.
     */
    fun openMyPerformDuties(type: String, body: FulfillingDutiesBody?) {
        ARouter.getInstance()
            .build("/strd/mine/MyPerformDutiesActivity")
            .withString("key_object_type", type)
            .withParcelable("key_object_data", body ?: FulfillingDutiesBody())
            .navigation()
    }

    /**
     * Reopens MainActivity with key_main_tab_switch set, so it switches to tabKey (HOME by
     * default) and gets the optional node. Dispatch uses this for the node types and for MARKET on
     * type 49.
     */
    fun openMainTab(tabKey: String = "HOME", nodeBody: NodeBody? = null) {
        ARouter.getInstance()
            .build("/main/MainActivity")
            .withBoolean("key_main_tab_switch", true)  //是否是切换主页tab标签
            .withString("key_main_tab_pos", tabKey)
            .withParcelable("key_node_object", nodeBody)
            .navigation()
    }

    fun openWorkNotice(type: String) {
        ARouter.getInstance()
            .build("/strd/mine/WorkNoticeActivity")
            .withString("key_object_type", type)
            .navigation()
    }

    /**
     * With a top activity, permissions for group "2" are requested and the result goes to
     * handlePermissionResult; without one, the scan page opens directly.
     */
    @SuppressLint("CheckResult")
    fun checkThenScanWork(id: Long) {
        val activity = AppContext.getTopActivity()
        if (activity != null) {
            PermissionHelper.requestPermissions(activity, "2") { isOpen ->
                handlePermissionResult(activity, id, isOpen)
            }
        } else {
            openScanWork(id)
        }
    }

    /**
     * When permission is refused, a confirm dialog appears only if the camera permission is
     * permanently denied. In either refusal case the scan page is not opened.
     */
    private fun handlePermissionResult(
        context: Activity,
        id: Long,
        isOpen: Boolean
    ) {
        if (!isOpen) {
            if (PermissionUtils.hasPermanentlyDenied(context, *PermissionHelper.CAMERA_PERMISSIONS)) {
                UiUtils.showConfirmDialogThree(context)
            }
            return
        }
        openScanWork(id)
    }

    fun openScanWork(id: Long) {
        ARouter.getInstance()
            .build("/scan/WorkScanActivity")
            .withLong("key_cont_id", id)
            .navigation()
    }

    // 按值的类型写入 Postcard，内容 ID 统一按 Long 传递
    private fun fillPostcard(arguments: Map<String, Any?>?, postcard: Postcard) {
        // The type checks are independent ifs, so one value can be written more than once. A
        // String or Long is also Serializable, and the later write under the same key replaces the
        // earlier one in the postcard's Bundle. Null values match no check and are skipped, except
        // under key_cont_id, where "null".toLong() throws.
        if (arguments != null) {
            for ((key, value) in arguments) {
                if (key == "key_cont_id") {
                    postcard.withLong(key, value.toString().toLong())
                    continue
                }
                if (value is Long) {
                    postcard.withLong(key, value)
                }
                if (value is Int) {
                    postcard.withInt(key, value)
                }
                if (value is Double) {
                    postcard.withDouble(key, value)
                }
                if (value is Float) {
                    postcard.withFloat(key, value)
                }
                if (value is Boolean) {
                    postcard.withBoolean(key, value)
                }
                if (value is String) {
                    postcard.withString(key, value)
                }
                if (value is Serializable) {
                    postcard.withSerializable(key, value)
                }
                if (value is Parcelable) {
                    postcard.withParcelable(key, value)
                }
            }
        }
    }

    /**
     * Used for forward types 4 and 10; the whole argument map becomes extras, including node, tag
     * and share entries when they are present.
     */
    fun openNewsNorm(arguments: Map<String, Any?>) {
        val postcard: Postcard =
            ARouter.getInstance().build("/post/NewsNormActivity")
        fillPostcard(arguments, postcard)
        postcard.navigation()
    }

    fun openPdfPreview(url: String) {
        ARouter.getInstance().build("/pdf/PDFPreviewActivity").withString("key_url", url)
            .navigation()
    }

    fun openImagePreview(imageBody: ImageBody?) {
        if (imageBody == null) {
            return
        }
        ARouter.getInstance().build("/pre/PreviewImageActivity")
            .withParcelable("key_image_objects", imageBody).navigation()
    }


    fun openVideoPreview(videoBody: VideoBody?) {
        if (videoBody == null) {
            return
        }
        ARouter.getInstance().build("/pre/PreVideoActivity")
            .withParcelable("key_cont_data", videoBody).navigation()
    }

    /**
     * Explicitly targets LinkTransferActivity with the link as the intent data, so no other app is
     * offered the link. Nothing starts when there is no top activity.
     */
    fun openUrlExternal(link: String?) {
        val activity = AppContext.getTopActivity()
        activity?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link),
                activity,
                LinkTransferActivity::class.java
            )
        )
    }

    fun openPublish(body: NewsDetailBody?) {
        // The publish page opens only for a logged-in user; otherwise the call has no effect.
        if (LoginGate.isLoggedNow()) {
            ARouter.getInstance().build("/publish/PublishActivity")
                .withLong("contId", body!!.contId).navigation()
        }
    }

    fun openAccountPasswordLogin(accountCode: String?) {
        ARouter.getInstance().build("/post/AccountPasswordLoginActivity")
            .withString("key_phone_number", accountCode).navigation()
    }

    fun openActDetail(contId: Long) {
        ARouter.getInstance().build("/post/ActDetailActivity")
            .withLong("key_cont_id", contId).navigation()
    }

    fun openSearch(hotObject: HotWordsBody?) {
        ARouter.getInstance().build("/home/search/SearchActivity")
                .withParcelable("key_data_keyword", hotObject).navigation()
    }

    /**
     * Empty URIs return early. Otherwise the URI is started from the application context only when
     * the package manager finds at least one matching activity. FLAG_ACTIVITY_NEW_TASK is required
     * because that context is not an activity.
     */
    fun openUriIfResolvable(uri: String?) {
        if (TextUtils.isEmpty(uri)) {
            return
        }
        val intent = Intent()
        intent.data = Uri.parse(uri)
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val resolveInfos = AppContext.get().packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        if (resolveInfos.isNotEmpty()) {
            AppContext.get().startActivity(intent)
        }
    }

    fun openMeetingSign(sign: String) {
        ARouter.getInstance().build("/strd/mine/MeetingSignActivity")
            .withString("key_object_type", sign).navigation()
    }

    fun openJishiDetail(event_code: String?, nodeObject: NodeObject?) {
        ARouter.getInstance().build("/post/jishi/JishiDetailActivity")
                .withString("key_node_id", event_code)
                .withParcelable("key_node_object", nodeObject)
                .navigation()
    }

    /**
     * Work-forward bodies carry no content id, so branches that read key_cont_id get 0. For types
     * 13, 31 and 37 that means the zero-id toast and no page.
     */
    fun jumpWorkForward(body: WorkForwardBody?) {
        if (body == null) return
        val arguments = ArrayMap<String, Any?>()

        val link = body.link

        link?.let { arguments["link"] = it }
        arguments["key_forward_type"] = (body.forwardType)
        arguments["key_app_id"] = (body.wechatAppId)
        PageJumper.dispatchForwardType(body.forwardType, arguments)
    }

    fun openVideoLive(contId: Long, event_code: Long) {
        ARouter.getInstance().build("/post/VideoLiveActivity")
            .withLong("key_cont_id", contId)
            .withLong("key_node_id", event_code)
            .navigation()
    }

    object JumpFlags {
        const val VALUE_ZERO = "0"
        const val VALUE_ONE = "1"
    }
}

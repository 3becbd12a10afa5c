/*
 * Turns the string flags carried by server beans and settings into booleans, mostly by comparing
 * them with one fixed literal through TextUtils.equals, which treats two nulls as equal and a null
 * against a literal as unequal. A few checks combine others, such as isSpecialWaterMark, isVideoAd
 * and isShowWithLogin. Some reach outside the beans: UserManager for the current user, AppPrefs
 * for the reading model, TimeUtils for today's date and AppUtils for CPU details. The class holds
 * no state, so calls may come in any order.
 */
package com.galnonia.newsapp.util;

import android.text.TextUtils;
import android.view.View;

import app.prefs.AppPrefs;
import cn.bratetia.android.util.TimeUtils;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.LivingRoomInfo;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.ShareInfo;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.bean.WaterMark;
import com.galnonia.newsapp.body.UserBody;

import user.UserManager;

import java.util.Date;

/**
 * 文件名：FlagChecks
 * 功能：标记信息
 */
public class FlagChecks {

    /**
     * @Description: 是否来源于系统推送
     */
    public static boolean isFromPush(String flag) {
        // Null or any other value gives false; only the exact lowercase "push" matches.
        return TextUtils.equals("push", flag);
    }

    /**
     * @Description: userType 判断
     */
    public static boolean isUserType2(UserInfo userInfo) {
        // A null user gives false instead of throwing; the same guard is used by isUserType3.
        return userInfo != null && TextUtils.equals(userInfo.getUserType(), "2");
    }

    public static boolean isUserType3(UserInfo userInfo) {
        return userInfo != null && TextUtils.equals(userInfo.getUserType(), "3");
    }

    /**
     * @Description: 是否支持分享
     */
    public static boolean isSupportShare(String ori) {
        return TextUtils.equals("1", ori);
    }

    /**
     * @Description: cardmode
     */
    public static boolean isCardModeZero(String cardMode) {
        return TextUtils.equals(cardMode, "0");
    }

    public static boolean isCardMode55(String cardMode) {
        return TextUtils.equals("55", cardMode);
    }

    /**
     * @Description: 节点和一般的判断
     */
    public static boolean isSpecialNode(NodeObject node) {
        // Compares only the node id of a non-null node; a null node gives false.
        return node != null && TextUtils.equals("-8", node.getNodeId());
    }

    public static boolean isSpecialNodeId(String nodeId) {
        // This guard is needed because a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(nodeId)) return false;
        switch (nodeId) {
            case "-1":
            case "-3":
            case "-4":
            case "-7":
            case "-8":
            case "-9":
            case "-10":
            case "-14":
            case "-15":
            case "-16":
            case "25949":
            case "25950":
            case "25951":
            case "25952":
            case "25953":
                // Every listed id falls through to this shared return; any other id, including
                // "-2", gives false.
                return true;
        }
        return false;
    }

    public static boolean isJptScheme(String scheme) {
        return TextUtils.equals(scheme, "app.jptnews.cn");
    }

    public static boolean isNode2159(String nodeId) {
        return TextUtils.equals("2159", nodeId);
    }

    public static boolean isLegacyNode(String nodeId) {
        // Returns false for every input; the argument is not read.
        return false;
    }

    /**
     * @Description: type判断
     */
    public static boolean isTypeOne(String type) {
        return TextUtils.equals(type, "1");
    }

    public static boolean isType1(String type) {
        return TextUtils.equals("1", type);
    }

    /**
     * @Description: code判断
     */
    public static boolean isCode10304(String code) {
        return TextUtils.equals("10304", code);
    }

    public static boolean isCode6(String code) {
        return TextUtils.equals("6", code);
    }

    /**
     * @Description: 日期、时间判断
     */
    public static boolean isToday(String date) {
        // The input must match today's date exactly in the TimeUtils date format; any other
        // formatting of the same day gives false.
        return TextUtils.equals(date, TimeUtils.INSTANCE.getDateFormat().format(new Date(System.currentTimeMillis())));
    }

    /**
     * @Description: 广告等参数判断
     */
    public static boolean isAdTypeNone(String adType) {
        return TextUtils.equals(adType, "0");
    }

    public static boolean isAdType1(String adType) {
        return TextUtils.equals(adType, "1");
    }

    public static boolean isAdLabel(String adLabel) {
        return TextUtils.equals("广告", adLabel);
    }

    public static boolean isAutoSound(String autoSound) {
        return TextUtils.equals("1", autoSound);
    }

    public static boolean isFullscreen(String fullscreen) {
        return TextUtils.equals(fullscreen, "1");
    }

    public static boolean isFullShow(String fullShow) {
        return TextUtils.equals("1", fullShow);
    }

    public static boolean isOrderType1(String order) {
        return TextUtils.equals("1", order);
    }

    public static boolean isOrderType2(String order) {
        return TextUtils.equals("2", order);
    }

    public static boolean isVideoAd(AdInfo bean) {
        // The bean must be non-null. True only when the ad type is "1" and the video flag is also
        // "1".
        return isAdType1(bean.getAdtype()) && TextUtils.equals(bean.getVideopd(), "1");
    }

    public static boolean isForwardable(String forwardType) {
        // Same result as isForwardTypeOne, which it calls.
        return isForwardTypeOne(forwardType);
    }

    public static boolean isForwardTypeOne(String forwardType) {
        return TextUtils.equals(forwardType, "1");
    }

    public static boolean isSad(String sad) {
        return TextUtils.equals("1", sad);
    }

    public static boolean isSpecial(String isSpec) {
        return TextUtils.equals("1", isSpec);
    }

    public static boolean isAdSizeOne(AdInfo bean) {
        return TextUtils.equals(bean.getAdSize(), "1");
    }

    public static boolean hasAdFlag(AdInfo bean) {
        // Any value but "0" counts as a flag, so a null or empty adflag gives true.
        return !TextUtils.equals(bean.getAdflag(), "0");
    }

    public static boolean hasAdSize(AdInfo bean) {
        return !TextUtils.equals(bean.getAdSize(), "0");
    }

    public static boolean isWebAdFlagZero(AdInfo bean) {
        // Always the opposite of hasAdFlag for the same bean.
        return TextUtils.equals(bean.getAdflag(), "0");
    }

    public static boolean isHideVideo(String video) {
        return TextUtils.equals("1", video);
    }

    public static boolean isWebAd(AdInfo bean) {
        // A null bean gives false, unlike the other AdInfo checks here, which need a non-null
        // bean.
        return bean != null && TextUtils.equals("1", bean.getWebType());
    }

    public static boolean isSpecialCover(ShareInfo shareInfo) {
        return shareInfo != null && TextUtils.equals("1", shareInfo.getIsSpecialCover());
    }

    /**
     * CPU 信息非空且不含 intel、amd 时返回 true
     */
    public static boolean isNotIntelOrAmd() {
        String cpuInfo = AppUtils.readCpuInfo();
        // Each call starts a new process through readCpuInfo. Because that text is lowercased, the
        // substring checks match "Intel" or "AMD" in any case; a failed read gives "" and so
        // false.
        return !TextUtils.isEmpty(cpuInfo) && !cpuInfo.contains("intel") && !cpuInfo.contains("amd");
    }

    public static boolean hasUserCert(UserInfo user) {
        // The user must be non-null; only hasUserCertBody guards against null.
        return !TextUtils.isEmpty(user.getUserCert());
    }

    public static boolean hasUserCertBody(UserBody body) {
        return body != null && !TextUtils.isEmpty(body.getUserCert());
    }

    public static boolean isNewUser(UserInfo user) {
        return user != null && TextUtils.equals("1", user.getIsNewUser());
    }

    public static boolean hasInteraction(String interaction) {
        // "0", null, "" and whitespace-only text all give false; " 3 " gives true because the
        // trimmed text is not empty.
        return !(TextUtils.equals(interaction, "0") || TextUtils.isEmpty(interaction) || TextUtils.isEmpty(interaction.trim()));
    }

    public static boolean hasPraise(String praise) {
        // Any value but "0" counts as praised, so null gives true.
        return !TextUtils.equals(praise, "0");
    }

    public static boolean isSexUnset(String sex) {
        return TextUtils.equals(sex, "0");
    }

    public static boolean isCurrentUserId(String userID) {
        return UserManager.isCurrentUser(userID);
    }

    public static boolean isCurrentUser(UserInfo user) {
        return user != null && isCurrentUserId(user.getUserId());
    }

    public static boolean isCurrentUserBody(UserBody user) {
        // The numeric id is turned into a String before being compared with the current user.
        return user != null && isCurrentUserId(String.valueOf(user.getUserId()));
    }

    public static boolean isLoggedInState() {
        // True only when the stored reading model is "2".
        return TextUtils.equals(AppPrefs.getReadingModel(), "2");
    }

    public static boolean isCltWaterMark(String cltWaterMarkFlag) {
        return TextUtils.equals("true", cltWaterMarkFlag);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isHasMore(String hasMore) {
        return TextUtils.equals("true", hasMore);
    }

    public static boolean isAdSupportApp(String supportApp) {
        return TextUtils.equals("1", supportApp);
    }

    public static boolean isFavorite(String favorite) {
        return TextUtils.equals("1", favorite);
    }

    public static boolean isWechat(String shareType) {
        return TextUtils.equals("Wechat", shareType);
    }

    public static boolean isBooking(String isBooking) {
        return TextUtils.equals("1", isBooking);
    }

    public static boolean isUnsupportFollow(UserInfo user) {
        return user != null && TextUtils.equals(user.getUnsupportFollow(), "1");
    }

    public static boolean isClosePraise(String closePraiseFlag) {
        return TextUtils.equals("1", closePraiseFlag);
    }

    public static boolean isBulletCommentsHidden(String bulletComments) {
        // Hidden unless the value is exactly "1", so null or "" also counts as hidden.
        return !TextUtils.equals("1", bulletComments);
    }

    public static boolean isNeedShowThirdPush(String isNeedShowThirdPush) {
        return TextUtils.equals(isNeedShowThirdPush, "1");
    }

    public static boolean isPushClickDisabled(String onlyCanClickPushItem) {
        // Null, "" or "0" give true; every other value gives false.
        return TextUtils.equals(onlyCanClickPushItem, "0") || TextUtils.isEmpty(onlyCanClickPushItem);
    }

    public static boolean isLivingRoomLive(LivingRoomInfo roomInfo) {
        return roomInfo != null && isLiveTypeZero(roomInfo.getLiveType());
    }

    public static boolean isLiveTypeZero(String liveType) {
        return TextUtils.equals("0", liveType);
    }

    public static boolean isWaterMarkType4(WaterMark waterMark) {
        return waterMark != null && TextUtils.equals("4", waterMark.getType());
    }

    public static boolean isWaterMarkType3(WaterMark waterMark) {
        return waterMark != null && TextUtils.equals("3", waterMark.getType());
    }

    public static boolean isSpecialWaterMark(WaterMark waterMark) {
        // True for watermark type "3" or "4"; a null watermark gives false through both checks.
        return isWaterMarkType3(waterMark) || isWaterMarkType4(waterMark);
    }

    public static boolean isRotated(ImageObject image) {
        return image != null && TextUtils.equals(image.getIsRotate(), "1");
    }

    public static boolean isSuccessCode(BaseInfo baseInfo) {
        // The bean must be non-null; only the code string "200" counts.
        return TextUtils.equals("200", baseInfo.getCode());
    }

    public static boolean isCodeNotZero(String code) {
        // Null gives true, since only the literal "0" is treated as zero.
        return !TextUtils.equals("0", code);
    }

    public static boolean isImgCardMode2(ListContObject bean) {
        return TextUtils.equals("2", bean.getImgCardMode());
    }

    public static boolean isImgCardMode5(ListContObject bean) {
        return TextUtils.equals("5", bean.getImgCardMode());
    }

    public static boolean isImgCardMode3(ListContObject bean) {
        return TextUtils.equals("3", bean.getImgCardMode());
    }

    public static boolean isShowWithLogin(ListContObject bean) {
        // Image card modes 2 and 5 always show and mode 3 never shows; any other mode, such as "4"
        // or null, follows isLoggedInState, so it shows only while the reading model is "2".
        if (isImgCardMode2(bean) || isImgCardMode5(bean)) {
            return true;
        } else if (isImgCardMode3(bean)) {
            return false;
        } else {
            return isLoggedInState();
        }
    }
}

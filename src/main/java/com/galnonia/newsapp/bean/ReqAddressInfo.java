/*
 * Holds ninety-six string values, most named as page or request addresses, in one Android
 * Parcelable value object. Values arrive through the no-argument constructor and the setters, or
 * by direct assignment from the same package, since no field has an access modifier. Nothing is
 * validated, and any field may stay null. To cross a parcel, writeToParcel writes every field in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. equals and hashCode both cover all ninety-six fields, so two instances are
 * equal only when each pair of strings matches or both are null.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Every field is a String and every accessor is a plain read or write with no side effect. The
 * only places where fields meet are writeToParcel, the Parcel constructor, equals and hashCode. A
 * new field has to be added to all four, or round trips and comparisons will leave it out.
 */
public class ReqAddressInfo implements Parcelable {
    //首页
    String homePage;
    //栏目树
    String allNodesPage;
    //子节点列表
    String childNodesPage;
    //按频道获取内容列表
    String channelContListPage;
    //按栏目获取内容列表
    String nodeContListPage;
    //内容详情
    String contDetailPage;
    //专题详情
    String specDetailPage;
    //直播详情
    String liveDetailPage;
    /**
     * Written ninth to the parcel, right after liveDetailPage. The Parcel constructor assigns the
     * ninth string it reads to this field, so its place in both lists must match.
     */
    String imageSetPage;
    /**
     * Tenth string in the parcel stream. Like its neighbours, it is compared in equals and folded
     * into hashCode.
     */
    String qaRankingPage;
    /**
     * Eleventh string in the parcel stream, between qaRankingPage and contCommentPage.
     */
    String contQaListPage;
    /**
     * Twelfth string in the parcel stream. The reader assigns the twelfth string it reads to this
     * field, so moving it in only one of writeToParcel or the Parcel constructor would swap values
     * with a neighbour.
     */
    String contCommentPage;
    //问答列表
    String answerListPage;
    //评论详情
    String commentInfoPage;
    //我的收藏列表
    String myFavoriteListPage;
    //我的发布
    String myContListPage;
    //我的问答
    String myQaListPage;
    //我的追踪
    String myTrackListPage;
    //追踪结果列表
    String myTrackResultListPage;
    //我的关注
    String myAttentionListPage;
    //应用列表
    String appListPage;
    /**
     * Twenty-second string in the parcel, between appListPage and searchPage.
     */
    String agreementPage;
    //搜索
    String searchPage;
    //搜索主题
    String searchTopicPage;
    //关于我们
    String aboutPage;
    //离线包拉取
    String offlineCachePage;
    //热门搜索关键词
    String getHotSearchKeyPage;
    /**
     * Twenty-eighth string in the parcel. Its accessors are getGetuuidPage and setGetuuidPage,
     * because the field name already starts with get.
     */
    String getuuidPage;

    //专题列表
    String topicListPage;
    //专题简介
    String topicInfoPage;
    //专题问答列表
    String topicQaListPage;
    //我的专题问答列表
    String myTopicQaListPage;
    //我的专题列表
    String myTopicListPage;
    //我关注的专题列表
    String myAttendTopicListPage;
    //个人主页
    String userNewsPage;
    //专题分类列表
    String getTopicCategorysPage;
    /**
     * Thirty-seventh string in the parcel. Its accessors are getGetContDevelopPropPage and
     * setGetContDevelopPropPage.
     */
    String getContDevelopPropPage;

    /**
     * Thirty-eighth string in the parcel, read back straight after getContDevelopPropPage.
     */
    String getReplyedMePage;
    //消息列表
    String getMsgPushListPage;
    //最热评论
    String getHotCommentsPage;
    //写信列表
    String letterListPage;
    //写信详情
    String letterInfoPage;

    //专题详情
    String topicSpecPage;
    //我的贝壳
    String mySeashellPage;
    //积分商城
    String commodityPage;
    //浏览记录
    String myReadHisListPage;
    //兑换规则
    String mallRulePage;
    /**
     * Forty-eighth string in the parcel and the last one named as a page. The next string written
     * is getVerCodeUrl.
     */
    String channelHeaderPage;

    //获取验证码
    String getVerCodeUrl;
    //验证验证码
    String checkVerCodeUrl;
    //注册
    String registerUrl;
    //重置密码
    String resetPwdUrl;
    //登录
    String loginUrl;
    //个人详情
    String userInfoUrl;
    //用户设置
    String settingUrl;
    //修改密码
    String modifyPwdUrl;
    //退出登录
    String logoutUrl;
    //微博获取认证信息
    String weiboAuthUrl;
    //微博获取token
    String doWeiboAuthUrl;
    //检查认证有效期
    String authResultUrl;
    //三方绑定
    String societyBindUrl;
    //三方分享
    String societyShareUrl;
    //三方跳转后publishId获取内容信息
    String societyFromSDKUrl;
    //三方获取评论
    String getSocietyInfoUrl;
    //发评论接口
    String addCommentUrl;
    //删除评论
    String delCommentUrl;
    //添加收藏
    String addFavoriteUrl;
    //删除收藏
    String deleteFavoriteUrl;
    //添加关注
    String addAttentionUrl;
    //取消关注
    String cancelAttentionUrl;
    //点赞或踩
    String commentPraiseUrl;
    //用户建议
    String userSuggestUrl;
    //获取文件令牌
    String getUploadUrl;
    //上传文件
    String uploadImageUrl;
    //获取文件断点上传信息
    String getUploadStartPosUrl;
    //获取用户头像
    String getUserImageUrl;
    //操作APN用户信息
    String operateApnUserUrl;
    //消息推送
    String msgPushApnUrl;
    //排序添加栏目
    String orderNodeUrl;
    //获取消息标记
    String getMsgMarkUrl;
    //保存文件/保存到我的专题
    String saveTopicUrl;
    //编辑文件
    String optTopicUrl;
    //积分商城
    String saleUrl;
    //图文模式出现频率
    String picModeShowTimes;
    //卡片模式
    String picCardMode;
    //小冰
    String xiaobingUrl;

    //兑吧token获取
    String duibaSignUrl;
    //闪屏
    String launchAdUrl;
    //封面审核
    String coverReviewUrl;
    //钎客
    String sparkerUrl;
    //钎客简介
    String sparkerIntroduction;
    //版本更新
    String upgradeUrl;
    //浮窗M皮肤Logo（会展）
    String discussIcon;
    //用户隐私政策
    String privacyPolicyUrl;
    //申请澎湃号
    String pengpaihaoApplyUrl;
    //App注销协议
    String cancellationNoticeUrl;


    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a
     * ReqAddressInfo from a Parcel. Renaming it or making it non-static stops instances from being
     * unparcelled.
     */
    public static final Creator<ReqAddressInfo> CREATOR = new Creator<ReqAddressInfo>() {
        @Override
        public ReqAddressInfo createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes exactly ninety-six strings
            // from the parcel's current read position.
            return new ReqAddressInfo(in);
        }

        @Override
        public ReqAddressInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The caller stores
            // instances into it.
            return new ReqAddressInfo[size];
        }
    };

    /**
     * Accessors in this class do no copying, trimming or null checks. A getter returns exactly
     * what the last setter, parcel read or same-package assignment stored. On an instance made by
     * the no-argument constructor, that is null.
     */
    public String getHomePage() {
        return homePage;
    }

    /**
     * Setters accept null. A null is written to the parcel as a null string and read back as null,
     * and equals treats two nulls as equal.
     */
    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getAllNodesPage() {
        return allNodesPage;
    }

    public void setAllNodesPage(String allNodesPage) {
        this.allNodesPage = allNodesPage;
    }

    public String getChildNodesPage() {
        return childNodesPage;
    }

    public void setChildNodesPage(String childNodesPage) {
        this.childNodesPage = childNodesPage;
    }

    /**
     * Returns the stored value unchanged. Nothing here builds or joins an address from parts, so
     * any query parameters are added by the caller.
     */
    public String getChannelContListPage() {
        return channelContListPage;
    }

    public void setChannelContListPage(String channelContListPage) {
        this.channelContListPage = channelContListPage;
    }

    public String getNodeContListPage() {
        return nodeContListPage;
    }

    public void setNodeContListPage(String nodeContListPage) {
        this.nodeContListPage = nodeContListPage;
    }

    public String getContDetailPage() {
        return contDetailPage;
    }

    public void setContDetailPage(String contDetailPage) {
        this.contDetailPage = contDetailPage;
    }

    public String getSpecDetailPage() {
        return specDetailPage;
    }

    public void setSpecDetailPage(String specDetailPage) {
        this.specDetailPage = specDetailPage;
    }

    public String getLiveDetailPage() {
        return liveDetailPage;
    }

    public void setLiveDetailPage(String liveDetailPage) {
        this.liveDetailPage = liveDetailPage;
    }

    public String getImageSetPage() {
        return imageSetPage;
    }

    public void setImageSetPage(String imageSetPage) {
        this.imageSetPage = imageSetPage;
    }

    public String getQaRankingPage() {
        return qaRankingPage;
    }

    public void setQaRankingPage(String qaRankingPage) {
        this.qaRankingPage = qaRankingPage;
    }

    public String getContQaListPage() {
        return contQaListPage;
    }

    public void setContQaListPage(String contQaListPage) {
        this.contQaListPage = contQaListPage;
    }

    public String getContCommentPage() {
        return contCommentPage;
    }

    public void setContCommentPage(String contCommentPage) {
        this.contCommentPage = contCommentPage;
    }

    public String getAnswerListPage() {
        return answerListPage;
    }

    public void setAnswerListPage(String answerListPage) {
        this.answerListPage = answerListPage;
    }

    public String getCommentInfoPage() {
        return commentInfoPage;
    }

    public void setCommentInfoPage(String commentInfoPage) {
        this.commentInfoPage = commentInfoPage;
    }

    /**
     * The getters in this stretch all follow the same pattern. Reading one never changes another
     * field, so they may be called in any order.
     */
    public String getMyFavoriteListPage() {
        return myFavoriteListPage;
    }

    public void setMyFavoriteListPage(String myFavoriteListPage) {
        this.myFavoriteListPage = myFavoriteListPage;
    }

    public String getMyContListPage() {
        return myContListPage;
    }

    public void setMyContListPage(String myContListPage) {
        this.myContListPage = myContListPage;
    }

    public String getMyQaListPage() {
        return myQaListPage;
    }

    public void setMyQaListPage(String myQaListPage) {
        this.myQaListPage = myQaListPage;
    }

    public String getMyTrackListPage() {
        return myTrackListPage;
    }

    public void setMyTrackListPage(String myTrackListPage) {
        this.myTrackListPage = myTrackListPage;
    }

    public String getMyTrackResultListPage() {
        return myTrackResultListPage;
    }

    public void setMyTrackResultListPage(String myTrackResultListPage) {
        this.myTrackResultListPage = myTrackResultListPage;
    }

    public String getMyAttentionListPage() {
        return myAttentionListPage;
    }

    public void setMyAttentionListPage(String myAttentionListPage) {
        this.myAttentionListPage = myAttentionListPage;
    }

    public String getAppListPage() {
        return appListPage;
    }

    public void setAppListPage(String appListPage) {
        this.appListPage = appListPage;
    }

    public String getAgreementPage() {
        return agreementPage;
    }

    public void setAgreementPage(String agreementPage) {
        this.agreementPage = agreementPage;
    }

    public String getSearchPage() {
        return searchPage;
    }

    public void setSearchPage(String searchPage) {
        this.searchPage = searchPage;
    }

    public String getSearchTopicPage() {
        return searchTopicPage;
    }

    public void setSearchTopicPage(String searchTopicPage) {
        this.searchTopicPage = searchTopicPage;
    }

    public String getAboutPage() {
        return aboutPage;
    }

    public void setAboutPage(String aboutPage) {
        this.aboutPage = aboutPage;
    }

    public String getOfflineCachePage() {
        return offlineCachePage;
    }

    public void setOfflineCachePage(String offlineCachePage) {
        this.offlineCachePage = offlineCachePage;
    }

    /**
     * Fields whose names begin with get have the prefix doubled in their accessors, as here. A
     * search for the field name alone finds the field but not this getter.
     */
    public String getGetHotSearchKeyPage() {
        return getHotSearchKeyPage;
    }

    public void setGetHotSearchKeyPage(String getHotSearchKeyPage) {
        this.getHotSearchKeyPage = getHotSearchKeyPage;
    }

    public String getGetuuidPage() {
        return getuuidPage;
    }

    public void setGetuuidPage(String getuuidPage) {
        this.getuuidPage = getuuidPage;
    }

    /**
     * No default is ever substituted. Callers must handle null when the instance came from the
     * no-argument constructor or from a parcel that carried null for this field.
     */
    public String getTopicListPage() {
        return topicListPage;
    }

    public void setTopicListPage(String topicListPage) {
        this.topicListPage = topicListPage;
    }

    public String getTopicInfoPage() {
        return topicInfoPage;
    }

    public void setTopicInfoPage(String topicInfoPage) {
        this.topicInfoPage = topicInfoPage;
    }

    public String getTopicQaListPage() {
        return topicQaListPage;
    }

    public void setTopicQaListPage(String topicQaListPage) {
        this.topicQaListPage = topicQaListPage;
    }

    public String getMyTopicQaListPage() {
        return myTopicQaListPage;
    }

    public void setMyTopicQaListPage(String myTopicQaListPage) {
        this.myTopicQaListPage = myTopicQaListPage;
    }

    public String getMyTopicListPage() {
        return myTopicListPage;
    }

    public void setMyTopicListPage(String myTopicListPage) {
        this.myTopicListPage = myTopicListPage;
    }

    public String getMyAttendTopicListPage() {
        return myAttendTopicListPage;
    }

    public void setMyAttendTopicListPage(String myAttendTopicListPage) {
        this.myAttendTopicListPage = myAttendTopicListPage;
    }

    public String getUserNewsPage() {
        return userNewsPage;
    }

    public void setUserNewsPage(String userNewsPage) {
        this.userNewsPage = userNewsPage;
    }

    public String getGetTopicCategorysPage() {
        return getTopicCategorysPage;
    }

    public void setGetTopicCategorysPage(String getTopicCategorysPage) {
        this.getTopicCategorysPage = getTopicCategorysPage;
    }

    public String getGetContDevelopPropPage() {
        return getContDevelopPropPage;
    }

    public void setGetContDevelopPropPage(String getContDevelopPropPage) {
        this.getContDevelopPropPage = getContDevelopPropPage;
    }

    /**
     * Doubled get prefix again: the field is getReplyedMePage and its getter is
     * getGetReplyedMePage.
     */
    public String getGetReplyedMePage() {
        return getReplyedMePage;
    }

    public void setGetReplyedMePage(String getReplyedMePage) {
        this.getReplyedMePage = getReplyedMePage;
    }

    public String getGetMsgPushListPage() {
        return getMsgPushListPage;
    }

    public void setGetMsgPushListPage(String getMsgPushListPage) {
        this.getMsgPushListPage = getMsgPushListPage;
    }

    public String getGetHotCommentsPage() {
        return getHotCommentsPage;
    }

    public void setGetHotCommentsPage(String getHotCommentsPage) {
        this.getHotCommentsPage = getHotCommentsPage;
    }

    public String getLetterListPage() {
        return letterListPage;
    }

    public void setLetterListPage(String letterListPage) {
        this.letterListPage = letterListPage;
    }

    public String getLetterInfoPage() {
        return letterInfoPage;
    }

    public void setLetterInfoPage(String letterInfoPage) {
        this.letterInfoPage = letterInfoPage;
    }

    public String getTopicSpecPage() {
        return topicSpecPage;
    }

    public void setTopicSpecPage(String topicSpecPage) {
        this.topicSpecPage = topicSpecPage;
    }

    public String getMySeashellPage() {
        return mySeashellPage;
    }

    public void setMySeashellPage(String mySeashellPage) {
        this.mySeashellPage = mySeashellPage;
    }

    public String getCommodityPage() {
        return commodityPage;
    }

    public void setCommodityPage(String commodityPage) {
        this.commodityPage = commodityPage;
    }

    public String getMyReadHisListPage() {
        return myReadHisListPage;
    }

    public void setMyReadHisListPage(String myReadHisListPage) {
        this.myReadHisListPage = myReadHisListPage;
    }

    public String getMallRulePage() {
        return mallRulePage;
    }

    public void setMallRulePage(String mallRulePage) {
        this.mallRulePage = mallRulePage;
    }

    /**
     * Last of the page-named accessors. From the next pair on, the accessors read the Url-named
     * fields.
     */
    public String getChannelHeaderPage() {
        return channelHeaderPage;
    }

    public void setChannelHeaderPage(String channelHeaderPage) {
        this.channelHeaderPage = channelHeaderPage;
    }

    /**
     * The field named getVerCodeUrl is read through getGetVerCodeUrl. The same doubling applies to
     * each later field whose name starts with get.
     */
    public String getGetVerCodeUrl() {
        return getVerCodeUrl;
    }

    public void setGetVerCodeUrl(String getVerCodeUrl) {
        this.getVerCodeUrl = getVerCodeUrl;
    }

    public String getCheckVerCodeUrl() {
        return checkVerCodeUrl;
    }

    public void setCheckVerCodeUrl(String checkVerCodeUrl) {
        this.checkVerCodeUrl = checkVerCodeUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public String getResetPwdUrl() {
        return resetPwdUrl;
    }

    public void setResetPwdUrl(String resetPwdUrl) {
        this.resetPwdUrl = resetPwdUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getUserInfoUrl() {
        return userInfoUrl;
    }

    public void setUserInfoUrl(String userInfoUrl) {
        this.userInfoUrl = userInfoUrl;
    }

    public String getSettingUrl() {
        return settingUrl;
    }

    public void setSettingUrl(String settingUrl) {
        this.settingUrl = settingUrl;
    }

    public String getModifyPwdUrl() {
        return modifyPwdUrl;
    }

    public void setModifyPwdUrl(String modifyPwdUrl) {
        this.modifyPwdUrl = modifyPwdUrl;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public void setLogoutUrl(String logoutUrl) {
        this.logoutUrl = logoutUrl;
    }

    public String getWeiboAuthUrl() {
        return weiboAuthUrl;
    }

    public void setWeiboAuthUrl(String weiboAuthUrl) {
        this.weiboAuthUrl = weiboAuthUrl;
    }

    public String getDoWeiboAuthUrl() {
        return doWeiboAuthUrl;
    }

    public void setDoWeiboAuthUrl(String doWeiboAuthUrl) {
        this.doWeiboAuthUrl = doWeiboAuthUrl;
    }

    public String getAuthResultUrl() {
        return authResultUrl;
    }

    public void setAuthResultUrl(String authResultUrl) {
        this.authResultUrl = authResultUrl;
    }

    public String getSocietyBindUrl() {
        return societyBindUrl;
    }

    public void setSocietyBindUrl(String societyBindUrl) {
        this.societyBindUrl = societyBindUrl;
    }

    public String getSocietyShareUrl() {
        return societyShareUrl;
    }

    public void setSocietyShareUrl(String societyShareUrl) {
        this.societyShareUrl = societyShareUrl;
    }

    public String getSocietyFromSDKUrl() {
        return societyFromSDKUrl;
    }

    public void setSocietyFromSDKUrl(String societyFromSDKUrl) {
        this.societyFromSDKUrl = societyFromSDKUrl;
    }

    public String getGetSocietyInfoUrl() {
        return getSocietyInfoUrl;
    }

    public void setGetSocietyInfoUrl(String getSocietyInfoUrl) {
        this.getSocietyInfoUrl = getSocietyInfoUrl;
    }

    public String getAddCommentUrl() {
        return addCommentUrl;
    }

    public void setAddCommentUrl(String addCommentUrl) {
        this.addCommentUrl = addCommentUrl;
    }

    public String getDelCommentUrl() {
        return delCommentUrl;
    }

    public void setDelCommentUrl(String delCommentUrl) {
        this.delCommentUrl = delCommentUrl;
    }

    public String getAddFavoriteUrl() {
        return addFavoriteUrl;
    }

    public void setAddFavoriteUrl(String addFavoriteUrl) {
        this.addFavoriteUrl = addFavoriteUrl;
    }

    public String getDeleteFavoriteUrl() {
        return deleteFavoriteUrl;
    }

    public void setDeleteFavoriteUrl(String deleteFavoriteUrl) {
        this.deleteFavoriteUrl = deleteFavoriteUrl;
    }

    public String getAddAttentionUrl() {
        return addAttentionUrl;
    }

    public void setAddAttentionUrl(String addAttentionUrl) {
        this.addAttentionUrl = addAttentionUrl;
    }

    public String getCancelAttentionUrl() {
        return cancelAttentionUrl;
    }

    public void setCancelAttentionUrl(String cancelAttentionUrl) {
        this.cancelAttentionUrl = cancelAttentionUrl;
    }

    public String getCommentPraiseUrl() {
        return commentPraiseUrl;
    }

    public void setCommentPraiseUrl(String commentPraiseUrl) {
        this.commentPraiseUrl = commentPraiseUrl;
    }

    public String getUserSuggestUrl() {
        return userSuggestUrl;
    }

    public void setUserSuggestUrl(String userSuggestUrl) {
        this.userSuggestUrl = userSuggestUrl;
    }

    /**
     * The field getUploadUrl is read by getGetUploadUrl, while getUploadImageUrl below reads the
     * different field uploadImageUrl. The two names are easy to cross when wiring upload code.
     */
    public String getGetUploadUrl() {
        return getUploadUrl;
    }

    public void setGetUploadUrl(String getUploadUrl) {
        this.getUploadUrl = getUploadUrl;
    }

    /**
     * Returns uploadImageUrl, not the getUploadUrl field.
     */
    public String getUploadImageUrl() {
        return uploadImageUrl;
    }

    public void setUploadImageUrl(String uploadImageUrl) {
        this.uploadImageUrl = uploadImageUrl;
    }

    public String getGetUploadStartPosUrl() {
        return getUploadStartPosUrl;
    }

    public void setGetUploadStartPosUrl(String getUploadStartPosUrl) {
        this.getUploadStartPosUrl = getUploadStartPosUrl;
    }

    /**
     * This is the getter for the field getUserImageUrl. No method named getUserImageUrl exists in
     * the class.
     */
    public String getGetUserImageUrl() {
        return getUserImageUrl;
    }

    public void setGetUserImageUrl(String getUserImageUrl) {
        this.getUserImageUrl = getUserImageUrl;
    }

    public String getOperateApnUserUrl() {
        return operateApnUserUrl;
    }

    public void setOperateApnUserUrl(String operateApnUserUrl) {
        this.operateApnUserUrl = operateApnUserUrl;
    }

    public String getMsgPushApnUrl() {
        return msgPushApnUrl;
    }

    public void setMsgPushApnUrl(String msgPushApnUrl) {
        this.msgPushApnUrl = msgPushApnUrl;
    }

    public String getOrderNodeUrl() {
        return orderNodeUrl;
    }

    public void setOrderNodeUrl(String orderNodeUrl) {
        this.orderNodeUrl = orderNodeUrl;
    }

    public String getGetMsgMarkUrl() {
        return getMsgMarkUrl;
    }

    public void setGetMsgMarkUrl(String getMsgMarkUrl) {
        this.getMsgMarkUrl = getMsgMarkUrl;
    }

    public String getSaveTopicUrl() {
        return saveTopicUrl;
    }

    public void setSaveTopicUrl(String saveTopicUrl) {
        this.saveTopicUrl = saveTopicUrl;
    }

    public String getOptTopicUrl() {
        return optTopicUrl;
    }

    public void setOptTopicUrl(String optTopicUrl) {
        this.optTopicUrl = optTopicUrl;
    }

    public String getSaleUrl() {
        return saleUrl;
    }

    public void setSaleUrl(String saleUrl) {
        this.saleUrl = saleUrl;
    }

    /**
     * The value is held as a String and returned as stored. Parsing it as a number, and handling
     * text that fails to parse, is left to the caller.
     */
    public String getPicModeShowTimes() {
        return picModeShowTimes;
    }

    public void setPicModeShowTimes(String picModeShowTimes) {
        this.picModeShowTimes = picModeShowTimes;
    }

    /**
     * Also a String, so equals compares it by exact text. Values that differ only in case or
     * spacing count as different.
     */
    public String getPicCardMode() {
        return picCardMode;
    }

    public void setPicCardMode(String picCardMode) {
        this.picCardMode = picCardMode;
    }

    public String getDuibaSignUrl() {
        return duibaSignUrl;
    }

    public void setDuibaSignUrl(String duibaSignUrl) {
        this.duibaSignUrl = duibaSignUrl;
    }

    public String getLaunchAdUrl() {
        return launchAdUrl;
    }

    public void setLaunchAdUrl(String launchAdUrl) {
        this.launchAdUrl = launchAdUrl;
    }

    public String getCoverReviewUrl() {
        return coverReviewUrl;
    }

    public void setCoverReviewUrl(String coverReviewUrl) {
        this.coverReviewUrl = coverReviewUrl;
    }

    public String getSparkerUrl() {
        return sparkerUrl;
    }

    public void setSparkerUrl(String sparkerUrl) {
        this.sparkerUrl = sparkerUrl;
    }

    public String getSparkerIntroduction() {
        return sparkerIntroduction;
    }

    public void setSparkerIntroduction(String sparkerIntroduction) {
        this.sparkerIntroduction = sparkerIntroduction;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    /**
     * The accessor pair for xiaobingUrl sits here, after upgradeUrl, while the field is declared
     * and parcelled right after picCardMode. Only the parcel position matters for round trips.
     */
    public String getXiaobingUrl() {
        return xiaobingUrl;
    }

    public void setXiaobingUrl(String xiaobingUrl) {
        this.xiaobingUrl = xiaobingUrl;
    }

    public String getDiscussIcon() {
        return discussIcon;
    }

    public void setDiscussIcon(String discussIcon) {
        this.discussIcon = discussIcon;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getPengpaihaoApplyUrl() {
        return pengpaihaoApplyUrl;
    }

    public void setPengpaihaoApplyUrl(String pengpaihaoApplyUrl) {
        this.pengpaihaoApplyUrl = pengpaihaoApplyUrl;
    }

    /**
     * The final accessor pair. Its field is also the last one written to and read from the parcel.
     */
    public String getCancellationNoticeUrl() {
        return cancellationNoticeUrl;
    }

    /**
     * Changing this value after the object was parcelled does not affect the copy rebuilt from
     * that parcel, because the Parcel constructor creates a new instance.
     */
    public void setCancellationNoticeUrl(String cancellationNoticeUrl) {
        this.cancellationNoticeUrl = cancellationNoticeUrl;
    }

    /**
     * Returns the same static CREATOR instance on each call. CREATOR keeps no fields of its own,
     * so callers share no per-call state through it.
     */
    public static Creator<ReqAddressInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Writes all ninety-six fields as strings in declaration order and ignores flags. The Parcel
     * constructor reads them back by position only, with no tags or count, so the two lists must
     * stay in step. For example, if one extra write were added before homePage with no matching
     * read, homePage would receive that value. allNodesPage would then receive the old homePage
     * value, and so on down to cancellationNoticeUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // homePage goes first. Parcel.writeString records a null distinctly, so the matching
        // readString returns null rather than an empty string.
        dest.writeString(this.homePage);
        dest.writeString(this.allNodesPage);
        dest.writeString(this.childNodesPage);
        dest.writeString(this.channelContListPage);
        dest.writeString(this.nodeContListPage);
        dest.writeString(this.contDetailPage);
        dest.writeString(this.specDetailPage);
        dest.writeString(this.liveDetailPage);
        dest.writeString(this.imageSetPage);
        dest.writeString(this.qaRankingPage);
        dest.writeString(this.contQaListPage);
        dest.writeString(this.contCommentPage);
        dest.writeString(this.answerListPage);
        dest.writeString(this.commentInfoPage);
        dest.writeString(this.myFavoriteListPage);
        dest.writeString(this.myContListPage);
        dest.writeString(this.myQaListPage);
        dest.writeString(this.myTrackListPage);
        dest.writeString(this.myTrackResultListPage);
        dest.writeString(this.myAttentionListPage);
        dest.writeString(this.appListPage);
        dest.writeString(this.agreementPage);
        dest.writeString(this.searchPage);
        dest.writeString(this.searchTopicPage);
        dest.writeString(this.aboutPage);
        dest.writeString(this.offlineCachePage);
        dest.writeString(this.getHotSearchKeyPage);
        dest.writeString(this.getuuidPage);
        dest.writeString(this.topicListPage);
        dest.writeString(this.topicInfoPage);
        dest.writeString(this.topicQaListPage);
        dest.writeString(this.myTopicQaListPage);
        dest.writeString(this.myTopicListPage);
        dest.writeString(this.myAttendTopicListPage);
        dest.writeString(this.userNewsPage);
        dest.writeString(this.getTopicCategorysPage);
        dest.writeString(this.getContDevelopPropPage);
        dest.writeString(this.getReplyedMePage);
        dest.writeString(this.getMsgPushListPage);
        dest.writeString(this.getHotCommentsPage);
        dest.writeString(this.letterListPage);
        dest.writeString(this.letterInfoPage);
        dest.writeString(this.topicSpecPage);
        dest.writeString(this.mySeashellPage);
        dest.writeString(this.commodityPage);
        dest.writeString(this.myReadHisListPage);
        dest.writeString(this.mallRulePage);
        dest.writeString(this.channelHeaderPage);
        // The page-named strings end at position 48 with channelHeaderPage, and the Url-named
        // strings begin here at position 49 with getVerCodeUrl.
        dest.writeString(this.getVerCodeUrl);
        dest.writeString(this.checkVerCodeUrl);
        dest.writeString(this.registerUrl);
        dest.writeString(this.resetPwdUrl);
        dest.writeString(this.loginUrl);
        dest.writeString(this.userInfoUrl);
        dest.writeString(this.settingUrl);
        dest.writeString(this.modifyPwdUrl);
        dest.writeString(this.logoutUrl);
        dest.writeString(this.weiboAuthUrl);
        dest.writeString(this.doWeiboAuthUrl);
        dest.writeString(this.authResultUrl);
        dest.writeString(this.societyBindUrl);
        dest.writeString(this.societyShareUrl);
        dest.writeString(this.societyFromSDKUrl);
        dest.writeString(this.getSocietyInfoUrl);
        dest.writeString(this.addCommentUrl);
        dest.writeString(this.delCommentUrl);
        dest.writeString(this.addFavoriteUrl);
        dest.writeString(this.deleteFavoriteUrl);
        dest.writeString(this.addAttentionUrl);
        dest.writeString(this.cancelAttentionUrl);
        dest.writeString(this.commentPraiseUrl);
        dest.writeString(this.userSuggestUrl);
        dest.writeString(this.getUploadUrl);
        dest.writeString(this.uploadImageUrl);
        dest.writeString(this.getUploadStartPosUrl);
        dest.writeString(this.getUserImageUrl);
        dest.writeString(this.operateApnUserUrl);
        dest.writeString(this.msgPushApnUrl);
        dest.writeString(this.orderNodeUrl);
        dest.writeString(this.getMsgMarkUrl);
        dest.writeString(this.saveTopicUrl);
        dest.writeString(this.optTopicUrl);
        dest.writeString(this.saleUrl);
        dest.writeString(this.picModeShowTimes);
        dest.writeString(this.picCardMode);
        // xiaobingUrl is written eighty-sixth, between picCardMode and duibaSignUrl, matching its
        // declaration rather than where its accessors sit.
        dest.writeString(this.xiaobingUrl);
        dest.writeString(this.duibaSignUrl);
        dest.writeString(this.launchAdUrl);
        dest.writeString(this.coverReviewUrl);
        dest.writeString(this.sparkerUrl);
        dest.writeString(this.sparkerIntroduction);
        dest.writeString(this.upgradeUrl);
        dest.writeString(this.discussIcon);
        dest.writeString(this.privacyPolicyUrl);
        dest.writeString(this.pengpaihaoApplyUrl);
        // cancellationNoticeUrl is the ninety-sixth and last string. Anything the caller writes
        // next to the same parcel starts directly after it.
        dest.writeString(this.cancellationNoticeUrl);
    }

    /**
     * Leaves every field null until setters or same-package assignments fill them. hashCode of
     * such an instance is 0, because each null adds 0 at every step.
     */
    public ReqAddressInfo() {
    }

    /**
     * Reads exactly ninety-six strings from the parcel's current position, in the order
     * writeToParcel wrote them. It is protected, so code outside the package and its subclasses
     * goes through CREATOR. A parcel whose strings were not laid out by writeToParcel would put
     * values in the wrong fields, with no error raised here.
     */
    protected ReqAddressInfo(Parcel in) {
        // The first string read becomes homePage. A null written for it comes back as null.
        this.homePage = in.readString();
        this.allNodesPage = in.readString();
        this.childNodesPage = in.readString();
        this.channelContListPage = in.readString();
        this.nodeContListPage = in.readString();
        this.contDetailPage = in.readString();
        this.specDetailPage = in.readString();
        this.liveDetailPage = in.readString();
        this.imageSetPage = in.readString();
        this.qaRankingPage = in.readString();
        this.contQaListPage = in.readString();
        this.contCommentPage = in.readString();
        this.answerListPage = in.readString();
        this.commentInfoPage = in.readString();
        this.myFavoriteListPage = in.readString();
        this.myContListPage = in.readString();
        this.myQaListPage = in.readString();
        this.myTrackListPage = in.readString();
        this.myTrackResultListPage = in.readString();
        this.myAttentionListPage = in.readString();
        this.appListPage = in.readString();
        this.agreementPage = in.readString();
        this.searchPage = in.readString();
        this.searchTopicPage = in.readString();
        this.aboutPage = in.readString();
        this.offlineCachePage = in.readString();
        this.getHotSearchKeyPage = in.readString();
        this.getuuidPage = in.readString();
        this.topicListPage = in.readString();
        this.topicInfoPage = in.readString();
        this.topicQaListPage = in.readString();
        this.myTopicQaListPage = in.readString();
        this.myTopicListPage = in.readString();
        this.myAttendTopicListPage = in.readString();
        this.userNewsPage = in.readString();
        this.getTopicCategorysPage = in.readString();
        this.getContDevelopPropPage = in.readString();
        this.getReplyedMePage = in.readString();
        this.getMsgPushListPage = in.readString();
        this.getHotCommentsPage = in.readString();
        this.letterListPage = in.readString();
        this.letterInfoPage = in.readString();
        this.topicSpecPage = in.readString();
        this.mySeashellPage = in.readString();
        this.commodityPage = in.readString();
        this.myReadHisListPage = in.readString();
        this.mallRulePage = in.readString();
        this.channelHeaderPage = in.readString();
        // Position 49, the first Url-named value. It must stay aligned with the write of
        // getVerCodeUrl.
        this.getVerCodeUrl = in.readString();
        this.checkVerCodeUrl = in.readString();
        this.registerUrl = in.readString();
        this.resetPwdUrl = in.readString();
        this.loginUrl = in.readString();
        this.userInfoUrl = in.readString();
        this.settingUrl = in.readString();
        this.modifyPwdUrl = in.readString();
        this.logoutUrl = in.readString();
        this.weiboAuthUrl = in.readString();
        this.doWeiboAuthUrl = in.readString();
        this.authResultUrl = in.readString();
        this.societyBindUrl = in.readString();
        this.societyShareUrl = in.readString();
        this.societyFromSDKUrl = in.readString();
        this.getSocietyInfoUrl = in.readString();
        this.addCommentUrl = in.readString();
        this.delCommentUrl = in.readString();
        this.addFavoriteUrl = in.readString();
        this.deleteFavoriteUrl = in.readString();
        this.addAttentionUrl = in.readString();
        this.cancelAttentionUrl = in.readString();
        this.commentPraiseUrl = in.readString();
        this.userSuggestUrl = in.readString();
        this.getUploadUrl = in.readString();
        this.uploadImageUrl = in.readString();
        this.getUploadStartPosUrl = in.readString();
        this.getUserImageUrl = in.readString();
        this.operateApnUserUrl = in.readString();
        this.msgPushApnUrl = in.readString();
        this.orderNodeUrl = in.readString();
        this.getMsgMarkUrl = in.readString();
        this.saveTopicUrl = in.readString();
        this.optTopicUrl = in.readString();
        this.saleUrl = in.readString();
        this.picModeShowTimes = in.readString();
        this.picCardMode = in.readString();
        // Eighty-sixth read, mirroring the write order in which xiaobingUrl follows picCardMode.
        this.xiaobingUrl = in.readString();
        this.duibaSignUrl = in.readString();
        this.launchAdUrl = in.readString();
        this.coverReviewUrl = in.readString();
        this.sparkerUrl = in.readString();
        this.sparkerIntroduction = in.readString();
        this.upgradeUrl = in.readString();
        this.discussIcon = in.readString();
        this.privacyPolicyUrl = in.readString();
        this.pengpaihaoApplyUrl = in.readString();
        // Last read. The parcel's read position then sits just past this object's data, ready for
        // whatever the caller reads next.
        this.cancellationNoticeUrl = in.readString();
    }

    /**
     * Value equality across all ninety-six fields. The getClass comparison means a subclass
     * instance is never equal to a plain ReqAddressInfo, even with identical strings. Each
     * Objects.equals call treats two nulls as equal and a null against a string as different. The
     * method returns false at the first mismatch, so comparison order affects only speed.
     */
    @Override
    public boolean equals(Object o) {
        // Comparing an instance with itself returns true without checking any field.
        if (this == o) return true;
        // Null and other runtime classes are rejected here, before the cast below could throw
        // ClassCastException.
        if (o == null || getClass() != o.getClass()) return false;

        ReqAddressInfo that = (ReqAddressInfo) o;
        // Fields are compared in declaration order, except privacyPolicyUrl, which is checked last
        // in the return. The order has no effect on the result.
        if (!Objects.equals(homePage, that.homePage))return false;
        if (!Objects.equals(allNodesPage, that.allNodesPage)) return false;
        if (!Objects.equals(childNodesPage, that.childNodesPage)) return false;
        if (!Objects.equals(channelContListPage, that.channelContListPage)) return false;
        if (!Objects.equals(nodeContListPage, that.nodeContListPage)) return false;
        if (!Objects.equals(contDetailPage, that.contDetailPage)) return false;
        if (!Objects.equals(specDetailPage, that.specDetailPage)) return false;
        if (!Objects.equals(liveDetailPage, that.liveDetailPage)) return false;
        if (!Objects.equals(imageSetPage, that.imageSetPage)) return false;
        if (!Objects.equals(qaRankingPage, that.qaRankingPage)) return false;
        if (!Objects.equals(contQaListPage, that.contQaListPage)) return false;
        if (!Objects.equals(contCommentPage, that.contCommentPage)) return false;
        if (!Objects.equals(answerListPage, that.answerListPage)) return false;
        if (!Objects.equals(commentInfoPage, that.commentInfoPage)) return false;
        if (!Objects.equals(myFavoriteListPage, that.myFavoriteListPage)) return false;
        if (!Objects.equals(myContListPage, that.myContListPage)) return false;
        if (!Objects.equals(myQaListPage, that.myQaListPage)) return false;
        if (!Objects.equals(myTrackListPage, that.myTrackListPage)) return false;
        if (!Objects.equals(myTrackResultListPage, that.myTrackResultListPage)) return false;
        if (!Objects.equals(myAttentionListPage, that.myAttentionListPage)) return false;
        if (!Objects.equals(appListPage, that.appListPage)) return false;
        if (!Objects.equals(agreementPage, that.agreementPage)) return false;
        if (!Objects.equals(searchPage, that.searchPage)) return false;
        if (!Objects.equals(searchTopicPage, that.searchTopicPage)) return false;
        if (!Objects.equals(aboutPage, that.aboutPage)) return false;
        if (!Objects.equals(offlineCachePage, that.offlineCachePage)) return false;
        if (!Objects.equals(getHotSearchKeyPage, that.getHotSearchKeyPage)) return false;
        if (!Objects.equals(getuuidPage, that.getuuidPage)) return false;
        if (!Objects.equals(topicListPage, that.topicListPage)) return false;
        if (!Objects.equals(topicInfoPage, that.topicInfoPage)) return false;
        if (!Objects.equals(topicQaListPage, that.topicQaListPage)) return false;
        if (!Objects.equals(myTopicQaListPage, that.myTopicQaListPage)) return false;
        if (!Objects.equals(myTopicListPage, that.myTopicListPage)) return false;
        if (!Objects.equals(myAttendTopicListPage, that.myAttendTopicListPage)) return false;
        if (!Objects.equals(userNewsPage, that.userNewsPage)) return false;
        if (!Objects.equals(getTopicCategorysPage, that.getTopicCategorysPage)) return false;
        if (!Objects.equals(getContDevelopPropPage, that.getContDevelopPropPage)) return false;
        if (!Objects.equals(getReplyedMePage, that.getReplyedMePage)) return false;
        if (!Objects.equals(getMsgPushListPage, that.getMsgPushListPage)) return false;
        if (!Objects.equals(getHotCommentsPage, that.getHotCommentsPage)) return false;
        if (!Objects.equals(letterListPage, that.letterListPage)) return false;
        if (!Objects.equals(letterInfoPage, that.letterInfoPage)) return false;
        if (!Objects.equals(topicSpecPage, that.topicSpecPage)) return false;
        if (!Objects.equals(mySeashellPage, that.mySeashellPage)) return false;
        if (!Objects.equals(commodityPage, that.commodityPage)) return false;
        if (!Objects.equals(myReadHisListPage, that.myReadHisListPage)) return false;
        if (!Objects.equals(mallRulePage, that.mallRulePage)) return false;
        if (!Objects.equals(channelHeaderPage, that.channelHeaderPage)) return false;
        if (!Objects.equals(getVerCodeUrl, that.getVerCodeUrl)) return false;
        if (!Objects.equals(checkVerCodeUrl, that.checkVerCodeUrl)) return false;
        if (!Objects.equals(registerUrl, that.registerUrl)) return false;
        if (!Objects.equals(resetPwdUrl, that.resetPwdUrl)) return false;
        if (!Objects.equals(loginUrl, that.loginUrl)) return false;
        if (!Objects.equals(userInfoUrl, that.userInfoUrl)) return false;
        if (!Objects.equals(settingUrl, that.settingUrl)) return false;
        if (!Objects.equals(modifyPwdUrl, that.modifyPwdUrl)) return false;
        if (!Objects.equals(logoutUrl, that.logoutUrl)) return false;
        if (!Objects.equals(weiboAuthUrl, that.weiboAuthUrl)) return false;
        if (!Objects.equals(doWeiboAuthUrl, that.doWeiboAuthUrl)) return false;
        if (!Objects.equals(authResultUrl, that.authResultUrl)) return false;
        if (!Objects.equals(societyBindUrl, that.societyBindUrl)) return false;
        if (!Objects.equals(societyShareUrl, that.societyShareUrl)) return false;
        if (!Objects.equals(societyFromSDKUrl, that.societyFromSDKUrl)) return false;
        if (!Objects.equals(getSocietyInfoUrl, that.getSocietyInfoUrl)) return false;
        if (!Objects.equals(addCommentUrl, that.addCommentUrl)) return false;
        if (!Objects.equals(delCommentUrl, that.delCommentUrl)) return false;
        if (!Objects.equals(addFavoriteUrl, that.addFavoriteUrl)) return false;
        if (!Objects.equals(deleteFavoriteUrl, that.deleteFavoriteUrl)) return false;
        if (!Objects.equals(addAttentionUrl, that.addAttentionUrl)) return false;
        if (!Objects.equals(cancelAttentionUrl, that.cancelAttentionUrl)) return false;
        if (!Objects.equals(commentPraiseUrl, that.commentPraiseUrl)) return false;
        if (!Objects.equals(userSuggestUrl, that.userSuggestUrl)) return false;
        if (!Objects.equals(getUploadUrl, that.getUploadUrl)) return false;
        if (!Objects.equals(uploadImageUrl, that.uploadImageUrl)) return false;
        if (!Objects.equals(getUploadStartPosUrl, that.getUploadStartPosUrl)) return false;
        if (!Objects.equals(getUserImageUrl, that.getUserImageUrl)) return false;
        if (!Objects.equals(operateApnUserUrl, that.operateApnUserUrl)) return false;
        if (!Objects.equals(msgPushApnUrl, that.msgPushApnUrl)) return false;
        if (!Objects.equals(orderNodeUrl, that.orderNodeUrl)) return false;
        if (!Objects.equals(getMsgMarkUrl, that.getMsgMarkUrl)) return false;
        if (!Objects.equals(saveTopicUrl, that.saveTopicUrl)) return false;
        if (!Objects.equals(optTopicUrl, that.optTopicUrl)) return false;
        if (!Objects.equals(saleUrl, that.saleUrl)) return false;
        if (!Objects.equals(picModeShowTimes, that.picModeShowTimes)) return false;
        if (!Objects.equals(picCardMode, that.picCardMode)) return false;
        if (!Objects.equals(xiaobingUrl, that.xiaobingUrl)) return false;
        if (!Objects.equals(duibaSignUrl, that.duibaSignUrl)) return false;
        if (!Objects.equals(launchAdUrl, that.launchAdUrl)) return false;
        if (!Objects.equals(coverReviewUrl, that.coverReviewUrl)) return false;
        if (!Objects.equals(sparkerUrl, that.sparkerUrl)) return false;
        if (!Objects.equals(sparkerIntroduction, that.sparkerIntroduction)) return false;
        if (!Objects.equals(upgradeUrl, that.upgradeUrl)) return false;
        if (!Objects.equals(discussIcon, that.discussIcon)) return false;
        // pengpaihaoApplyUrl and cancellationNoticeUrl are compared before privacyPolicyUrl,
        // although privacyPolicyUrl is declared before them.
        if (!Objects.equals(pengpaihaoApplyUrl, that.pengpaihaoApplyUrl)) return false;
        if (!Objects.equals(cancellationNoticeUrl, that.cancellationNoticeUrl)) return false;
        // Once every earlier field has matched, this last comparison decides the whole result. For
        // example, two instances that differ only in privacyPolicyUrl, one null and one holding
        // text, reach this line and return false.
        return Objects.equals(privacyPolicyUrl, that.privacyPolicyUrl);
    }

    /**
     * Folds all ninety-six fields with a multiply-by-31 scheme, using 0 for a null field, so any
     * two instances that equals accepts get the same hash. Field order matters: with homePage "a"
     * (hash 97) and allNodesPage "b" (hash 98), the value after two steps is 31*97+98 = 3105.
     * Swapping the two strings gives 31*98+97 = 3135.
     */
    @Override
    public int hashCode() {
        // Seeds the result with homePage's hash, or 0 when it is null. An instance whose fields
        // are all null hashes to 0.
        int result = homePage != null ? homePage.hashCode() : 0;
        // Each step multiplies by 31 and adds the next field's hash in int arithmetic. Overflow
        // wraps around, and the result stays the same for the same field values.
        result = 31 * result + (allNodesPage != null ? allNodesPage.hashCode() : 0);
        result = 31 * result + (childNodesPage != null ? childNodesPage.hashCode() : 0);
        result = 31 * result + (channelContListPage != null ? channelContListPage.hashCode() : 0);
        result = 31 * result + (nodeContListPage != null ? nodeContListPage.hashCode() : 0);
        result = 31 * result + (contDetailPage != null ? contDetailPage.hashCode() : 0);
        result = 31 * result + (specDetailPage != null ? specDetailPage.hashCode() : 0);
        result = 31 * result + (liveDetailPage != null ? liveDetailPage.hashCode() : 0);
        result = 31 * result + (imageSetPage != null ? imageSetPage.hashCode() : 0);
        result = 31 * result + (qaRankingPage != null ? qaRankingPage.hashCode() : 0);
        result = 31 * result + (contQaListPage != null ? contQaListPage.hashCode() : 0);
        result = 31 * result + (contCommentPage != null ? contCommentPage.hashCode() : 0);
        result = 31 * result + (answerListPage != null ? answerListPage.hashCode() : 0);
        result = 31 * result + (commentInfoPage != null ? commentInfoPage.hashCode() : 0);
        result = 31 * result + (myFavoriteListPage != null ? myFavoriteListPage.hashCode() : 0);
        result = 31 * result + (myContListPage != null ? myContListPage.hashCode() : 0);
        result = 31 * result + (myQaListPage != null ? myQaListPage.hashCode() : 0);
        result = 31 * result + (myTrackListPage != null ? myTrackListPage.hashCode() : 0);
        result = 31 * result + (myTrackResultListPage != null ? myTrackResultListPage.hashCode() : 0);
        result = 31 * result + (myAttentionListPage != null ? myAttentionListPage.hashCode() : 0);
        result = 31 * result + (appListPage != null ? appListPage.hashCode() : 0);
        result = 31 * result + (agreementPage != null ? agreementPage.hashCode() : 0);
        result = 31 * result + (searchPage != null ? searchPage.hashCode() : 0);
        result = 31 * result + (searchTopicPage != null ? searchTopicPage.hashCode() : 0);
        result = 31 * result + (aboutPage != null ? aboutPage.hashCode() : 0);
        result = 31 * result + (offlineCachePage != null ? offlineCachePage.hashCode() : 0);
        result = 31 * result + (getHotSearchKeyPage != null ? getHotSearchKeyPage.hashCode() : 0);
        result = 31 * result + (getuuidPage != null ? getuuidPage.hashCode() : 0);
        result = 31 * result + (topicListPage != null ? topicListPage.hashCode() : 0);
        result = 31 * result + (topicInfoPage != null ? topicInfoPage.hashCode() : 0);
        result = 31 * result + (topicQaListPage != null ? topicQaListPage.hashCode() : 0);
        result = 31 * result + (myTopicQaListPage != null ? myTopicQaListPage.hashCode() : 0);
        result = 31 * result + (myTopicListPage != null ? myTopicListPage.hashCode() : 0);
        result = 31 * result + (myAttendTopicListPage != null ? myAttendTopicListPage.hashCode() : 0);
        result = 31 * result + (userNewsPage != null ? userNewsPage.hashCode() : 0);
        result = 31 * result + (getTopicCategorysPage != null ? getTopicCategorysPage.hashCode() : 0);
        result = 31 * result + (getContDevelopPropPage != null ? getContDevelopPropPage.hashCode() : 0);
        result = 31 * result + (getReplyedMePage != null ? getReplyedMePage.hashCode() : 0);
        result = 31 * result + (getMsgPushListPage != null ? getMsgPushListPage.hashCode() : 0);
        result = 31 * result + (getHotCommentsPage != null ? getHotCommentsPage.hashCode() : 0);
        result = 31 * result + (letterListPage != null ? letterListPage.hashCode() : 0);
        result = 31 * result + (letterInfoPage != null ? letterInfoPage.hashCode() : 0);
        result = 31 * result + (topicSpecPage != null ? topicSpecPage.hashCode() : 0);
        result = 31 * result + (mySeashellPage != null ? mySeashellPage.hashCode() : 0);
        result = 31 * result + (commodityPage != null ? commodityPage.hashCode() : 0);
        result = 31 * result + (myReadHisListPage != null ? myReadHisListPage.hashCode() : 0);
        result = 31 * result + (mallRulePage != null ? mallRulePage.hashCode() : 0);
        result = 31 * result + (channelHeaderPage != null ? channelHeaderPage.hashCode() : 0);
        result = 31 * result + (getVerCodeUrl != null ? getVerCodeUrl.hashCode() : 0);
        result = 31 * result + (checkVerCodeUrl != null ? checkVerCodeUrl.hashCode() : 0);
        result = 31 * result + (registerUrl != null ? registerUrl.hashCode() : 0);
        result = 31 * result + (resetPwdUrl != null ? resetPwdUrl.hashCode() : 0);
        result = 31 * result + (loginUrl != null ? loginUrl.hashCode() : 0);
        result = 31 * result + (userInfoUrl != null ? userInfoUrl.hashCode() : 0);
        result = 31 * result + (settingUrl != null ? settingUrl.hashCode() : 0);
        result = 31 * result + (modifyPwdUrl != null ? modifyPwdUrl.hashCode() : 0);
        result = 31 * result + (logoutUrl != null ? logoutUrl.hashCode() : 0);
        result = 31 * result + (weiboAuthUrl != null ? weiboAuthUrl.hashCode() : 0);
        result = 31 * result + (doWeiboAuthUrl != null ? doWeiboAuthUrl.hashCode() : 0);
        result = 31 * result + (authResultUrl != null ? authResultUrl.hashCode() : 0);
        result = 31 * result + (societyBindUrl != null ? societyBindUrl.hashCode() : 0);
        result = 31 * result + (societyShareUrl != null ? societyShareUrl.hashCode() : 0);
        result = 31 * result + (societyFromSDKUrl != null ? societyFromSDKUrl.hashCode() : 0);
        result = 31 * result + (getSocietyInfoUrl != null ? getSocietyInfoUrl.hashCode() : 0);
        result = 31 * result + (addCommentUrl != null ? addCommentUrl.hashCode() : 0);
        result = 31 * result + (delCommentUrl != null ? delCommentUrl.hashCode() : 0);
        result = 31 * result + (addFavoriteUrl != null ? addFavoriteUrl.hashCode() : 0);
        result = 31 * result + (deleteFavoriteUrl != null ? deleteFavoriteUrl.hashCode() : 0);
        result = 31 * result + (addAttentionUrl != null ? addAttentionUrl.hashCode() : 0);
        result = 31 * result + (cancelAttentionUrl != null ? cancelAttentionUrl.hashCode() : 0);
        result = 31 * result + (commentPraiseUrl != null ? commentPraiseUrl.hashCode() : 0);
        result = 31 * result + (userSuggestUrl != null ? userSuggestUrl.hashCode() : 0);
        result = 31 * result + (getUploadUrl != null ? getUploadUrl.hashCode() : 0);
        result = 31 * result + (uploadImageUrl != null ? uploadImageUrl.hashCode() : 0);
        result = 31 * result + (getUploadStartPosUrl != null ? getUploadStartPosUrl.hashCode() : 0);
        result = 31 * result + (getUserImageUrl != null ? getUserImageUrl.hashCode() : 0);
        result = 31 * result + (operateApnUserUrl != null ? operateApnUserUrl.hashCode() : 0);
        result = 31 * result + (msgPushApnUrl != null ? msgPushApnUrl.hashCode() : 0);
        result = 31 * result + (orderNodeUrl != null ? orderNodeUrl.hashCode() : 0);
        result = 31 * result + (getMsgMarkUrl != null ? getMsgMarkUrl.hashCode() : 0);
        result = 31 * result + (saveTopicUrl != null ? saveTopicUrl.hashCode() : 0);
        result = 31 * result + (optTopicUrl != null ? optTopicUrl.hashCode() : 0);
        result = 31 * result + (saleUrl != null ? saleUrl.hashCode() : 0);
        result = 31 * result + (picModeShowTimes != null ? picModeShowTimes.hashCode() : 0);
        result = 31 * result + (picCardMode != null ? picCardMode.hashCode() : 0);
        result = 31 * result + (xiaobingUrl != null ? xiaobingUrl.hashCode() : 0);
        result = 31 * result + (duibaSignUrl != null ? duibaSignUrl.hashCode() : 0);
        result = 31 * result + (launchAdUrl != null ? launchAdUrl.hashCode() : 0);
        result = 31 * result + (coverReviewUrl != null ? coverReviewUrl.hashCode() : 0);
        result = 31 * result + (sparkerUrl != null ? sparkerUrl.hashCode() : 0);
        result = 31 * result + (sparkerIntroduction != null ? sparkerIntroduction.hashCode() : 0);
        result = 31 * result + (upgradeUrl != null ? upgradeUrl.hashCode() : 0);
        result = 31 * result + (discussIcon != null ? discussIcon.hashCode() : 0);
        // privacyPolicyUrl is folded in here in declaration order, unlike in equals, where it is
        // checked last. Hashing and equality only need the same set of fields, not the same order.
        result = 31 * result + (privacyPolicyUrl != null ? privacyPolicyUrl.hashCode() : 0);
        result = 31 * result + (pengpaihaoApplyUrl != null ? pengpaihaoApplyUrl.hashCode() : 0);
        result = 31 * result + (cancellationNoticeUrl != null ? cancellationNoticeUrl.hashCode() : 0);
        // Returns the wrapped int. After overflow the value can be negative, and callers must not
        // assume a sign.
        return result;
    }
}

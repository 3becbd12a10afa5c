/*
 * Holds the route strings for the app's screens, grouped by feature. Each value starts with a
 * slash, has two to four slash-separated segments and ends in a name ending with Activity. The
 * first segment acts as a group name, but it does not always match the feature a constant sits
 * beside in this list. The class holds no state beyond these compile-time constants and its single
 * instance.
 */
package com.galnonia.newsapp;

/**
 * 应用级路由路径常量。
 */
public final class RouterPaths {

    /**
     * The only instance, created when the class loads; every member is static, so nothing reads
     * state through it.
     */
    public static final RouterPaths INSTANCE = new RouterPaths();

    /**
     * Private so that INSTANCE stays the only object of this type.
     */
    private RouterPaths() {}

    /**
     * CANCELLATION_IDENTITY_VERIFY_PATH uses the /post group, while the other three routes here
     * each have a group of their own.
     */
    public static final String CANCELLATION_IDENTITY_VERIFY_PATH = "/post/CancellationIdentityVerifyActivity";
    public static final String CHANNEL_PATH = "/channel/ChannelActivity";
    public static final String FEEDBACK_PATH = "/feedback/FeedbackActivity";
    public static final String KNOWLEDGE_PATH = "/Knowledge/KnowledgeActivity";

    /**
     * Activity list, daily detail, monthly PDF and scan routes; MONTHLY_PDF_PATH shares /home with
     * REPORT_REASON_PATH and SEARCH_PATH below.
     */
    public static final String ALL_ACT_PATH = "/act/AllActActivity";
    public static final String DAILY_DETAIL_PATH = "/daily/DailyDetailActivity";
    public static final String MONTHLY_PDF_PATH = "/home/MonthlyPdfActivity";
    public static final String SCAN_PATH = "/scan/ScanActivity";

    /**
     * REPORT_REASON_PATH and SEARCH_PATH nest a second segment under /home, so path depth is not
     * uniform within a group.
     */
    public static final String PDF_PREVIEW_PATH = "/pdf/PDFPreviewActivity";
    public static final String REPORT_REASON_PATH = "/home/report/ReportReasonActivity";
    public static final String SEARCH_PATH = "/home/search/SearchActivity";

    /**
     * Phone binding, phone login or registration, and nickname routes all sit under /post.
     */
    public static final String BIND_PHONE_PATH = "/post/BindPhoneActivity";
    public static final String PHONE_LOGIN_REGISTER_PATH = "/post/PhoneLoginAndRegisterActivity";
    public static final String SET_NICK_NAME_PATH = "/post/SetNickNameActivity";

    /**
     * Each of these two routes is the only one in its group.
     */
    public static final String MAIN_PATH = "/main/MainActivity";
    public static final String WELCOME_PATH = "/splash/WelcomeActivity";

    /**
     * Most account and settings routes use /mine, but MINE_PATH uses /post and USER_INFO_PATH uses
     * /ui/mine, so a route's group cannot be inferred from where it sits in this list.
     */
    public static final String ABOUT_PATH = "/mine/AboutActivity";
    public static final String ACCOUNT_SECURITY_PATH = "/mine/accountsecurity/AccountSecurityActivity";
    public static final String CHANGE_COMMON_PATH = "/mine/ChangeCommonActivity";
    public static final String FONT_SETTING_PATH = "/mine/fontsetting/FontSettingActivity";
    public static final String HISTORY_PATH = "/mine/history/HistoryActivity";
    public static final String MINE_PATH = "/post/MineActivity";
    public static final String MY_COLLECT_PATH = "/mine/collect/MyCollectActivity";
    public static final String MY_COMMENT_PATH = "/mine/MyCommentActivity";
    public static final String MY_MESSAGE_PATH = "/mine/message/MyMessageActivity";
    public static final String PERSONAL_HOME_PATH = "/mine/PersonalHomeActivity";
    public static final String PRIVACY_SETTING_PATH = "/mine/privacysetting/PrivacySettingActivity";
    public static final String PUSH_MESSAGE_PATH = "/mine/message/push/PushMessageActivity";
    public static final String SETTING_PATH = "/mine/SettingActivity";
    public static final String ST_EDIT_USER_PATH = "/mine/StEditUserActivity";
    public static final String USER_INFO_PATH = "/ui/mine/UserInfoActivity";

    /**
     * Citizen call and draft regulation routes, including the publish screen for citizen calls,
     * all under /post.
     */
    public static final String CITIZENS_CALL_PATH = "/post/CitizensCallActivity";
    public static final String DRAFT_REGULATION_PATH = "/post/DraftRegulationActivity";
    public static final String PUBLISH_CITIZENS_CALL_PATH = "/post/PublishCitizensCallActivity";

    /**
     * MY_ACT_PATH and WORKS_SHOW_PATH each use a first segment that no other route here shares.
     */
    public static final String MY_ACT_PATH = "/min/MyActActivity";
    public static final String WORKS_SHOW_PATH = "/personal/WorksShowActivity";

    /**
     * Largest group: content detail, login, password and media routes, mostly under /post, with
     * PRE_VIDEO_PATH and PREVIEW_IMAGE_PATH under /pre and PUBLISH_PATH under /publish.
     */
    public static final String ACCOUNT_PASSWORD_LOGIN_PATH = "/post/AccountPasswordLoginActivity";
    public static final String ACT_DETAIL_PATH = "/post/ActDetailActivity";
    public static final String ALL_JIUPAIHAO_PATH = "/post/alljiupaihao/AllJiuphActivity";
    public static final String FORGET_PASSWORD_PATH = "/post/ForgetPasswordActivity";
    public static final String IDENTITY_VERIFY_PATH = "/post/IdentityVerifyActivity";
    public static final String IMAGE_ATLAS_COMMENT_PATH = "/post/atlas/comment/ImageAtlasCommentActivity";
    public static final String IMAGE_ATLAS_PATH = "/post/atlas/ImageAtlasActivity";
    public static final String IMAGE_PREVIEW_PATH = "/post/ImagePreviewActivity";
    public static final String JISHI_DETAIL_PATH = "/post/jishi/JishiDetailActivity";
    public static final String MY_GUANZ_PATH = "/post/myguanz/MyGuanzActivity";
    public static final String NEWS_LIVE_PATH = "/post/NewsLiveActivity";
    public static final String NEWS_NORM_PATH = "/post/NewsNormActivity";
    public static final String PRE_VIDEO_PATH = "/pre/PreVideoActivity";
    public static final String PREVIEW_IMAGE_PATH = "/pre/PreviewImageActivity";
    public static final String PUBLISH_PATH = "/publish/PublishActivity";
    public static final String SECTION_PATH = "/post/section/SectionActivity";
    public static final String SET_FIRST_NEW_PASSWORD_PATH = "/post/SetFirstNewPasswordActivity";
    public static final String SET_NEW_PASSWORD_PATH = "/post/SetNewPasswordActivity";
    public static final String SIDE_COMMENT_PATH = "/post/SideCommentActivity";
    public static final String SUBJECT_DETAIL_PATH = "/post/SubjectDetailActivity";
    public static final String SUBJECT_MORE_PATH = "/post/SubjectMoreActivity";
    public static final String VIDEO_LIVE_PATH = "/post/VideoLiveActivity";
    public static final String VIDEO_NORM_PATH = "/post/VideoNormActivity";
    public static final String WORKBENCH_PATH = "/post/WorkbenchActivity";

    /**
     * The only route under /rdh.
     */
    public static final String MY_FOLLOW_PATH = "/rdh/MyFollowActivity";

    /**
     * Five routes sit under /strd/mine, and MEETING_QR_CODE_PATH sits directly under /strd.
     */
    public static final String MEETING_SIGN_PATH = "/strd/mine/MeetingSignActivity";
    public static final String MY_PERFORM_DUTIES_PATH = "/strd/mine/MyPerformDutiesActivity";
    public static final String STANDS_FOR_QR_CODE_PATH = "/strd/mine/StandsForQRCodeActivity";
    public static final String WATERMARK_WEB_PATH = "/strd/mine/WatermarkWebActivity";
    public static final String WORK_NOTICE_PATH = "/strd/mine/WorkNoticeActivity";
    public static final String MEETING_QR_CODE_PATH = "/strd/MeetingQrCodeActivity";

    /**
     * NEWS_LEAK_PATH shares /ui/mine with USER_INFO_PATH, and WEB_PATH shares /web with the policy
     * routes at the end.
     */
    public static final String E_PAPER_PATH = "/poster/EPaperActivity";
    public static final String HIGH_SEARCH_PATH = "/search/HighSearchActivity";
    public static final String NEWS_LEAK_PATH = "/ui/mine/NewsLeakActivity";
    public static final String WEB_PATH = "/web/WebActivity";

    public static final String VERTICAL_VIDEO_PATH = "/verticalvideo/VerticalVideoActivity";

    /**
     * Both this value and VIDEO_NORM_PATH end in VideoNormActivity, but the /horizontalvideo and
     * /post prefixes keep them as two different strings; the two picker routes share /ui.
     */
    public static final String HORIZONTAL_VIDEO_NORM_PATH = "/horizontalvideo/VideoNormActivity";
    public static final String IMAGE_PICKER_PATH = "/ui/ImagePickerActivity";
    public static final String VIDEO_PICKER_PATH = "/ui/VideoPickerActivity";
    public static final String WORK_SCAN_PATH = "/scan/WorkScanActivity";

    /**
     * Policy and instruction routes come in pairs under /web: a plain route and a SYS_WEB variant
     * for each document.
     */
    public static final String PRIVACY_POLICY_PATH = "/web/PrivacyPolicyActivity";
    public static final String PRIVACY_POLICY_SYS_WEB_PATH = "/web/PrivacyPolicySysWebActivity";
    public static final String USER_INSTRUCTION_PATH = "/web/UserInstructionActivity";
    public static final String USER_INSTRUCTION_SYS_WEB_PATH = "/web/UserInstructionSysWebActivity";
}

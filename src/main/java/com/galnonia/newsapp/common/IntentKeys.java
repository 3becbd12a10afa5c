/*
 * Names the keys under which values are put into and read back from Intent extras. A lookup
 * matches only the exact, case-sensitive string, so a writer and a reader must use the same
 * constant. Every value here is distinct, so no two constants share a slot. Most values follow a
 * key_ plus snake_case form, and the ones that do not are noted where they appear. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.galnonia.newsapp.common;

import androidx.annotation.NonNull;

/**
 * intent的键值
 */
public final class IntentKeys {

    private IntentKeys() {
    }

    /**
     * A holder object only; all the constants are static and are read without it.
     */
    public final static IntentKeys INSTANCE = new IntentKeys();

    @NonNull
    public static final String to = "key_to";
    @NonNull
    public static final String isHome = "key_is_home";
    @NonNull
    public static final String objectType = "key_object_type";
    @NonNull
    public static final String objectData = "key_object_data";
    @NonNull
    public static final String url = "key_url";
    @NonNull
    public static final String searchType = "key_search_type";
    @NonNull
    public static final String videoProgress = "key_video_progress";
    @NonNull
    public static final String goToNewPassword = "key_go_to_new_password";
    @NonNull
    public static final String source = "key_source";
    @NonNull
    public static final String searchSource = "key_search_source";
    @NonNull
    public static final String phoneNumber = "key_phone_number";
    @NonNull
    public static final String imgIsCrop = "key_img_is_crop";
    @NonNull
    public static final String threePartyLogin = "key_three_party_login";
    @NonNull
    public static final String guideRes = "key_guide_res";
    @NonNull
    public static final String changeTitle = "key_change_title";
    @NonNull
    public static final String nicknameOrSign = "key_nickname_or_sign";
    /**
     * Its value differs from nicknameOrSign only by the _value suffix, so swapping the two
     * constants reads the other extra.
     */
    @NonNull
    public static final String nicknameOrSignValue = "key_nickname_or_sign_value";
    @NonNull
    public static final String setNickNameSource = "key_set_nick_name_source";
    @NonNull
    public static final String from = "key_from";
    @NonNull
    public static final String isFromPost = "key_is_from_post";
    @NonNull
    public static final String isCollected = "key_is_collected";
    @NonNull
    public static final String dialogType = "key_dialog_type";
    @NonNull
    public static final String content = "key_content";
    @NonNull
    public static final String feedbackType = "key_feedback_type";
    @NonNull
    public static final String imageList = "key_image_list";
    @NonNull
    public static final String startIndex = "key_start_index";
    @NonNull
    public static final String imageObjects = "key_image_objects";
    @NonNull
    public static final String homeSearchType = "key_home_search_type";
    @NonNull
    public static final String homeSearchContent = "key_home_search_content";
    @NonNull
    public static final String messageInfo = "key_message_info";
    @NonNull
    public static final String forwardType = "key_forward_type";
    @NonNull
    public static final String shareInfo = "key_share_info";
    /**
     * Does not use the key_ prefix form; the stored string is version_info_key.
     */
    @NonNull
    public static final String version = "version_info_key";
    @NonNull
    public static final String reportObject = "key_report_object";
    @NonNull
    public static final String showQrShare = "key_show_qr_share";
    @NonNull
    public static final String uploadPicType = "key_upload_pic_type";
    @NonNull
    public static final String offline = "key_offline";
    @NonNull
    public static final String offlineFilePath = "key_offline_file_path";
    @NonNull
    public static final String appId = "key_app_id";
    @NonNull
    public static final String pageAutoRefresh = "key_page_auto_refresh";
    @NonNull
    public static final String mainTabSwitch = "key_main_tab_switch";
    @NonNull
    public static final String mainTabPos = "key_main_tab_pos";
    /**
     * Holds tab positions at three depths (main, child, and the child's child) in three separate
     * slots, and each position must be set and read under its own key.
     */
    @NonNull
    public static final String childTabPos = "key_child_tab_pos";
    @NonNull
    public static final String childChildTabPos = "key_child_child_tab_pos";
    @NonNull
    public static final String showFontSize = "key_show_font_size";
    @NonNull
    public static final String showQrShareSpecial = "key_show_special_qr_share";
    @NonNull
    public static final String isSpecial = "key_is_special";
    @NonNull
    public static final String isShareLink = "key_is_share_link";
    @NonNull
    public static final String tagObject = "key_tag_object";
    /**
     * The field is named searchHint, but the stored string is key_hint, so any code that reads the
     * extra by literal text must use key_hint.
     */
    @NonNull
    public static final String searchHint = "key_hint";
    /**
     * The value is upper case, so a reader using a lower-case key_flow_data_show string would find
     * nothing.
     */
    @NonNull
    public static final String flowDataShow = "KEY_FLOW_DATA_SHOW";
    @NonNull
    public static final String redMark = "key_red_mark";
    @NonNull
    public static final String personDictList = "key_person_dictlis";
    @NonNull
    public static final String pushData = "key_push_data";
    @NonNull
    public static final String showBottomComment = "key_show_bottom_comment";
    @NonNull
    public static final String linkData = "key_link_data";
    @NonNull
    public static final String userInfo = "key_user_info";
    @NonNull
    public static final String userId = "key_user_id";
    @NonNull
    public static final String pageHeight = "key_page_height";
    /**
     * The picker keys that follow use upper-case KEY_ values, unlike the lower-case key_ form
     * above, and the case must match exactly.
     */
    @NonNull
    public static final String imagePickerLimit = "KEY_IMAGE_PICKER_LIMIT";
    @NonNull
    public static final String imagePickerData = "KEY_IMAGE_PICKER_DATA";
    @NonNull
    public static final String imagePickerAlready = "KEY_IMAGE_PICKER_ALREADY";
    @NonNull
    public static final String imagePickerCanEditAlready = "KEY_IMAGE_PICKER_CAN_EDITE_ALREADY";
    @NonNull
    public static final String videoPickerLimit = "KEY_VIDEO_PICKER_LIMIT";
    @NonNull
    public static final String videoPickerData = "KEY_VIDEO_PICKER_DATA";
    @NonNull
    public static final String videoPickerAlready = "KEY_VIDEO_PICKER_ALREADY";
    /**
     * The three handle keys for push, show and link use different strings from pushData and
     * linkData, so a handle and its data travel in separate slots.
     */
    @NonNull
    public static final String pushHandle = "key_push_handle";
    @NonNull
    public static final String showHandle = "key_show_handle";
    @NonNull
    public static final String linkHandle = "key_link_handle";
    @NonNull
    public static final String dataKeyword = "key_data_keyword";
    @NonNull
    public static final String position = "key_position";
    @NonNull
    public static final String uploadProgress = "key_upload_progress";
    @NonNull
    public static final String setDefaultName = "key_set_default_name";
    /**
     * This value is the bare word link, while linkData is key_link_data and linkHandle is
     * key_link_handle, so the three never collide.
     */
    @NonNull
    public static final String linkKey = "link";
    @NonNull
    public static final String commentId = "key_comment_id";
    @NonNull
    public static final String comment = "key_comment";
    @NonNull
    public static final String toComment = "key_to_comment";
    @NonNull
    public static final String onlyComment = "key_only_comment";
    @NonNull
    public static final String nodeObject = "key_node_object";
    @NonNull
    public static final String isHideCollected = "key_is_hide_collected";
    @NonNull
    public static final String adInfo = "key_ad_info";
    @NonNull
    public static final String outForward = "key_out_forward";
    @NonNull
    public static final String fromGuide = "key_from_guide";

    /**
     * From here to search the values have no key_ prefix and mix cases. HOME, NEWS_FLASH, VIDEO,
     * MARKET, CHANNEL, ACT, FOLLOW, MY_ACT and SEARCH are upper case, while recommend, personal
     * and readHistory are not, so each comparison must keep the case as written.
     */
    @NonNull
    public static final String homeTab = "HOME";
    @NonNull
    public static final String newsFlash = "NEWS_FLASH";
    @NonNull
    public static final String video = "VIDEO";
    @NonNull
    public static final String market = "MARKET";
    @NonNull
    public static final String recommend = "recommend";
    @NonNull
    public static final String channel = "CHANNEL";
    @NonNull
    public static final String act = "ACT";
    @NonNull
    public static final String follow = "FOLLOW";
    @NonNull
    public static final String personal = "personal";
    @NonNull
    public static final String myAct = "MY_ACT";
    /**
     * A camel-case value, so a match against readhistory or READ_HISTORY fails.
     */
    @NonNull
    public static final String readHistory = "readHistory";
    @NonNull
    public static final String search = "SEARCH";
    /**
     * The key_ form resumes here for the remaining keys.
     */
    @NonNull
    public static final String reporterId = "key_reporter_id";
    /**
     * The three payment keys share the key_pay_ stem for a list, a target and an amount, and each
     * has its own slot.
     */
    @NonNull
    public static final String payMoneyList = "key_pay_money_list";
    @NonNull
    public static final String payTarget = "key_pay_target";
    @NonNull
    public static final String payMoney = "key_pay_money";
    @NonNull
    public static final String cancelable = "key_cancelable";
    @NonNull
    public static final String myCodeType = "key_my_code_type";
    @NonNull
    public static final String isChannel = "key_is_channel";
    /**
     * nodeId and contId hold ids under separate keys, and contName, contTitle and contData add
     * further content fields, each read back under its own string.
     */
    @NonNull
    public static final String nodeId = "key_node_id";
    @NonNull
    public static final String contId = "key_cont_id";
    @NonNull
    public static final String contName = "key_cont_name";

    @NonNull
    public static final String contTitle = "key_cont_title";
    @NonNull
    public static final String contData = "key_cont_data";
}

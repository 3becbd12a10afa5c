/*
 * Groups the app's fixed codes, keys, limits and sizes as compile-time constants, most of them in
 * nested holder classes that have no instance members; nothing here holds state or runs logic.
 * Many codes are strings rather than ints ("0", "1", "2"), so text from elsewhere should be
 * compared with equals or TextUtils.equals against the matching constant, because it is not
 * guaranteed to be the same instance as the literal. The same digit text is reused across
 * unrelated groups, so a value like "1" only means something together with the group it belongs
 * to.
 */
package com.galnonia.newsapp.common;

/**
 * Application configuration constants
 */
@SuppressWarnings("unused")
public class AppConfig {
    
    // Media type code string values
    public static class MediaTypeCode {
        /**
         * Media types are single-digit strings starting at "0", so a value of "0" matches NEWS.
         */
        public static final String NEWS = "0";
        public static final String VIDEO = "1";
        public static final String AUDIO = "2";
    }
    
    /**
     * Unlike the string groups around it, display orders are ints starting at 1, so a zero or
     * unset int field matches none of them.
     */
    public static class DisplayOrderCode {
        public static final int DEFAULT = 1;
        public static final int DESCENDING = 2;
        public static final int ASCENDING = 3;
    }
    
    // Content type code string values
    public static class ContentTypeCode {
        public static final String SPECIAL = "1";
        public static final String NORMAL = "2";
        public static final String USTOCK = "3";
    }
    
    /**
     * Feed levels are ints 1 to 4 with no gaps, so a check such as level >= LEVEL_1 && level <=
     * LEVEL_4 covers every defined level.
     */
    public static class FeedTypeCode {
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
        public static final int LEVEL_3 = 3;
        public static final int LEVEL_4 = 4;
    }
    
    // Hide flag string values
    public static class HideFlag {
        /**
         * Here "0" means hidden and "1" means shown, which is the reverse of the reading
         * ToggleCode and EnabledCode give "1". Checks should name the constant instead of assuming
         * that "1" means the flag is set.
         */
        public static final String HIDDEN = "0";
        public static final String NOT_HIDDEN = "1";
    }
    
    // Label string values
    public static class LabelString {
        public static final String AUTHOR = "\u4f5c\u8005"; // Author
        public static final String QUESTIONER = "\u9898\u4e3b"; // Questioner
    }
    
    // Channel code string values
    public static class ChannelCode {
        /**
         * The CODE_ values skip 12 to 16 and 20, so they cannot be produced by formatting a
         * counter over a range.
         */
        public static final String CHANNEL_55 = "55";
        public static final String CHANNEL_117 = "117";
        public static final String CHANNEL_118 = "118";
        public static final String CHANNEL_119 = "119";
        public static final String CHANNEL_120 = "120";
        public static final String CHANNEL_121 = "121";
        public static final String CODE_0 = "0";
        public static final String CODE_1 = "1";
        public static final String CODE_2 = "2";
        public static final String CODE_3 = "3";
        public static final String CODE_4 = "4";
        public static final String CODE_5 = "5";
        public static final String CODE_6 = "6";
        public static final String CODE_7 = "7";
        public static final String CODE_8 = "8";
        public static final String CODE_9 = "9";
        public static final String CODE_10 = "10";
        public static final String CODE_11 = "11";
        public static final String CODE_17 = "17";
        public static final String CODE_18 = "18";
        public static final String CODE_19 = "19";
        public static final String CODE_21 = "21";
    }
    
    // State code string values
    public class StateCode {
        /**
         * StateCode and several later groups are inner rather than static classes. Their static
         * fields still compile because each is a constant variable, and they are read as
         * AppConfig.StateCode.CODE_0 with no outer instance.
         */
        public static final String CODE_0 = "0";
        public static final String CODE_1 = "1";
        public static final String CODE_2 = "2";
    }
    
    // Type code string values
    public class TypeCode {
        public static final String CODE_0 = "0";
        public static final String CODE_1 = "1";
        public static final String CODE_2 = "2";
        public static final String CODE_3 = "3";
        public static final String CODE_4 = "4";
        public static final String CODE_5 = "5";
        public static final String CODE_6 = "6";
        public static final String CODE_7 = "7";
    }
    
    // Pair code string values
    public class PairCode {
        public static final String CODE_1 = "1";
        public static final String CODE_2 = "2";
    }
    
    // Level type code string values
    public class LevelTypeCode {
        /**
         * Level types skip "4", so "4" matches no constant here. These are strings while
         * FeedTypeCode levels are ints, so the two groups cannot be compared directly.
         */
        public static final String LEVEL_1 = "1";
        public static final String LEVEL_2 = "2";
        public static final String LEVEL_3 = "3";
        public static final String LEVEL_5 = "5";
    }
    
    // \u5E7F\u544A\u6807\u7B7E
    public class AdLabel {
        public static final String AD_LABEL_CONST = "\u5e7f\u544a";
    }
    
    // Guide keys
    public class GuideKeys {
        /**
         * Changing the text of a key makes any lookup by the old text miss, while renaming the
         * field changes nothing at runtime.
         */
        public static final String GUIDE_RATING_CONT = "guide_rating_cont";
    }
    
    public class DefaultValue {
        public static final String ZERO_STRING = "0";
    }
    
    // Welcome page related keys
    public class WelcomeKeys {
        public static final String WEL_TYPE = "advertising_welcome_type";
        public static final String WEL_PAPER_STORY = "advertising_paper_story";
    }
    
    // Important or common number literals
    public static final String code2159 = "2159";
    /**
     * These numeric codes are kept as text, so comparing them with an int needs String.valueOf or
     * Integer.parseInt first.
     */
    public static final String code25949 = "25949";
    public static final String code25950 = "25950";
    public static final String code25951 = "25951";
    public static final String code25952 = "25952";
    public static final String code25953 = "25953";
    /**
     * The negative codes keep their minus sign in the text, so "-3" and "3" are different values
     * under equals.
     */
    public static final String codeNeg3 = "-3";
    public static final String codeNeg4 = "-4";
    public static final String codeNeg1 = "-1";
    public static final String codeNeg7 = "-7";
    public static final String codeNeg8 = "-8";
    public static final String codeNeg9 = "-9";
    public static final String codeNeg10 = "-10";
    public static final String codeNeg14 = "-14";
    public static final String codeNeg15 = "-15";
    public static final String codeNeg16 = "-16";
    /**
     * From here down the limits and counts are ints. retryCount, threshold5 and threshold5b all
     * hold 5 but are separate names, so changing one leaves the others as they are.
     */
    public static final int limit60 = 60;
    public static final int limit30 = 30;
    public static final int threshold5 = 5;
    public static final int limit32 = 32;
    public static final int limit64 = 64;
    public static final int retryCount = 5;
    public static final int value5500 = 5500;
    public static final int one = 1;
    public static final int zero = 0;
    
    // String literals
    public static final String zeroString = "0";
    /**
     * The ellipsis is a single char, so appending it to text cut to maxLength30 characters gives
     * at most 31 characters.
     */
    public static final String ellipsis = "\u2026";
    public static final int maxLength30 = 30;
    /**
     * Each bracket is one char, so wrapping a title of n characters gives n + 2.
     */
    public static final String bookTitleOpen = "\u300a";
    public static final String bookTitleClose = "\u300b";
    
    // Time constants
    public static final long halfHourMillis = 30 * 60 * 1000;
    /**
     * halfHourMillis above is multiplied in int and then widened to long; 30 * 60 * 1000 =
     * 1,800,000 fits easily. This value uses a long factor and gives 120 * 60 * 1000 = 7,200,000
     * ms.
     */
    public static final long twoHoursMillis = 120 * 60 * 1000L;
    public static final long oneMinuteMillis = 1 * 60 * 1000L;
    
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB), computed in int and widened to long. This is
     * five times CommonConstants.CacheSizeLimit.MAX_CACHE_SIZE (4 MiB), so the two caps are not
     * interchangeable.
     */
    public static final long maxCacheBytes = 20 * 1024 * 1024;
    
    // Numeric value
    public static final int value1600 = 1600;
    
    // Code strings
    public static final String code10304 = "10304";
    public static final String code6 = "6";
    
    public static final int threshold5b = 5;
    
    // Other constants
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final int value8 = 8;
    public static final int defaultZero = 0;
    
    // Image configuration
    public class ImageConfig {
        /**
         * Each string gives a side letter "h" followed by a width:height ratio. 600:338 is about
         * 1.775 and 690:388 about 1.778, while 600:250 is 2.4, which gives a noticeably flatter
         * shape.
         */
        public static final String IMAGE_RATIO_600X338 = "h,600:338";
        public static final String IMAGE_RATIO_690X388 = "h,690:388";
        public static final String IMAGE_RATIO_600x250 = "h,600:250";
        /**
         * WIDTH_690 is text matching the 690 in IMAGE_RATIO_690X388, so it needs Integer.parseInt
         * before it can be used as a number.
         */
        public static final String WIDTH_690 = "690";
    }
    
    public class ImageSizeConfig {
        public static final int IMAGE_SIZE_6A = 6;
        public static final int IMAGE_SIZE_6B = 6;
        public static final int IMAGE_SIZE_3 = 3;
    }
    
    // Profile request keys
    public static class ProfileRequestKeys {
        /**
         * Each value is a key name. Changing a string changes the key that is written or read,
         * while renaming the field does not.
         */
        public static final String MOBILE = "mobile";
        public static final String VER_TYPE = "verType";
        public static final String VER_CODE = "verCode";
        public static final String PWD = "pwd";
        public static final String VER_TOKEN = "verToken";
        public static final String CONT_ID = "contId";
        public static final String USER_ID = "userId";
        public static final String CONT_NAME = "contName";
        public static final String COMMENT_ID = "commentId";
        public static final String CONTENT = "content";
        public static final String QUOTE_ID = "quoteId";
        public static final String CANCEL = "cancel";
        public static final String IS_CONFIRM = "isConfirm";
        public static final String BIND_TYPE = "bindType";
    }

    /**
     * Toggle switch values
     */
    public static class ToggleCode {
        /**
         * ToggleCode, EnabledCode and the on/off groups in CommonConstants and ValueConstants all
         * use "1" for on and "0" for off, so values from any of them compare equal under equals.
         */
        public static final String ON = "1";
        public static final String OFF = "0";
    }

    /**
     * Flag for enabled/disabled state
     */
    public static class EnabledCode {
        public static final String ENABLED = "1";
        public static final String DISABLED = "0";
    }
    
    public static class ShareModeCode {
        /**
         * Share modes are ints 1 to 3, so 0 matches none of them.
         */
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
    }
    
    public static class OptionCode {
        public static final int OPTION_1 = 1;
        public static final int OPTION_2 = 2;
    }
}

/*
 * Holds input lengths, default strings and code tables, plus two small pieces of logic.
 * genderToCode maps a gender name to a digit string, and ShareNames maps a share platform enum to
 * its name through a map that a static initializer fills once. The map is filled when ShareNames
 * is first initialized, so getShareName needs no setup call. Most codes are strings, and several
 * groups repeat the same text under different names.
 */
package com.galnonia.newsapp.common;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Common constants shared across the application
 */
@SuppressWarnings("unused")
public class CommonConstants {
    
    public static final int VER_CODE_LENGTH = 6;
    
    /**
     * At one tick per second, the countdown runs 60 ticks, or 60,000 ms, the same span as
     * AppConfig.oneMinuteMillis.
     */
    public static final int COUNTDOWN_SECONDS = 60;
    
    public static final int PHONE_LENGTH = 11;
    
    /**
     * These are two names for the same value 12, and changing one does not change the other.
     */
    public static final int LENGTH_12_A = 12;
    public static final int LENGTH_12_B = 12;
    
    // Default string values
    public static final String EMPTY_STRING = "";
    /**
     * Four asterisks, one char each; putting them in place of four digits of an 11-character phone
     * number keeps the length at 11.
     */
    public static final String MASKED_PHONE = "****";
    public static final String DEFAULT_PASSWORD = "0000";
    
    // Gender name translations
    public static class GenderName {
        public static final String MALE = "\u7537";
        public static final String FEMALE = "\u5973";
    }
    
    // Convert gender name to code
    public static String genderToCode(String gender) {
        // TextUtils.equals treats a null against a non-null as unequal, so a null gender returns
        // "0". MALE gives "1", FEMALE gives "2", and anything else gives "0", including names with
        // extra spaces or other spelling, since matching is exact.
        if (TextUtils.equals(gender, GenderName.MALE)) {
            return "1";
        } else if (TextUtils.equals(gender, GenderName.FEMALE)) {
            return "2";
        }
        return "0";
    }
    
    public static class ErrorCode {
        /**
         * Error codes are ints 10 to 12, unlike most of the string code groups here.
         */
        public static final int INVALID_TOKEN = 10;
        public static final int LOGIN_FAILED = 11;
        public static final int REQUEST_FAILED = 12;
    }
    
    // Login type code string values
    public static class LoginTypeCode {
        /**
         * Login types use the same platform names as ShareNames but hold digit strings, so a login
         * type never equals a share name.
         */
        public static final String PHONE = "1";
        public static final String WECHAT = "2";
        public static final String SINA = "3";
    }
    
    // Share name string values
    public static class ShareNames {
        public static final String QQ = "QQ";
        public static final String WEIXIN = "WEIXIN";
        public static final String SINA = "SINA";
        
        /**
         * new HashMap<>(3) gets a table of 4 with a resize threshold of 4 * 0.75 = 3, so the three
         * entries below fit without a resize. The field is public, static and not final, so other
         * code can add or replace entries, and getShareName sees whatever the map holds at call
         * time.
         */
        public static Map<SHARE_MEDIA, String> shareNameMap = new HashMap<>(3);
        
        static {
            shareNameMap.put(SHARE_MEDIA.QQ, QQ);
            shareNameMap.put(SHARE_MEDIA.WEIXIN, WEIXIN);
            shareNameMap.put(SHARE_MEDIA.SINA, SINA);
        }
        
        /**
         * Returns null for any platform not in the map, and for a null argument because no null
         * key is stored, so callers must handle a null result.
         */
        public static String getShareName(SHARE_MEDIA shareMedia) {
            return shareNameMap.get(shareMedia);
        }
    }
    
    public static class CmnLimitModeCode {
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
    }

    public static class CacheSizeLimit {
        /**
         * 4 * 1024 * 1024 = 4,194,304 bytes, computed in int and widened to long.
         */
        public static final long MAX_CACHE_SIZE = 4 * 1024 * 1024;
    }

    public static class CmnNewsRemoteModeCode {
        public static final String MODE_1 = "1";
        public static final String MODE_2 = "2";
        public static final String MODE_3 = "3";
    }
    
    // User data keys
    public static class UserDataKeys {
        public static final String KEY_USER = "user";
    }
    
    public static class ShareChannelType {
        /**
         * These hold the same texts as ShareNames, so values from either group compare equal.
         */
        public static final String SINA = "SINA";
        public static final String WEIXIN = "WEIXIN";
        public static final String QQ = "QQ";
    }
    
    public static class OrderConstants {
        /**
         * PRODUCT_ID and PRODUCT_ID_NAME hold the same number as an int and as text, so both must
         * change together or comparisons between them stop matching.
         */
        public static final int PRODUCT_ID = 10300;
        public static final String PRODUCT_ID_NAME = "10300";
        
        public static final String PAY_TYPE_ALIPAY = "5";
        public static final String PAY_TYPE_WECHAT = "6";
        public static final String PAY_TYPE_OTHER = "8";
    }
    
    /**
     * User profile keys
     */
    public static class ProfileKeys {
        public static final String SNAME = "sname";
        public static final String SEX = "sex";
        public static final String AREA = "area";
        public static final String PERDESC = "perDesc";
        public static final String ADDRESS = "address";
    }
    
    public static class ReadFlag {
        public static final String UNREAD = "0";
        public static final String READ = "1";
    }
    
    // List type codes
    public static class ListTypeCode {
        public static final String TYPE_0 = "0";
        public static final String TYPE_1 = "1";
        public static final String TYPE_2 = "2";
        public static final String TYPE_3 = "3";
    }
    
    public static class ModeCode {
        public static final int MODE_0 = 0;
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
    }
    
    public static class TabCode {
        public static final String TAB_0 = "0";
        public static final String TAB_1 = "1";
        public static final String TAB_2 = "2";
    }
    
    public static class PageSizeLimit {
        /**
         * With 20 and 200, a maximum-size page holds ten default pages.
         */
        public static final int DEFAULT_PAGE_SIZE = 20;
        public static final int MAX_PAGE_SIZE = 200;
    }

    public static class StatusCode {
        public static final String STATUS_2 = "2";
    }
    
    public static class SwitchEnabled {
        public static final String OFF = "0";
        public static final String ON = "1";
    }
    
    public static class UserRole {
        public static final String NORMAL = "1";
        public static final String VERIFIED = "2";
        public static final String ADVANCED = "3";
    }
    
    /**
     * Message type constants
     */
    public static class MessageTypeCode {
        /**
         * Message types skip "2", so each type has to be matched by equals rather than treated as
         * a contiguous range from "1" to "8".
         */
        public static final String TYPE_COMMENT = "1";
        public static final String TYPE_AT = "3";
        public static final String TYPE_REPLY = "4";
        public static final String TYPE_PRAISE = "5";
        public static final String TYPE_FOLLOW = "6";
        public static final String TYPE_OFFICIAL = "7";
        public static final String TYPE_INTERACTION = "8";
    }
    
}

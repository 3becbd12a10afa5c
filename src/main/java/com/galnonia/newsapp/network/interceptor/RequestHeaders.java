/*
 * Builds and caches the custom headers sent with the app's network requests, held in one
 * process-wide instance. Construction reads fixed app and device values, computes the resolution,
 * fills the map through putAllHeaders, then registers for login and token events so the user id
 * and token entries follow the session. The map is shared state: the update methods and getHeaders
 * synchronize on the instance, and callers only get a copy. After construction, location and
 * network entries change only through updateLocation and updateNetwork, and the resolution entry
 * only through setResolution.
 */
package com.galnonia.newsapp.network.interceptor;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.NetworkUtil;

import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.util.AppUtils;

import java.util.Map;
import java.util.UUID;

import user.UserManager;
import app.measure.ChannelHelper;
import display.DisplayUtils;
import app.prefs.AppPrefs;

public class RequestHeaders implements UserManager.UserStateListener, UserManager.TokenUpdateListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private volatile static RequestHeaders instance = null;

    /**
     * Header names; the fields are package-private, so only code in this package can reference
     * them.
     */
    public static class HeaderKeys {
        static final String UUID_HEADER = "galnonia-uuid";
        static final String RESOLUTION_HEADER = "galnonia-resolution";       // 示例：1080*1920
        static final String UA_HEADER = "galnonia-ua";                       // 用户端请求携带
        static final String SYSTEM_HEADER = "galnonia-system";               // 用户端请求携带，示例：5.0.1
        static final String CHANNEL_HEADER = "galnonia-channel";             // 用户端请求携带
        static final String CLIENT_TYPE_HEADER = "galnonia-client-type";     // 用户端请求携带：用户端：04
        static final String VERSION_HEADER = "galnonia-version";             // 用户端请求携带，示例：1.0.0
        static final String LOCATION_HEADER = "galnonia-location";
        static final String USER_ID_HEADER = "galnonia-userId";              // 用户登录后携带
        static final String TOKEN_HEADER = "galnonia-token";                 // 用户登录后携带
        static final String PACKAGE_NAME_HEADER = "galnonia-package-name";   // 用户端请求携带
        static final String NETWORK_HEADER = "galnonia-network";              // App网络状态 1：wifi 2：2g 3：3g 4：4g 0：未知
    }

    /**
     * Header name to value map, changed only inside this class and handed out as a copy by
     * getHeaders.
     */
    private final ArrayMap<String, String> headers = new ArrayMap<>();
    private final String clientType;

    //分辨率
    private volatile String resolution;
    private final String version;
    private final String userAgent;
    private final String channel;
    private final String systemVersion;
    // 安装包名
    private final String packageName;
    /**
     * A field initializer runs before the constructor body, so the uuid is loaded or created
     * before putAllHeaders copies it into the map.
     */
    private String uuid = loadUuid();


    /**
     * Order matters: resolution must be computed before putAllHeaders reads it, and the listeners
     * are added only after the map is filled.
     */
    private RequestHeaders() {
        clientType = "04";
        version = "3.0.6";
        userAgent = AppUtils.getUserAgent();
        channel = ChannelHelper.getChannel();
        systemVersion = Build.VERSION.RELEASE;
        packageName = AppContext.getContext().getPackageName();
        updateResolution();
        putAllHeaders();
        UserManager.addUserStateListener(this);
        UserManager.addTokenUpdateListener(this);

    }

    /**
     * Static entries go in first; then the user, location and network entries are added or removed
     * by helpers that take the lock themselves.
     */
    private void putAllHeaders() {
        headers.put(HeaderKeys.UUID_HEADER, uuid);
        headers.put(HeaderKeys.CLIENT_TYPE_HEADER, clientType);
        headers.put(HeaderKeys.UA_HEADER, userAgent);
        headers.put(HeaderKeys.VERSION_HEADER, version);
        headers.put(HeaderKeys.CHANNEL_HEADER, channel);
        headers.put(HeaderKeys.SYSTEM_HEADER, systemVersion);
        headers.put(HeaderKeys.RESOLUTION_HEADER, resolution);
        headers.put(HeaderKeys.PACKAGE_NAME_HEADER, packageName);
        Logger.e("generateHeaders , headers:" + headers);
        updateUserHeaders();
        updateLocation();
        updateNetwork();
    }

    /**
     * Checks instance again inside the class lock so two threads racing here create only one
     * object.
     */
    public static RequestHeaders getInstance() {
        if (instance == null) {
            synchronized (RequestHeaders.class) {
                if (instance == null) {
                    instance = new RequestHeaders();
                }
            }
        }
        return instance;
    }

    /**
     * Maps NetworkUtil's type to the galnonia-network code; any other type, including unknown,
     * gives "0".
     */
    private String getNetworkType() {
        NetworkUtil.NetworkType type = NetworkUtil.getNetworkType();
        switch (type) {
            case NETWORK_WIFI:
                return "1";
            case NETWORK_2G:
                return "2";
            case NETWORK_3G:
                return "3";
            case NETWORK_4G:
                return "4";
            default:
                return "0";
        }

    }

    /**
     * A logged-in user writes both user id and token; a null user removes both, so no old
     * credentials stay in the map.
     */
    private synchronized void updateUserHeaders() {
        UserInfo user = UserManager.getUserInfo();
        if (user != null) {
            headers.put(HeaderKeys.USER_ID_HEADER, user.getUserId());
            headers.put(HeaderKeys.TOKEN_HEADER, user.getToken());
        } else {
            headers.remove(HeaderKeys.USER_ID_HEADER);
            headers.remove(HeaderKeys.TOKEN_HEADER);
        }
    }

    /**
     * Refreshes only the token entry; with no user it leaves the map as it is.
     */
    private synchronized void updateToken() {
        UserInfo user = UserManager.getUserInfo();
        if (user != null) {
            headers.put(HeaderKeys.TOKEN_HEADER, user.getToken());
        }
    }

    /**
     * Reads the stored id; if empty, creates "Android-" plus a random UUID string and saves it
     * through AppPrefs. Calling it later updates the field but not the map entry.
     */
    public synchronized String loadUuid() {
        String uuid = AppPrefs.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            uuid = "Android-" + UUID.randomUUID().toString();
            AppPrefs.setUuid(uuid);
        }
        if (!TextUtils.equals(this.uuid, uuid)) {
            this.uuid = uuid;
        }
        return this.uuid;
    }

    /**
     * Returns a copy taken under the lock the updates hold, so it can be read on any thread.
     */
    public synchronized Map<String, String> getHeaders() {
        return new ArrayMap<>(headers);
    }

    /**
     * Starts from DisplayUtils' width*height, then prefers the current activity's real display
     * size when its width matches and its height is non-zero. With 1080*1920 from DisplayUtils and
     * a real size of 1080*2160 the result is "1080*2160"; a real width of 2160 keeps "1080*1920".
     * Only the field is set here.
     */
    public synchronized void updateResolution() {
        resolution = DisplayUtils.getScreenWidth(AppContext.getContext()) + "*" + DisplayUtils.getScreenHeight(AppContext.getContext());
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            //分辨率返回不合理，过滤
            if (point.x == DisplayUtils.getScreenWidth(AppContext.getContext())) {
                if (point.y != 0) {
                    resolution = point.x + "*" + point.y;
                }
            }
        }
    }

    /**
     * 将本地保存的经纬度写入 galnonia-location，两段时交换先后顺序
     */
    public synchronized void updateLocation() {
        String longitudeLatitudeStr = AppPrefs.getLongitudeLatitude();
        if (!TextUtils.isEmpty(longitudeLatitudeStr)) {
            // Splits on a literal asterisk: stored "116.4*39.9" is sent as "39.9*116.4", while any
            // other part count, such as "116.4*" which splits to one part, is sent unchanged.
            String[] split = longitudeLatitudeStr.split("\\*");
            if (split.length == 2) {
                String longitude = split[0];
                String latitude = split[1];
                headers.put(HeaderKeys.LOCATION_HEADER, latitude + "*" + longitude);
            } else {
                headers.put(HeaderKeys.LOCATION_HEADER, longitudeLatitudeStr);
            }

        } else {
            // An empty or missing stored value drops the location entry.
            headers.remove(HeaderKeys.LOCATION_HEADER);
        }
    }

    public synchronized void updateNetwork() {
        headers.put(HeaderKeys.NETWORK_HEADER, getNetworkType());
    }

    /**
     * Writes both the field and the map entry; width 720 and height 1280 give "720*1280".
     */
    public synchronized void setResolution(int width, int height) {
        resolution = width + "*" + height;
        headers.put(HeaderKeys.RESOLUTION_HEADER, resolution);
    }


    /**
     * A false flag is ignored.
     */
    @Override
    public void onTokenUpdate(boolean tokenUpdate) {
        if (tokenUpdate) {
            updateToken();
        }
    }

    /**
     * Login and logout both go through updateUserHeaders, which reads UserManager itself, so
     * isLogin is not consulted.
     */
    @Override
    public void userStateChange(boolean isLogin) {
        updateUserHeaders();
    }
}

/*
 * Reports device network state and toggles radios through system services fetched from
 * AppContext's context on every call, with nothing cached between reads. Connectivity queries go
 * through the private activeNetworkInfo getter. Reachability runs a shell ping in
 * isAvailableByPing, so it blocks. Mobile-data reads and writes use reflective calls on
 * TelephonyManager. Failures in reflection, interface enumeration and DNS lookup are caught,
 * printed and turned into false or null.
 */
package cn.bratetia.android.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.util.Locale

object NetworkUtil {
    /**
     * These raw ints are matched next to the TelephonyManager constants in networkType's when
     * branches, giving 2G, 3G and 4G respectively.
     */
    private const val SUBTYPE_GSM = 16
    private const val SUBTYPE_TD_SCDMA = 17
    private const val SUBTYPE_IWLAN = 18

    /**
     * Each read runs a ping through isAvailableByPing and waits for its exit code, so the read
     * blocks for as long as the ping runs.
     */
    val isNetworkAvailable: Boolean
        get() = isAvailableByPing(null)

    /**
     * Reports whether the Wi-Fi radio is switched on, not whether it is connected; false when the
     * WifiManager service is absent.
     */
    val isWifiEnabled: Boolean
        get() {
            val ctx = AppContext.getContext()
            val connectMgr = ctx.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            return connectMgr?.isWifiEnabled ?: false
        }

    /**
     * isWifiEnabled is evaluated first, so the blocking ping only runs when Wi-Fi is on.
     */
    val isWifiAndNetworkAvailable: Boolean
        get() = isWifiEnabled && isNetworkAvailable

    /**
     * Starts at NETWORK_NO and keeps it when there is no active network or it is not available.
     * Wi-Fi maps to NETWORK_WIFI, mobile goes by subtype, and any other connection type gives
     * NETWORK_UNKNOWN.
     */
    val networkType: NetworkType
        @JvmStatic
        get() {
            var netType = NetworkType.NETWORK_NO
            val info = activeNetworkInfo
            if (info != null && info!!.isAvailable) {
                if (info!!.type == ConnectivityManager.TYPE_WIFI) {
                    netType = NetworkType.NETWORK_WIFI
                } else if (info!!.type == ConnectivityManager.TYPE_MOBILE) {
                    when (info!!.subtype) {

                        // A subtype listed in one of these branches picks that generation
                        // directly; a subtype listed nowhere falls through to the name check in
                        // else.
                        TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, SUBTYPE_GSM -> netType =
                                NetworkType.NETWORK_2G

                        TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, SUBTYPE_TD_SCDMA -> netType =
                                NetworkType.NETWORK_3G

                        TelephonyManager.NETWORK_TYPE_IWLAN, SUBTYPE_IWLAN, TelephonyManager.NETWORK_TYPE_LTE -> netType =
                                NetworkType.NETWORK_4G
                        else -> {
                            // Fallback by reported subtype name, compared ignoring case:
                            // "td-scdma", "Wcdma" or "cdma2000" give NETWORK_3G, and any other
                            // name gives NETWORK_UNKNOWN.
                            val subtypeName = info!!.subtypeName
                            if (subtypeName.equals("TD-SCDMA", true) || subtypeName.equals(
                                    "WCDMA",
                                    true
                                ) || subtypeName.equals("CDMA2000", true)
                            ) {
                                netType = NetworkType.NETWORK_3G
                            } else {
                                netType = NetworkType.NETWORK_UNKNOWN
                            }
                        }

                    }
                } else {
                    netType = NetworkType.NETWORK_UNKNOWN
                }
            }
            return netType
        }

    /**
     * Checks only the subtype, not the connection type; true only for an available active network
     * whose subtype equals NETWORK_TYPE_LTE.
     */
    val isLteNetwork: Boolean
        @JvmStatic
        get() {
            val info = activeNetworkInfo
            return info != null && info.isAvailable && info.subtype == TelephonyManager.NETWORK_TYPE_LTE
        }

    /**
     * Requires a connected network, not merely an available one; false when there is no active
     * network or no ConnectivityManager.
     */
    val isNetworkConnected: Boolean
        @JvmStatic
        get() = activeNetworkInfo?.isConnected ?: false

    /**
     * Unlike isWifiEnabled, this looks at the active network: true only when one exists and its
     * type is TYPE_WIFI.
     */
    @JvmStatic
    val isWifiActive: Boolean
        get() {
            val ctx = AppContext.getContext()
            val connectivity = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivity != null) {
                if (connectivity.activeNetworkInfo != null) {
                    val type = connectivity.activeNetworkInfo!!.type
                    return type == ConnectivityManager.TYPE_WIFI
                }
            }
            return false
        }

    /**
     * Looks up getDataEnabled by reflection on the runtime TelephonyManager class and casts the
     * result to Boolean. A missing service, missing method, failed invoke or non-Boolean result
     * throws inside the try and yields false.
     */
    val isMobileDataEnabled: Boolean
        get() {
            try {
                val ctx = AppContext.getContext()
                val telephonyMgr = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val getMobileDataEnabledMethod = telephonyMgr.javaClass.getDeclaredMethod("getDataEnabled")

                if (null != getMobileDataEnabledMethod) {
                    return getMobileDataEnabledMethod!!.invoke(telephonyMgr) as Boolean
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false

        }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * address of the requested family on an up interface. When several match, that order decides
     * the result. Null comes back when none matches or enumeration throws.
     */
    @JvmStatic
    fun getIpAddress(useIPv4: Boolean): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                if (!networkInterface.isUp) {
                    continue
                }
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (address.isLoopbackAddress) {
                        continue
                    }
                    val sAddr = address.hostAddress
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) {
                            return sAddr
                        }
                    } else {
                        if (!isIPv4) {
                            // For example "fe80::1%wlan0" becomes "FE80::1"; the uppercasing uses
                            // the default locale.
                            val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                            return if (delim < 0)
                                sAddr.toUpperCase(Locale.getDefault())
                            else
                                sAddr.substring(0, delim).toUpperCase(Locale.getDefault())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns the textual form of the address InetAddress.getByName resolves. Only
     * UnknownHostException is caught and turned into null; other exceptions propagate. A null
     * domain resolves to the loopback address.
     */
    fun resolveDomain(domain: String?): String? {
        try {
            val inetAddress: InetAddress = InetAddress.getByName(domain)
            return inetAddress.hostAddress
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Null when the telephony service is unavailable.
     */
    fun getOperatorName(): String? {
        val tm = AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return tm?.networkOperatorName
    }

    /**
     * 通过 ping 判断网络是否可用，host 为空时 ping 223.5.5.5
     */
    fun isAvailableByPing(host: String?): Boolean {
        // Sends a single echo request (-c 1) and judges availability only by a zero exit code;
        // stdout and stderr are only logged. A null or empty host falls back to the literal
        // address.
        val result = ShellUtils.runCommand(String.format("ping -c 1 %s", if (host.isNullOrEmpty()) "223.5.5.5" else host), false)
        val isNetworkAvailable = result.exitCode == 0
        if (result.stderr != null) {
            Log.d("NetworkUtils", "isAvailableByPing() called" + result.stderr)
        }
        if (result.stdout != null) {
            Log.d("NetworkUtils", "isAvailableByPing() called" + result.stdout)
        }
        return isNetworkAvailable
    }

    /**
     * Invokes setDataEnabled(boolean) reflectively. With no TelephonyManager nothing is called.
     * Any lookup or invoke failure is caught and printed, so the caller cannot tell whether the
     * change took effect.
     */
    fun setMobileDataEnabled(isEnabled: Boolean) {
        try {
            val ctx = AppContext.getContext()
            val telephonyMgr = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            var enableMobileDataMethod: Method? = null
            if (telephonyMgr != null) {
                enableMobileDataMethod = telephonyMgr.javaClass.getDeclaredMethod("setDataEnabled", Boolean::class.javaPrimitiveType)
            }

            if (null != enableMobileDataMethod) {
                enableMobileDataMethod.invoke(telephonyMgr, isEnabled)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Writes isWifiEnabled only when it differs from the requested state. With no WifiManager it
     * does nothing, and the outcome of the write is not checked.
     */
    fun setWifiEnabled(wifiEnabled: Boolean) {
        val ctx = AppContext.getContext()
        val wifiManager = ctx.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        if (wifiEnabled) {
            if (wifiManager != null) {
                if (!wifiManager.isWifiEnabled) {
                    wifiManager!!.isWifiEnabled = true
                }
            }
        } else {
            if (wifiManager != null) {
                if (wifiManager!!.isWifiEnabled) {
                    wifiManager!!.isWifiEnabled = false
                }
            }
        }
    }

    /**
     * Shared source for networkType, isLteNetwork and isNetworkConnected, fetched fresh on each
     * read; null when the service or the active network is absent.
     */
    private val activeNetworkInfo: NetworkInfo?
        get() {
            val context = AppContext.getContext()
            val connectMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return connectMgr?.activeNetworkInfo
        }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context rather than from an Activity.
     */
    fun openWirelessSettings() {
        AppContext.getContext().startActivity(
            Intent(Settings.ACTION_WIRELESS_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * 网络类型
     */
    enum class NetworkType {
        /**
         * networkType returns NETWORK_NO only when no available active network exists, and
         * NETWORK_UNKNOWN for an active network it cannot classify.
         */
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }
}

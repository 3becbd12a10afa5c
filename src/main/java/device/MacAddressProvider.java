/*
 * Reads the hardware address of the interface named wlan0 through java.net and joins its bytes as
 * two-digit lowercase hex with colons. It returns "" when the interface or its address is missing,
 * or when reading fails.
 */
package device;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;

public final class MacAddressProvider {
    private MacAddressProvider() {
    }

    /** The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff", "" when the system hides it. */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // %02x prints a negative byte as unsigned, so -86 gives "aa". The colon goes
                // before every byte but the first.
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (SocketException e) {
            return "";
        }
    }
}

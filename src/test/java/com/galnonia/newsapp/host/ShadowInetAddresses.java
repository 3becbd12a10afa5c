package com.galnonia.newsapp.host;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of telling an IP literal from a host name: Robolectric's InetAddressUtils resolves the name, so
 * "localhost" would count as an IP; a device parses literals only (the OSS SDK picks its URL style by this).
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.indexOf(':') >= 0 || address.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }
}

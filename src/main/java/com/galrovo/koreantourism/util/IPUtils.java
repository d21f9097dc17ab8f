package com.galrovo.koreantourism.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

public class IPUtils {

    /**
     * The device's own IPv4 address on its active network (Wi-Fi or mobile), sent as regIp /
     * lastLoginIp / ipAddress; "" when it has none.
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // No network interfaces to read.
        }
        return "";
    }

    /**
     * Two-letter code of the country the user is in (ISO 3166, e.g. "KR"), sent as "countries"
     * at register: from the SIM, else the mobile network, else the device's region setting.
     */
    public static String getCountryZipCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = null;
        if (manager != null) {
            code = manager.getSimCountryIso();
            if (code == null || code.isEmpty()) {
                code = manager.getNetworkCountryIso();
            }
        }
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        return code.toUpperCase(Locale.US);
    }
}

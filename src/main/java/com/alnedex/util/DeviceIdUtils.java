/*
 * Reads device details from system services and /proc, querying them afresh on every call.
 */
package com.alnedex.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Device details that DeviceInfo collects.
 */
public class DeviceIdUtils {
	private DeviceIdUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static String getImsi(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	/**
	 * The Wi-Fi address in dotted form, e.g. "192.168.1.5".
	 */
	public static String getIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		int ip = wifiManager.getConnectionInfo().getIpAddress();
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
	}

	/**
	 * Total memory in GB from /proc/meminfo, rounded up; 0 when it can't be read. DeviceInfo
	 * appends the unit.
	 */
	public static long getTotalMemory() {
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
			// First line: "MemTotal:  3882348 kB"
			long kb = Long.parseLong(reader.readLine().replaceAll("\\D", ""));
			// Rounds up by adding one GB less one kB: (3882348 + 1048575) / 1048576 = 4.
			return (kb + 1024 * 1024 - 1) / (1024 * 1024);
		} catch (Exception e) {
			return 0;
		}
	}
}

/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, read
 * afresh on every call.
 */
package com.alnedex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil
{
	/** Classes that getNetworkClass returns, as DeviceInfo reads them. */
	public static final int NETWORK_CLASS_UNKNOWN = 0;
	public static final int NETWORK_CLASS_2_G = 2;
	public static final int NETWORK_CLASS_3_G = 3;
	public static final int NETWORK_CLASS_WIFI = 4;

	private NetworkUtil()
	{
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	private static NetworkInfo activeNetwork(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service is treated like no network, so each caller gets null and answers false
		// or 0.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/**
	 * 当前是否有可用网络
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context)
	{
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * Wi-Fi gives 4; a mobile network gives 2 for 2G and 3 for anything faster; no network gives 0.
	 */
	public static int getNetworkClass(Context context)
	{
		NetworkInfo info = activeNetwork(context);
		// A network that is present but not connected also counts as none.
		if (info == null || !info.isConnected())
		{
			return NETWORK_CLASS_UNKNOWN;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
		{
			return NETWORK_CLASS_WIFI;
		}
		// Every non-Wi-Fi network reaches this switch. The listed subtypes are the 2G ones, and
		// every other subtype, LTE and unknown ones included, falls to 3, so there is no class for
		// 4G.
		switch (info.getSubtype())
		{
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return NETWORK_CLASS_2_G;
		default:
			return NETWORK_CLASS_3_G;
		}
	}
}

/*
 * Caches device properties in public static fields. init fills each field only while it is still
 * empty or zero, so repeated calls keep earlier values and skip lookups. Screen size is loaded
 * separately through initScreenSizeIfNeeded or loadScreenSize. updateNetworkType overwrites the
 * network label whenever it is called.
 */
package com.alnedex.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 机器相关的信息
 */
public class DeviceInfo {
	/**
	 * imie号码
	 */
	public static String deviceId;

	public static String serialNumber;

	/**
	 * imsi
	 */
	public static String imsi;

	/**
	 * mac地址
	 */
	public static String macAddress;

	/**
	 * 网络类型
	 */
	public static String networkType = "WIFI";

	/**
	 * 网络IP
	 */
	public static String ipAddress;

	/**
	 * 总内存
	 */
	public static String totalMemory;

	public static int statusBarHeight;

    private static int screenWidth;
    private static int screenHeight;

    public static String locale;

	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		return imei;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static String getLocale() {
		return locale;
	}

	public static void initScreenSizeIfNeeded(Context context) {
		// A zero in either dimension triggers a full reload of both.
		if (screenWidth == 0 || screenHeight == 0) {
			loadScreenSize(context);
		}
	}

	public static void loadScreenSize(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public static void updateNetworkType(Context context) {
		switch (NetworkUtil.getNetworkClass(context)) {
		case NetworkUtil.NETWORK_CLASS_2_G:
			networkType = "2g";
			break;
		case NetworkUtil.NETWORK_CLASS_3_G:
			networkType = "3g";
			break;
		case NetworkUtil.NETWORK_CLASS_WIFI:
			networkType = "wifi";
			break;
		// Network classes other than 2G, 3G and WiFi keep whatever label was stored before.
		default:
			break;
		}
	}

	/**
	 * 初始化
	 *
	 * @param context
	 *            context
	 */
	public static void init(Context context) {
		if (StringUtils.isEmpty(deviceId))
			deviceId = getDeviceId(context);
		if (StringUtils.isEmpty(imsi))
			imsi = DeviceIdUtils.getImsi(context);
		if (StringUtils.isEmpty(macAddress))
			macAddress = AppUtils.getMacAddress(context);
		if (StringUtils.isEmpty(ipAddress))
			ipAddress = DeviceIdUtils.getIpAddress(context);
		if (StringUtils.isEmpty(totalMemory))
			totalMemory = DeviceIdUtils.getTotalMemory() + "G";
		// networkType starts as "WIFI", so this branch runs only after the field has been emptied.
		if (StringUtils.isEmpty(networkType))
			switch (NetworkUtil.getNetworkClass(context)) {
			case NetworkUtil.NETWORK_CLASS_2_G:
				networkType = "2g";
				break;
			case NetworkUtil.NETWORK_CLASS_3_G:
				networkType = "3g";
				break;
			case NetworkUtil.NETWORK_CLASS_WIFI:
				networkType = "wifi";
				break;
			default:
				break;
			}

        // getStatusBarHeight returns 0 when its lookup fails, so a later init call tries again.
        if(statusBarHeight == 0)
        statusBarHeight = getStatusBarHeight(context);

		if(StringUtils.isEmpty(locale)) {
			locale = getLocaleString(context);
		}
	}

	/**
	 * 获取状态栏高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		Class<?> c = null;

		Object obj = null;

		Field field = null;

		int x = 0, statusBarHeight = 0;

		try {

			// Reads the id of a framework dimension resource through reflection. Any exception in
			// these steps is printed, and the method returns 0.
			c = Class.forName("com.android.internal.R$dimen");

			obj = c.newInstance();

			field = c.getField("status_bar_height");

			x = Integer.parseInt(field.get(obj).toString());

			// Turns the resource id into a pixel size for the current display density.
			statusBarHeight = context.getResources().getDimensionPixelSize(x);

		} catch (Exception e1) {

			e1.printStackTrace();

		}

		return statusBarHeight;
	}

	public static String getLocaleString(Context context) {
		// Locale.toString gives a form such as "en_US".
		return context.getResources().getConfiguration().locale.toString();
	}
}

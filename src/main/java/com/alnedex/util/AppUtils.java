/*
 * Static helpers that read device and package facts from Android system services: the top
 * activity, identifiers from telephony or Wi-Fi, storage state, and the app's version and label.
 * Most lookups catch failures and return a fallback such as an empty string, "temp", "01.00.00", 1
 * or null instead of throwing.
 */
package com.alnedex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;

public class AppUtils
{
    private AppUtils()
    {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 判断当前app顶部的activity是否是参数名
     */
    public static boolean isTopActivity(Context context, String activityName)
    {
        if (context == null || TextUtils.isEmpty(activityName))
        {
            return false;
        }
        // Compares against the fully qualified class name of the top activity in the first running
        // task, as returned by getRunningTasks(1).
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> procList = manager.getRunningTasks(1);
        return procList != null && procList.size() > 0 &&
                activityName.equals(procList.get(0).topActivity.getClassName());
    }

    /**
     * 获取SubscriberId，如果获取不到，则获取imei号，如果还获取不到，则取mac address
     */
    public static String getUniqueId(Context context)
    {
        String uniqueId = "";
        // Any exception, including one from a missing permission or from getMacAddress, makes the
        // result an empty string.
        try
        {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            uniqueId = tm.getSubscriberId();
            if (uniqueId == null || uniqueId.length() < 1)
            {
                uniqueId = tm.getDeviceId();
            }

            if (uniqueId == null || uniqueId.length() < 1){
            	uniqueId = getMacAddress(context);
            }
        }
        catch(Exception e)
        {
            uniqueId = "";
        }

        return uniqueId;
    }

    /**
     * Hashes "and" plus the device id, or "and" plus "temp" when the id is missing or unreadable,
     * so the value is stable per device. Math.abs leaves Integer.MIN_VALUE negative, so the result
     * is non-negative for every other hash.
     */
    public static int getDeviceIdHash(Context context)
    {
        String uniqueId = "";
        try
        {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            uniqueId = tm.getDeviceId();
            if (uniqueId == null || uniqueId.length() < 1)
            {
                uniqueId = "temp";
            }
        }
        catch(Exception e)
        {
            uniqueId = "temp";
        }

        uniqueId = "and" + uniqueId;

        return Math.abs(uniqueId.hashCode());
    }

    /**
     * A null Wi-Fi service throws a NullPointerException, which reaches the caller.
     */
    public static String getMacAddress(Context context){
        //获取wifi服务  
    	WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
		return wifiManager.getConnectionInfo().getMacAddress();
    }
    
    /**
     * 检测是否存在外存储卡
     */
    public static boolean isExternalStorageMounted()
    {
        // Only MEDIA_MOUNTED counts; a read-only mount or any other state returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 获取versionName
     */
    public static String getVersionName(Context context)
    {
        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String verStr = info.versionName;
            // A missing or empty version name and any lookup failure both give "01.00.00".
            if (verStr == null || verStr.length() <= 0)
            {
                verStr = "01.00.00";
            }

            return verStr;
        }
        catch(Exception e)
        {
            return "01.00.00";
        }
    }

    /**
     * 获取versionCode
     */
    public static int getVersionCode(Context context)
    {
        int verCode = 1;
        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verCode = info.versionCode;
            // Zero or negative codes, like a failed lookup, become 1, so callers always get a
            // positive number.
            if (verCode <= 0)
            {
                verCode = 1;
            }

            return verCode;
        }
        catch(Exception e)
        {
            return 1;
        }
    }
    
    /**
     * Resolves the label resource id from the package's ApplicationInfo. It returns null only when
     * the package is not found; other exceptions propagate.
     */
    public static String getAppLabel(Context context) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int labelRes = pinfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 获取versionName
     */
    public static String getRawVersionName(Context context)
    {
    	PackageInfo info;
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// Unlike getVersionName, this has no default: the value may be null, and a missing
			// package also gives null.
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        return null;
    }

}

/*
 * Builds the common HTTP parameters sent with requests from a single shared instance. Device and
 * app fields are read once, when getInstance first runs; session and client IDs are set later
 * through their setters. addSessionParams or addCommonParams then copy all of them into a caller's
 * map.
 */
package com.alnedex.libsdk.config;

import android.content.Context;
import android.os.Build;

import com.alnedex.util.AppUtils;
import com.alnedex.util.StringUtils;

import java.util.Map;

/**
 * 发起请求HTTP参数字段
 * 
 * 
 */
public class RequestParams {
	// 参数字段
	public static final String APP_NAME_PARAM = "appname";
	public static final String DEVICE_ID_PARAM = "deviceid";
	public static final String VERSION_PARAM = "version";
	public static final String VERSION_CODE_PARAM = "versioncode";
	public static final String FROM_PARAM = "from";
	public static final String SESSION_ID_PARAM = "sessionid";
	public static final String CLIENT_ID_PARAM = "clientid";
	public static final String OS_PARAM = "os";
	public static final String OS_VERSION_PARAM = "osver";
	public static final String PM_PARAM = "pm";
	public static final String TM_PARAM = "tm";

	private static RequestParams instance;
	private String appName;// 应用名称
	private String versionName;// 应用版本名称
	private int versionCode;// 应用版本号
	private String platform;// 操作系统
	private String sessionId;// 服务器分配给客户端的ID
	private String clientId;// 客户端ID
	private String deviceId;// 用于区分用户
	private String os;// 操作系统，1代表Android
	private String phoneModel;// 手机型号
	private String osVersion;// 手机操作系统版本，如4.4.0版本

	/**
	 * Only the Context passed on the first call is used; later calls return the same object
	 * whatever Context they pass.
	 */
	public static synchronized RequestParams getInstance(Context context) {
		if (instance == null) {
			instance = new RequestParams(context);
		}
		return instance;
	}

	private RequestParams(Context context) {
		initDeviceInfo(context);
	}

	public void setSessionId(String sid) {
		this.sessionId = sid;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * 初始化手机设备参数
	 * 
	 */
	private void initDeviceInfo(Context context) {
		appName = "topicer";
		deviceId = AppUtils.getUniqueId(context);
		versionName = AppUtils.getVersionName(context);
		versionCode = AppUtils.getVersionCode(context);
		platform = "android";
		os = "1"; 
		phoneModel = Build.MODEL;
		osVersion = Build.VERSION.RELEASE;
	}

    /**
     * 添加session参数
     */
    public void addSessionParams(Map<String, ? super String> params){
        // An empty or unset session ID is left out rather than sent blank; the common fields are
        // added afterwards in every case.
        if (StringUtils.isNotEmpty(sessionId)) {
            params.put(SESSION_ID_PARAM, sessionId);
        } 
        addCommonParams(params);
    }

	/**
	 * 添加公共HTTP参数
	 */
	public void addCommonParams(Map<String, ? super String> params) {
		// The wildcard type lets callers pass either a Map<String, String> or a Map<String,
		// Object>; entries already under these keys are overwritten.
		params.put(APP_NAME_PARAM, appName);
		params.put(DEVICE_ID_PARAM, deviceId);
		params.put(VERSION_PARAM, versionName);
		params.put(VERSION_CODE_PARAM, String.valueOf(versionCode));
		params.put(FROM_PARAM, platform);
		params.put(OS_PARAM, os);
		params.put(PM_PARAM, phoneModel);
		params.put(OS_VERSION_PARAM, osVersion);
		// tm is taken anew on each call, so two maps built a millisecond apart differ here even
		// when every other field matches.
		params.put(TM_PARAM, String.valueOf(System.currentTimeMillis()));
		// clientid is added only once setClientId has stored a non-empty value; until then it is
		// omitted.
		if (StringUtils.isNotEmpty(clientId)) {
			params.put(CLIENT_ID_PARAM, clientId);
		}
	}
}

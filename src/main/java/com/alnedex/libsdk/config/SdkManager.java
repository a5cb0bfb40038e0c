/*
 * Lazily creates one SdkManager and one ObserverHub and copies configuration from a Bundle into
 * SdkContext's static fields. release calls clear on the hub and drops both, so the next
 * getInstance or getModule builds fresh ones.
 */
package com.alnedex.libsdk.config;

import android.os.Bundle;

import com.alnedex.libsdk.notify.ObserverHub;

/**
 * SDK管理者
 * 
 * 
 */
public class SdkManager {

	private static SdkManager instance;
	private static ObserverHub module;

	public static synchronized SdkManager getInstance() {
		if (instance == null) {
			instance = new SdkManager();
		}
		return instance;
	}

	public ObserverHub getModule() {
		if (module == null) {
			module = new ObserverHub();
		}
		return module;
	}

	/**
	 * 加载配置
	 * 
	 * @param configBundle
	 */
	public void loadConfig(Bundle configBundle) {
		// 从外界传进来的参数并加载到SdkContext当中
		SdkContext.appName = configBundle.getString(ConfigKeys.APP_NAME_KEY, "");
		SdkContext.contextPkName = configBundle.getString(ConfigKeys.CONTEXT_PK_NAME_KEY, "");
		SdkContext.appVersionName = configBundle.getString(ConfigKeys.VERSION_NAME_KEY, "");
		// getString with a default yields "" when a key is absent or maps to null, so these four
		// SdkContext fields are non-null after this runs.
		SdkContext.host = configBundle.getString(ConfigKeys.HOST_KEY, "");
	}

	public static synchronized void release() {
		if (module != null) {
			module.clear();
		}
		module = null;
		instance = null;

	}
}

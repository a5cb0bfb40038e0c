/*
 * Bundle keys that SdkManager.loadConfig reads into SdkContext; a missing key leaves that field as
 * an empty string.
 */
package com.alnedex.libsdk.config;

/**
 * SDK参数字段
 * 
 * 
 */
public class ConfigKeys {
	public static final String APP_NAME_KEY = "app_name";// 应用名称
	public static final String CONTEXT_PK_NAME_KEY = "context_pk_name";// 包名
	public static final String VERSION_NAME_KEY = "version_name";// 应用版本名称
	public static final String HOST_KEY = "host";// HOST地址
}

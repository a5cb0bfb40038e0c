/*
 * Global, statically held SDK settings: the app name, package name, version name and host that
 * SdkManager.loadConfig fills, plus a shared Context field.
 */
package com.alnedex.libsdk.config;

import android.content.Context;

/**
 * SDK上下文配置
 *
 */
public class SdkContext {
    public static Context context;
    
    public static String appName;
    public static String contextPkName;
    public static String appVersionName;
    public static String host;

    private static class InstanceHolder {
        private static SdkContext instance = new SdkContext();
        private static void reset() {
        	instance=null;
        }
    }

    public static SdkContext getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * After this, getInstance returns null, because the holder class is initialized only once and
     * reset builds no new instance; the four string fields keep their values.
     */
    public void clearContext(){
    	InstanceHolder.reset();
        context=null;
    }

}

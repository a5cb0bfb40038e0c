/*
 * String keys that name ObserverHub channels. Keys match case-sensitively in the hub's HashMap,
 * and USER_INFO_CHANGE alone uses its uppercase name as its value.
 */
package com.alnedex.libsdk.notify;

public class MessageKeys
{
	public final static String PUBLISH_CONTENT_SUC = "publish_content_suc";
	public static final String LOGIN_STATE_CHANGE = "login_state_change";
	public static final String LIKE_STATE_CHANGE = "like_state_change";
	public static final String NOTIFICATION_MESSAGE = "notification_message";
	public static final String USER_INFO_CHANGE = "USER_INFO_CHANGE";
}

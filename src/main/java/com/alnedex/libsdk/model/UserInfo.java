/*
 * Read-only record of a user's homepage header. Every value, the counts included, is a string.
 */
package com.alnedex.libsdk.model;

/**
 * A user's homepage header; isfollow is "1" when the caller follows the user.
 */
public class UserInfo {

	private String userid;
	private String headpic;
	private String userinfo;
	private String provinceid;
	private String cityid;
	/**
	 * A string, so callers parse it and fansamount before doing arithmetic, and compare isfollow
	 * as text.
	 */
	private String followamount;
	private String fansamount;
	private String isfollow;

	public String getUserid() {
		return userid;
	}

	public String getHeadpic() {
		return headpic;
	}

	public String getUserinfo() {
		return userinfo;
	}

	public String getProvinceid() {
		return provinceid;
	}

	public String getCityid() {
		return cityid;
	}

	public String getFollowamount() {
		return followamount;
	}

	public String getFansamount() {
		return fansamount;
	}

	public String getIsfollow() {
		return isfollow;
	}
}

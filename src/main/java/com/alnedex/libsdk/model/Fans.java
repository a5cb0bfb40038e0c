/*
 * Holds one follower's id, user name, head picture and follow flag, storing the flag as the text
 * "1" or "0" but exposing it as a boolean.
 */
package com.alnedex.libsdk.model;

public class Fans {

	private String fansid;

	private String fansusername;

	private String fansheadpic;

	private String isfollow;

	public String getFansid() {
		return fansid;
	}

	public void setFansid(String fansid) {
		this.fansid = fansid;
	}

	public String getFansusername() {
		return fansusername;
	}

	public void setFansusername(String fansusername) {
		this.fansusername = fansusername;
	}

	public String getFansheadpic() {
		return fansheadpic;
	}

	public void setFansheadpic(String fansheadpic) {
		this.fansheadpic = fansheadpic;
	}

	/**
	 * Only "1" counts as followed, so an unset (null) flag reads as false.
	 */
	public boolean getIsfollow() {
		return "1".equals(isfollow);
	}

	public void setIsfollow(boolean isfollow) {
		this.isfollow = (isfollow ? "1" : "0");
	}
}

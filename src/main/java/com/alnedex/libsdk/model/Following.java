/*
 * Carries one followed account's id, name and head picture on top of whatever BaseSelect
 * contributes; every member here is a plain getter or setter over a String field.
 */
package com.alnedex.libsdk.model;

public class Following extends BaseSelect{
	
	/** 关注的职业账号Id */
	private String attenduserid;
	
	/** 关注的职业账号名称 */
	private String attendusername;

	/** 关注的职业账号头像 */
	private String attendheadpic;

	public String getAttenduserid() {
		return attenduserid;
	}

	public void setAttenduserid(String attenduserid) {
		this.attenduserid = attenduserid;
	}

	public String getAttendusername() {
		return attendusername;
	}

	public void setAttendusername(String attendusername) {
		this.attendusername = attendusername;
	}

	public String getAttendheadpic() {
		return attendheadpic;
	}

	public void setAttendheadpic(String attendheadpic) {
		this.attendheadpic = attendheadpic;
	}
}

/*
 * Login reply: Result's fields plus a session id and a mutable, serializable User. Screens change
 * the User through its setters and UserManager persists it whole as JSON, so every field here
 * survives a restart. A new User starts with a location of "0" and "0" rather than null, so an
 * account without a location still carries a value.
 */
package com.alnedex.libsdk.model;

import java.io.Serializable;

/**
 * A signed-in user and the session the server opened for it.
 */
public class UserResult extends Result {

	/**
	 * The reply-level session id; the User has its own sessionid field, and UserManager.login
	 * sends only the User's one with requests.
	 */
	private String sessionid;

	private User user;

	public String getSessionid() {
		return sessionid;
	}

	public User getUser() {
		return user;
	}

	/**
	 * loginway is "1" for a third-party account; provinceid, cityid and loginway start at "0".
	 */
	public static class User implements Serializable {

		/**
		 * A fixed version id keeps a serialized User readable while its fields stay compatible.
		 */
		private static final long serialVersionUID = 1L;

		private String userid;

		private String nickname;

		private String phone;

		private String mail;

		private String gender;

		private String headpic;

		private String userinfo;

		private String provinceid = "0";

		private String cityid = "0";

		private String loginway = "0";

		/**
		 * Stored together with the rest of the User when UserManager saves it, so a login restored
		 * at startup still has its session for requests.
		 */
		private String sessionid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getMail() {
			return mail;
		}

		public void setMail(String mail) {
			this.mail = mail;
		}

		public String getGender() {
			return gender;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public String getHeadpic() {
			return headpic;
		}

		public void setHeadpic(String headpic) {
			this.headpic = headpic;
		}

		public String getUserinfo() {
			return userinfo;
		}

		public void setUserinfo(String userinfo) {
			this.userinfo = userinfo;
		}

		public String getProvinceid() {
			return provinceid;
		}

		public void setProvinceid(String provinceid) {
			this.provinceid = provinceid;
		}

		public String getCityid() {
			return cityid;
		}

		public void setCityid(String cityid) {
			this.cityid = cityid;
		}

		public String getLoginway() {
			return loginway;
		}

		public void setLoginway(String loginway) {
			this.loginway = loginway;
		}

		public String getSessionid() {
			return sessionid;
		}

		public void setSessionid(String sessionid) {
			this.sessionid = sessionid;
		}
	}
}

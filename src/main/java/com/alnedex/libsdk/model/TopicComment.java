/*
 * Serializable comment record. The three-argument constructor fills the author id, nickname and
 * body for a comment built in the app, and leaves agreeordis null. The no-argument constructor
 * leaves every field null.
 */
package com.alnedex.libsdk.model;

import java.io.Serializable;

/**
 * A comment under a content; agreeordis is "1" when its author agreed with the topic.
 */
public class TopicComment implements Serializable {

	/**
	 * A fixed version id keeps serialized comments readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String user_id;

	private String nickname;

	private String content_body;

	private String agreeordis;

	public TopicComment() {
	}

	public TopicComment(String userId, String nickname, String contentBody) {
		this.user_id = userId;
		this.nickname = nickname;
		this.content_body = contentBody;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getContent_body() {
		return content_body;
	}

	public String getAgreeordis() {
		return agreeordis;
	}
}

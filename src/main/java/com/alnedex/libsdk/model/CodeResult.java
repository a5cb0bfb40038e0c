/*
 * Adds a session id to Result. FindPasswordCheckHandler copies that id into paramHelper when a
 * check succeeds.
 */
package com.alnedex.libsdk.model;

/**
 * A checked verification code, with the session it opens.
 */
public class CodeResult extends Result {

	private String sessionid;

	public String getSessionid() {
		return sessionid;
	}
}

/*
 * Base reply type that UserResult and HeaderUrlResult extend with their own payload fields; it has
 * getters only.
 */
package com.alnedex.libsdk.model;

/**
 * The server's answer to an action: succ, and on failure an error code and text.
 */
public class Result {

	/**
	 * Defaults to false, so a reply that never sets it reads as a failure.
	 */
	private boolean succ;

	private String errorcode;

	private String errorstring;

	public boolean isSucc() {
		return succ;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public String getErrorstring() {
		return errorstring;
	}
}

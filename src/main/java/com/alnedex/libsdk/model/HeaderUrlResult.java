/*
 * Extends Result's success and error fields with headurl, the address returned for the uploaded
 * picture.
 */
package com.alnedex.libsdk.model;

/**
 * An uploaded head picture, with the URL it is served at.
 */
public class HeaderUrlResult extends Result {

	private String headurl;

	public String getHeadurl() {
		return headurl;
	}
}

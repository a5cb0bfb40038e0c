/*
 * Holds only a download address; it has no version number field of its own.
 */
package com.alnedex.libsdk.model;

/**
 * The newest version the server holds; url is empty when the caller is up to date.
 */
public class VersionUpdateModel {

	private String url;

	public String getUrl() {
		return url;
	}
}

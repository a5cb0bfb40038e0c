/*
 * Checks and formats strings: emptiness, trimming, URL encoding, dates, and pattern tests for
 * sign-up fields, where the matchers answer false on null.
 */
package com.alnedex.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils
{
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** Mainland mobile numbers: 11 digits starting with 1. */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	/** Chinese characters, letters, digits and underscores only. */
	private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");

	private StringUtils()
	{
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static boolean isEmpty(String s)
	{
		// Whitespace counts as content, so call trimText first to treat "  " as empty.
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s)
	{
		return !isEmpty(s);
	}

	public static String trimText(String s)
	{
		return s == null ? "" : s.trim();
	}

	/**
	 * URL-encodes a query value as UTF-8.
	 */
	public static String encode(String s)
	{
		try
		{
			// Spaces become "+" and other reserved characters become %XX escapes.
			return URLEncoder.encode(s, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return s;
		}
	}

	public static String formatDate(long millis)
	{
		// A new formatter is made per call because SimpleDateFormat is not thread-safe; it uses
		// the device's time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
	}

	public static boolean isEmail(String s)
	{
		return s != null && EMAIL.matcher(s).matches();
	}

	public static boolean isValidPhone(String s)
	{
		return s != null && PHONE.matcher(s).matches();
	}

	/**
	 * A password must be 6 to 16 characters long.
	 */
	public static boolean isInvalidPassword(String s)
	{
		// True means rejected: 6 and 16 characters pass, 5 and 17 fail, and null fails.
		return s == null || s.length() < 6 || s.length() > 16;
	}

	public static boolean isLegalNickname(String s)
	{
		// The pattern needs at least one character, so an empty nickname is rejected.
		return s != null && NICKNAME.matcher(s).matches();
	}
}

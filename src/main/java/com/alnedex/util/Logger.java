/*
 * Sends messages to Android's log under the fixed tag "topicer", except for e, which takes its own
 * tag.
 */
package com.alnedex.util;

import android.util.Log;

public class Logger
{
	private static final String TAG = "topicer";

	private Logger()
	{
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static void d(String msg)
	{
		Log.d(TAG, msg);
	}

	public static void debug(String msg)
	{
		d(msg);
	}

	public static void log(String msg)
	{
		Log.i(TAG, msg);
	}

	public static void error(String msg)
	{
		Log.e(TAG, msg);
	}

	public static void error(Throwable t)
	{
		// Logs the throwable's string as the message, with its stack trace attached.
		Log.e(TAG, t.toString(), t);
	}

	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
	}
}

/*
 * Every call fetches the same named file, so put and get share one store whatever Context is
 * passed.
 */
package com.alnedex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file; each value is typed by the class of what is put, or of the default read.
 */
public class PreferenceUtil
{
	private static final String FILE_NAME = "topicer_prefs";

	private PreferenceUtil()
	{
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, Object value)
	{
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Boolean)
		{
			editor.putBoolean(key, (Boolean) value);
		}
		else if (value instanceof Integer)
		{
			editor.putInt(key, (Integer) value);
		}
		else if (value instanceof Long)
		{
			editor.putLong(key, (Long) value);
		}
		else
		{
			// Any other type, Float and null included, is stored as its String.valueOf text, so
			// null becomes "null".
			editor.putString(key, String.valueOf(value));
		}
		// apply changes the in-memory values at once and writes to disk in the background, so a
		// following get already sees the new value.
		editor.apply();
	}

	public static Object get(Context context, String key, Object defaultValue)
	{
		SharedPreferences sp = prefs(context);
		if (defaultValue instanceof Boolean)
		{
			return sp.getBoolean(key, (Boolean) defaultValue);
		}
		else if (defaultValue instanceof Integer)
		{
			return sp.getInt(key, (Integer) defaultValue);
		}
		else if (defaultValue instanceof Long)
		{
			return sp.getLong(key, (Long) defaultValue);
		}
		// Any other default must be a String or null, or the cast throws; reading a key stored as
		// another type also throws.
		return sp.getString(key, (String) defaultValue);
	}
}

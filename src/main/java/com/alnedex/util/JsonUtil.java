/*
 * Turns JSON text into objects with one shared Gson instance, logging any failure through Logger
 * before returning null.
 */
package com.alnedex.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson parsing; every method returns null on any error, and callers test for null.
 */
public class JsonUtil
{
	private static final Gson gson = new Gson();

	private JsonUtil()
	{
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static <T> T fromJson(String json, Class<T> clazz)
	{
		try
		{
			return gson.fromJson(json, clazz);
		}
		catch (Exception e)
		{
			Logger.error(e);
			return null;
		}
	}

	/**
	 * Takes a Type so that generic targets, such as a list of models, keep their element type,
	 * which a Class can't carry.
	 */
	public static <T> T fromJsonList(String json, Type type)
	{
		try
		{
			return gson.fromJson(json, type);
		}
		catch (Exception e)
		{
			Logger.error(e);
			return null;
		}
	}
}

/*
 * Compares values with null allowed, and boxes primitive arrays element by element into new arrays
 * of the same length.
 */
package com.alnedex.util;

/**
 * Helpers for ArrayUtils: null-safe equality and boxing of primitive arrays.
 */
public class ObjectUtils {
	private ObjectUtils() {
		throw new AssertionError();
	}

	public static boolean isEquals(Object actual, Object expected) {
		// Two nulls are equal, null against a value is not, and equals is only ever called on
		// actual.
		return actual == expected || (actual != null && actual.equals(expected));
	}

	public static Long[] transformLongArray(long[] source) {
		Long[] result = new Long[source.length];
		for (int i = 0; i < source.length; i++) {
			result[i] = source[i];
		}
		return result;
	}

	public static Integer[] transformIntArray(int[] source) {
		Integer[] result = new Integer[source.length];
		for (int i = 0; i < source.length; i++) {
			result[i] = source[i];
		}
		return result;
	}
}

/*
 * Looks up the neighbour of a value in an array: the element before or after its first match,
 * wrapping around the ends when cyclic is set. Object arrays return a default or null when the
 * array is empty, the value is absent, or the edge is reached without wrapping. The int and long
 * versions reject empty arrays and convert through ObjectUtils before reusing the object search.
 */
package com.alnedex.util;

/**
 * Utilities for array manipulation.
 */
public class ArrayUtils {
	private ArrayUtils() {
		/* cannot be instantiated */
		throw new AssertionError();
	}

	public static <V> boolean isEmpty(V[] array) {
		return array == null || array.length == 0;
	}

	public static <V> V findPreviousOrDefault(V[] array, V value,
			V defaultValue, boolean cyclic) {
		if (isEmpty(array))
			return defaultValue;

		// Only the first equal element counts; e.g. {A, B, A} with value A finds index 0, so the
		// previous element is the default, or A from the end when cyclic.
		int index = -1;
		for (int x = 0; x < array.length; x++) {
			if (ObjectUtils.isEquals(value, array[x])) {
				index = x;
				break;
			}
		}
		if (index != -1) {
			if (index == 0)
				defaultValue = cyclic ? array[array.length - 1] : defaultValue;
			else
				defaultValue = array[index - 1];
		}
		return defaultValue;
	}

	public static <V> V findNextOrDefault(V[] array, V value, V defaultValue,
			boolean cyclic) {
		if (isEmpty(array))
			return defaultValue;

		int index = -1;
		for (int x = 0; x < array.length; x++) {
			if (ObjectUtils.isEquals(value, array[x])) {
				index = x;
				break;
			}
		}
		if (index != -1) {
			// At the last index the result wraps to array[0] when cyclic; e.g. {A, B, C} with C
			// gives A, or the default if not cyclic.
			if (index == array.length - 1)
				defaultValue = cyclic ? array[0] : defaultValue;
			else
				defaultValue = array[index + 1];
		}
		return defaultValue;
	}

	public static <V> V findPrevious(V[] array, V value, boolean cyclic) {
		return findPreviousOrDefault(array, value, null, cyclic);
	}

	public static <V> V findNext(V[] array, V value, boolean cyclic) {
		return findNextOrDefault(array, value, null, cyclic);
	}

	public static long findPreviousLong(long[] array, long value,
			long defaultValue, boolean cyclic) {
		// Only empty arrays are rejected here; a null array throws a NullPointerException at
		// .length.
		if (array.length == 0)
			throw new IllegalArgumentException("The length of source array "
					+ "must be greater than 0.");
		return findPreviousOrDefault(ObjectUtils.transformLongArray(array), value,
				defaultValue, cyclic);
	}

	public static long findNextLong(long[] array, long value,
			long defaultValue, boolean cyclic) {
		if (array.length == 0)
			throw new IllegalArgumentException("The length of source array "
					+ "must be greater than 0.");
		return findNextOrDefault(ObjectUtils.transformLongArray(array), value,
				defaultValue, cyclic);
	}

	public static int findPreviousInt(int[] array, int value,
			int defaultValue, boolean cyclic) {
		if (array.length == 0)
			throw new IllegalArgumentException("The length of source array "
					+ "must be greater than 0.");
		return findPreviousOrDefault(ObjectUtils.transformIntArray(array), value,
				defaultValue, cyclic);
	}

	public static int findNextInt(int[] array, int value,
			int defaultValue, boolean cyclic) {
		if (array.length == 0)
			throw new IllegalArgumentException("The length of source array "
					+ "must be greater than 0.");
		return findNextOrDefault(ObjectUtils.transformIntArray(array), value,
				defaultValue, cyclic);
	}
}

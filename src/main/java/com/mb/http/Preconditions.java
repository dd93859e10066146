/*
 * Argument checks that fail fast: requireNonNull throws IllegalArgumentException naming the
 * argument and otherwise returns the value unchanged, while checkCondition throws AssertionError,
 * which catch blocks for Exception do not catch.
 */
package com.mb.http;

class Preconditions
{
	public static Object requireNonNull(Object paramObject, String paramString)
	{
		if (paramObject == null)
			throw new IllegalArgumentException(paramString + " should not be null!");
		return paramObject;
	}

	public static void checkCondition(boolean paramBoolean, String paramString)
	{
		if (!paramBoolean)
			throw new AssertionError(paramString);
	}
}

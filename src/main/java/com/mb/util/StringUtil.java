/*
 * Returns true for null or zero-length strings; whitespace-only text counts as non-empty.
 */
package com.mb.util;

public class StringUtil
{
	public static boolean isEmpty(String paramString)
	{
		return (paramString == null) || (paramString.length() == 0);
	}
}

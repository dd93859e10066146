/*
 * String helpers for splitting paths into name and extension, plus a file existence check.
 */
package com.mb.util;

import java.io.File;

public class FileUtil
{
	private static int defaultNameLength = 15;

	/**
	 * Takes the text after the last separator, or the whole string when there is none, so
	 * /a/b/app.apk gives app.apk; empty input gives an empty string.
	 */
	public static String getFileName(String filePath)
	{
		if (StringUtil.isEmpty(filePath))
			return "";
		int index = filePath.lastIndexOf(File.separator);
		return filePath.substring(index + 1);
	}

	public static String getFileExtension(String fileName) {
		if (StringUtil.isEmpty(fileName))
			return "";
		// Without a dot, lastIndexOf gives -1 and the whole name comes back, so README gives
		// README.
		int index = fileName.lastIndexOf('.');
		return fileName.substring(index + 1);
	}

	public static boolean fileExists(String filePath) {
		if (filePath.equals(""))
			return false;
		return new File(filePath).exists();
	}

	public static String getSimpleFileName(String filePath)
	{
		int i = filePath.lastIndexOf("/");
		int j = filePath.lastIndexOf(".");
		if ((i != -1) && (j > i))
		{
			String str = filePath.substring(i + 1, j);
			return str + filePath.substring(j, filePath.length());
		}
		return null;
	}
}

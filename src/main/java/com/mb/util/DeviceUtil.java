/*
 * Static helpers over Android system services: memory totals formatted for display, and intents
 * that ask the system to uninstall or install a package.
 */
package com.mb.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.File;

public class DeviceUtil
{
	/**
	 * Fills a fresh MemoryInfo on each call, so the total and available figures come from separate
	 * queries.
	 */
	private static ActivityManager.MemoryInfo getMemoryInfo(Context context)
	{
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
		return memoryInfo;
	}

	public static String getTotalMemory(Context context)
	{
		// formatFileSize turns bytes into display text. MainScreenTest expects 2,000,000,000 bytes
		// to read "2.00 GB" and 500,000,000 bytes to read "500 MB".
		return Formatter.formatFileSize(context, getMemoryInfo(context).totalMem);
	}

	public static String getAvailMemory(Context context)
	{
		return Formatter.formatFileSize(context, getMemoryInfo(context).availMem);
	}

	public static void uninstall(Context context, String packageName)
	{
		// The package: scheme names the app to remove. For example, "org.example.game" becomes
		// "package:org.example.game", which NavigationTest checks.
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		context.startActivity(intent);
	}

	public static void install(Context context, File file)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The archive MIME type makes the system route this intent to its package installer.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// the download receiver installs from the application context
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static DisplayMetrics getDisplayMetrics(Context context)
	{
		return context.getResources().getDisplayMetrics();
	}
}

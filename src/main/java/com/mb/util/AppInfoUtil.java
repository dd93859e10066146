/*
 * Looks up label, icon and memory use for running processes and installed packages through
 * PackageManager and ActivityManager. getRunningApps stores the ActivityManager in a static field
 * that getAppInfo then reads, so getAppInfo depends on getRunningApps having run at least once.
 */
package com.mb.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.mb.model.AppCacheInfo;
import com.mb.model.AppInfo;

public class AppInfoUtil {
	
	public static ActivityManager activityManager = null;

	/**
	 * Treats the given name as a package name; when no package matches, it returns null instead of
	 * a partly filled record. The memory figure is the total private dirty memory of that one pid,
	 * which Debug.MemoryInfo reports in kilobytes.
	 */
	public static AppInfo getAppInfo(Context paramContext, String paramString, int paramInt) {
		PackageManager localPackageManager = paramContext.getPackageManager();
		AppInfo localAppInfo = new AppInfo();
		try {
			PackageInfo localPackageInfo = localPackageManager.getPackageInfo(
					paramString, 0);
			localAppInfo.name = localPackageInfo.applicationInfo
					.loadLabel(localPackageManager).toString();
			localAppInfo.icon = localPackageInfo.applicationInfo
					.loadIcon(localPackageManager);
			localAppInfo.packageName = paramString;
			localAppInfo.memory = activityManager.getProcessMemoryInfo(new int[] { paramInt })[0].getTotalPrivateDirty();
			return localAppInfo;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			return null;
		}
	}

	public static List getRunningApps(Context paramContext) {
		// Stored in the shared static field before the loop below, because getAppInfo reads it for
		// every process.
		activityManager = (ActivityManager) paramContext.getSystemService(Context.ACTIVITY_SERVICE);
		List localList1 = activityManager.getRunningAppProcesses();
		
		List localList2 = new ArrayList();
		Iterator localIterator = localList1.iterator();
		while (localIterator.hasNext()) {
			ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) localIterator.next();
			// Process names that do not resolve to a package are dropped, so the result can be
			// shorter than the process list.
			AppInfo localAppInfo = getAppInfo(paramContext,localRunningAppProcessInfo.processName, localRunningAppProcessInfo.pid);
			if (localAppInfo != null)
				localList2.add(localAppInfo);
		}
		return localList2;
	}
	
	/**
	 * Unlike getAppInfo, a missing package is only printed. The record still comes back, with an
	 * empty name and package name and a null icon.
	 */
	public static AppCacheInfo getAppItem(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		AppCacheInfo appInfo = new AppCacheInfo();
		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(packageName, 0);
			appInfo.name = packageInfo.applicationInfo.loadLabel(pm).toString();
			appInfo.icon = packageInfo.applicationInfo.loadIcon(pm);
			appInfo.packageName = packageName;
		} catch (PackageManager.NameNotFoundException e) {
			System.out.println("################");
			e.printStackTrace();
		}

		return appInfo;
	}
	
}

/*
 * Background scan of installed apps: it reads every installed package, keeps those without the
 * system flag for which AppInfoUtil returns an item, appends them to the activity's appList, then
 * sends message 0 to the activity's handler.
 */
package com.mb.safetool;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.mb.util.AppInfoUtil;

import java.util.Iterator;
import java.util.List;

class AppScanThread extends Thread {

	final AppManageActivity appManageActivity;

	AppScanThread(AppManageActivity appManageActivity) {
		this.appManageActivity = appManageActivity;
	}

	public void run() {
		List<PackageInfo> packageinfos = appManageActivity.getPackageManager()
				.getInstalledPackages(0);
		Iterator<PackageInfo> itpackageinfos = packageinfos.iterator();
		while (itpackageinfos.hasNext()) {
			PackageInfo pinfo = itpackageinfos.next();
			// 用于剔除系统应用程序
			if ((ApplicationInfo.FLAG_SYSTEM & pinfo.applicationInfo.flags) <= 0) {
				// Packages for which getAppItem returns null are skipped, so appList gets no null
				// entries; the item is looked up again when added.
				if (AppInfoUtil.getAppItem(appManageActivity, pinfo.packageName) == null) {
					continue;
				}
				if (pinfo != null) {
					appManageActivity. appList.add(AppInfoUtil.getAppItem(appManageActivity, pinfo.packageName));
				}
			}
		}
		appManageActivity.handler.sendEmptyMessage(0);
	};
};

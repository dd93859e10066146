/*
 * Receives per-package stats through the package manager's binder callback and adds each cache
 * size to the check-up view's total. Packages whose cache is over 12 KB are collected as system
 * junk. When the stats for the view's last package arrive, it signals the size handler to show the
 * results.
 */
package com.mb.safetool;

import android.content.pm.PackageStats;

import com.mb.model.AppCacheInfo;
import com.mb.util.AppInfoUtil;

/**
 * 获得缓存的观察者
 * */
public class CacheSizeObserver extends android.content.pm.IPackageStatsObserver.Stub {

	final CheckUpView checkUpView;

	public CacheSizeObserver(CheckUpView checkUpView) {
		this.checkUpView = checkUpView;
	}

	@Override
	public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
		if (succeeded) {

			this.checkUpView.totalCacheSize = this.checkUpView.totalCacheSize
					+ pStats.cacheSize;
			AppCacheInfo ci = AppInfoUtil.getAppItem(this.checkUpView,
					pStats.packageName);
			ci.size = pStats.cacheSize;
			// 12 * 1024 = 12288 bytes; a cache of exactly 12288 bytes is counted in the total but
			// not listed.
			if (pStats.cacheSize > 12 * 1024) {// 超过12k,则滞为系统垃圾
				this.checkUpView.sysList.add(ci);
			}

			// Failed callbacks are skipped entirely, so if the last package fails, message 0 is
			// never sent.
			if (this.checkUpView.lastPackage.equals(pStats.packageName)) {
				this.checkUpView.sizeHandler.sendEmptyMessage(0);
			}
		}
	}
}

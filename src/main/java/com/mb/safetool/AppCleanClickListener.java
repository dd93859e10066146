/*
 * Uninstall action for the app manager: on click it walks the activity's appList and asks
 * DeviceUtil to uninstall the package of every entry whose checked flag is set.
 */
package com.mb.safetool;

import android.view.View;

import com.mb.model.AppCacheInfo;
import com.mb.util.DeviceUtil;

class AppCleanClickListener implements View.OnClickListener {
	private final AppManageActivity appManageActivity;

	AppCleanClickListener(AppManageActivity appManageActivity) {
		this.appManageActivity = appManageActivity;
	}

	@Override
	public void onClick(View arg0) {
		for (int i = 0; i < appManageActivity.appList.size(); i++) {
			if (((AppCacheInfo) appManageActivity.appList.get(i)).checked) {
				DeviceUtil.uninstall(appManageActivity, ((AppCacheInfo) appManageActivity.appList.get(i)).packageName);
			}
		}
	}
}

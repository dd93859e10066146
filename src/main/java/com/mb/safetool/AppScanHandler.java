/*
 * Receives the scan-complete signal from AppScanThread; for message 0 it binds a new
 * AppListAdapter over the filled appList and enables the manage button, and other messages are
 * ignored.
 */
package com.mb.safetool;

import android.os.Handler;
import android.os.Message;

class AppScanHandler extends Handler {

	private final AppManageActivity appManageActivity;

	AppScanHandler(AppManageActivity appManageActivity) {
		this.appManageActivity = appManageActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			AppListAdapter adapter = new AppListAdapter(appManageActivity,
					appManageActivity.appList);
			appManageActivity.appListView.setAdapter(adapter);
			appManageActivity.manageButton.setEnabled(true);
		}
	}
};

/*
 * Shows the install form of the update dialog whenever it receives any message, regardless of its
 * content.
 */
package com.mb.safetool;

import android.os.Handler;

class UpdateDoneHandler extends Handler{
	private final SettingActivity settingActivity;
	
	UpdateDoneHandler(SettingActivity settingActivity) {
		super();
		this.settingActivity=settingActivity;
	}
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		settingActivity.showUpdateDialog(true);
	}
}

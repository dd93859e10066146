/*
 * Closes the settings screen: any click finishes SettingActivity.
 */
package com.mb.safetool;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	private final SettingActivity settingActivity;
	
	FinishClickListener(SettingActivity settingActivity) {
		this.settingActivity=settingActivity;
	}


	@Override
	public void onClick(final View arg0) {
		settingActivity.finish();
	}

}

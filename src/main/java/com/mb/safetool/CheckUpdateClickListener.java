/*
 * Starts an update check from settings: the progress indicator is made visible first, then
 * SettingActivity.checkUpdate is called; UpdateCheckHandler hides it when a version arrives.
 */
package com.mb.safetool;

import android.view.View;

import com.ho.fudlkl.R;

class CheckUpdateClickListener implements View.OnClickListener {

	private final SettingActivity settingActivity;
	
	CheckUpdateClickListener(SettingActivity settingActivity) {
		this.settingActivity=settingActivity;
	}

	@Override
	public void onClick(View view) {
		settingActivity.findViewById(R.id.checkupdate_progress).setVisibility(View.VISIBLE);
		settingActivity.checkUpdate();
	}

}

/*
 * Opens the About screen from settings by starting AboutActivity with an explicit intent; the
 * settings screen is not finished.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

class OpenAboutListener implements View.OnClickListener {

	private final SettingActivity settingActivity;
	
	OpenAboutListener(SettingActivity settingActivity) {
		this.settingActivity=settingActivity;
	}

	@Override
	public void onClick(View view) {
		Intent about = new Intent(settingActivity, AboutActivity.class);
		settingActivity.startActivity(about);
	}

}

/*
 * Click listener for the main screen's settings button. It opens SettingActivity from the
 * MainActivity it was given.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

class OpenSettingListener implements View.OnClickListener {

	final MainActivity mainActivity;

	OpenSettingListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent igsetting = new Intent(mainActivity, SettingActivity.class);
		mainActivity.startActivity(igsetting);

	}

}

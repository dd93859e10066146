/*
 * Opens the settings screen without finishing the main activity, so Back returns to it.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

/**
 * 跳转至设置界面
 * */
class SettingClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	SettingClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.mainActivity, SettingActivity.class);
		this.mainActivity.startActivity(intent);
	}

}

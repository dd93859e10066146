/*
 * Main-screen button handler that starts AppManageActivity through an explicit intent, without
 * finishing MainActivity.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

import com.mb.safetool.AppManageActivity;

class OpenAppManageListener implements View.OnClickListener {

	private final MainActivity activity;
	
	OpenAppManageListener(MainActivity mainActivity)  {
		this.activity=mainActivity;
	}


	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity,AppManageActivity.class);
		activity.startActivity(intent);
	}
	
}

/*
 * Main-screen button handler that starts the SpeedUpView screen through an explicit intent without
 * finishing MainActivity.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

import com.mb.safetool.SpeedUpView;

class OpenSpeedUpListener implements View.OnClickListener {

	private final MainActivity activity;
	
	OpenSpeedUpListener(MainActivity mainActivity)  {
		this.activity=mainActivity;
	}


	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity,SpeedUpView.class);
		activity.startActivity(intent);
	}
	
}

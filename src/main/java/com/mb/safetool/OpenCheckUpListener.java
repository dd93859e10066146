/*
 * Main-screen button handler that opens the check-up screen: it builds an empty intent, points it
 * at CheckUpView with setClass and starts it.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

import com.mb.safetool.CheckUpView;

class OpenCheckUpListener implements View.OnClickListener {

	private final MainActivity activity;
	
	OpenCheckUpListener(MainActivity mainActivity)  {
		activity=mainActivity;
	}


	@Override
	public void onClick(View arg0) {
		Intent mainIntent = new Intent();
		mainIntent.setClass(activity,CheckUpView.class);
		activity.startActivity(mainIntent);
	}
	
}

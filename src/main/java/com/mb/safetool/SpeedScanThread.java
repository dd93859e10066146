/*
 * Scans running apps for the speed-up screen on a background thread: it shows the progress bar
 * through the UI thread, loads runningApps, then sends message 0.
 */
package com.mb.safetool;

import android.view.View;
import android.widget.ProgressBar;

import com.ho.fudlkl.R;
import com.mb.util.AppInfoUtil;

class SpeedScanThread extends Thread{
	
	private final SpeedUpView speedUpView;
	
	SpeedScanThread(SpeedUpView speedUpView) {
		this.speedUpView=speedUpView;
	}

	@Override
	public void run() {
		// The progressBar field is assigned here, before SpeedUpHandler reads it to hide the bar.
		speedUpView.progressBar = (ProgressBar) speedUpView.findViewById(R.id.waitProgreessBar);
		// views change on the UI thread only
		speedUpView.runOnUiThread(new Runnable() {
			public void run() {
				speedUpView.progressBar.setVisibility(View.VISIBLE);
			}
		});
		speedUpView.runningApps = AppInfoUtil.getRunningApps(speedUpView);
		speedUpView.handler.sendEmptyMessage(0);
	};
};

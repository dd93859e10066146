/*
 * Loads the running apps off the UI thread into SpeedUpView.runningApps, then sends message 0 so
 * SpeedUpHandler refreshes the list.
 */
package com.mb.safetool;

import com.mb.util.AppInfoUtil;

class ProcessScanThread extends Thread{
	final SpeedUpView speedUpView;
	ProcessScanThread(SpeedUpView speedUpView) {
		this.speedUpView=speedUpView;
	}
	public void run() {
		speedUpView.runningApps = AppInfoUtil.getRunningApps(speedUpView);
		speedUpView.handler.sendEmptyMessage(0);
	};
};

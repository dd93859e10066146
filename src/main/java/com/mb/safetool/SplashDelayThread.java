/*
 * Waits on its own thread, then calls goMain on the splash activity.
 */
package com.mb.safetool;

class SplashDelayThread extends Thread {
	final SplashActivity splashActivity;

	SplashDelayThread(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	public void run() {
		try {
			Thread.sleep(2000);// 闪屏停留2秒
		} catch (InterruptedException e) {
			// An interrupt cuts the wait short, but goMain still runs.
			e.printStackTrace();
		}
		this.splashActivity.goMain();
	}
}

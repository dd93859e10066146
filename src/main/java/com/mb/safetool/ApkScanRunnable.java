/*
 * Wraps the check-up view's storage scan as a Runnable, so a thread or handler can run it.
 */
package com.mb.safetool;

class ApkScanRunnable implements Runnable {
	final CheckUpView checkUpView;

	ApkScanRunnable(CheckUpView checkUpView) {
		this.checkUpView = checkUpView;
	}

	public void run() {
		this.checkUpView.scanStorage();
	}
}

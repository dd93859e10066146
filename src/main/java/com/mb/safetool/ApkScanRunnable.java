package com.mb.safetool;

class ApkScanRunnable implements Runnable {
	final CheckUpView checkUpView;

	ApkScanRunnable(CheckUpView _ca) {
		this.checkUpView = _ca;
	}

	public void run() {
		this.checkUpView.scanStorage();
	}
}

package com.mb.safetool;

class ScanDirThread extends Thread {
	final CheckUpView checkUpView;

	ScanDirThread(CheckUpView _ca) {
		this.checkUpView = _ca;
	}

	public void run() {
		this.checkUpView.runPackageScan();
	}
}

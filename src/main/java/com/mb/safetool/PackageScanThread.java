package com.mb.safetool;

class PackageScanThread extends Thread {
	final CheckUpView checkUpView;

	PackageScanThread(CheckUpView _ca) {
		this.checkUpView = _ca;
	}

	public void run() {
		this.checkUpView.runPackageScan();
	}
}

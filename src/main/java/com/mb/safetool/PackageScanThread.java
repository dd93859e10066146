/*
 * Runs CheckUpView.runPackageScan off the main thread.
 */
package com.mb.safetool;

class PackageScanThread extends Thread {
	final CheckUpView checkUpView;

	PackageScanThread(CheckUpView checkUpView) {
		this.checkUpView = checkUpView;
	}

	public void run() {
		this.checkUpView.runPackageScan();
	}
}

package com.mb.safetool;

class RefreshRunnable implements Runnable {
	final CheckUpView checkUpView;

	RefreshRunnable(CheckUpView _ca) {
		this.checkUpView = _ca;
	}

	public void run() {
		this.checkUpView.scanStorage();
	}
}

package com.mb.safetool;

import android.os.Handler;
import android.os.Message;

class DownloadDoneHandler extends Handler {
	final MainActivity mainActivity;

	DownloadDoneHandler(MainActivity _ca) {
		this.mainActivity = _ca;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.mainActivity.showUpdateDialog(true);
	}
}

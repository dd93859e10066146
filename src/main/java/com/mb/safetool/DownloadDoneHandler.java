/*
 * On any message, shows the update dialog in its install-ready mode, the same call used when the
 * package file already exists.
 */
package com.mb.safetool;

import android.os.Handler;
import android.os.Message;

class DownloadDoneHandler extends Handler {
	final MainActivity mainActivity;

	DownloadDoneHandler(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.mainActivity.showUpdateDialog(true);
	}
}

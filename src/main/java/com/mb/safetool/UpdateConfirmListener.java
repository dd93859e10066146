/*
 * Positive-button action for the main screen's update dialog. When installed is true, it builds
 * the path of an already downloaded APK, installs it and finishes the main activity. Otherwise it
 * starts a download of the named file from the update server, with completion reported to the main
 * activity's downloadHandler.
 */
package com.mb.safetool;

import android.content.DialogInterface;

import com.mb.util.DeviceUtil;
import com.mb.util.PathUtil;

import java.io.File;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;
	private final Boolean installed;

	UpdateConfirmListener(MainActivity mainActivity, Boolean installed) {
		this.mainActivity = mainActivity;
		this.installed = installed;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (installed) {
			// The file name is appended directly to what getDownloadDir returns for
			// "mbapp/<version>". For example, version "2.1" and "a.apk" give
			// getDownloadDir("mbapp/2.1", ...) followed by "a.apk".
			String path = PathUtil.getDownloadDir("mbapp/" + mainActivity.versionInfo.version,
					mainActivity) + mainActivity.versionInfo.fileName;
			File file = new File(path);
			DeviceUtil.install(
					mainActivity, file);
			// Closes the main screen once installation is handed off.
			mainActivity.finish();
		} else {
			// The URL is the server base followed by fileName. This call passes true, while
			// MainActivity.downloadApk passes false.
			PathUtil.startDownload(mainActivity,
					"http://203.0.113.10:80/guard/" + mainActivity.versionInfo.fileName, true,
					mainActivity.downloadHandler, mainActivity.versionInfo.version);
		}
	}
}

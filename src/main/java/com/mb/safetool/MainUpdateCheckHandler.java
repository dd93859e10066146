/*
 * Decides what to do with parsed version info by comparing the server version with the installed
 * version name as floats. Only when the server version is higher does it act: it offers to install
 * an already downloaded file, starts a background download on Wi-Fi, or asks the user. The version
 * info is stored on the main activity so the download thread and the dialog can read it.
 */
package com.mb.safetool;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.mb.model.VersionInfo;
import com.mb.util.FileUtil;
import com.mb.util.NetworkChecker;
import com.mb.util.PathUtil;

/**
 * 处理版本更新
 * */
class MainUpdateCheckHandler extends Handler {
	final MainActivity mainActivity;

	MainUpdateCheckHandler(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	private String versionName;
	private PackageManager packageManager;

	public void handleMessage(Message msg) {
		// Messages whose obj is not a VersionInfo are ignored.
		if (msg.obj instanceof VersionInfo) {
			this.packageManager = this.mainActivity.getPackageManager();
			try {
				PackageInfo packInfo = this.packageManager.getPackageInfo(
						this.mainActivity.getPackageName(), 0);
				this.versionName = packInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			this.mainActivity.versionInfo = (VersionInfo) msg.obj;
			// Example: server "1.3" against installed "1.2" gives 1.3 > 1.2, so the update path
			// runs; equal versions do nothing.
			if (Float.parseFloat(this.mainActivity.versionInfo.version) > Float
					.parseFloat(this.versionName)) {
				// The directory is per version, under mbapp/<version>, so the check only finds a
				// file downloaded for this exact version.
				String path = PathUtil.getDownloadDir("mbapp/"
						+ this.mainActivity.versionInfo.version,
						this.mainActivity);

				if (FileUtil.fileExists(path + "/"
						+ this.mainActivity.versionInfo.fileName)) {
					this.mainActivity.showUpdateDialog(true);// 直接安装
				} else {// 否则判定下网络,wifi环境下自动更新,否则询问更新下载
					// Both an available network and an active Wi-Fi connection are needed to
					// download without asking.
					if (NetworkChecker.isNetworkAvailable(this.mainActivity)
							&& NetworkChecker
									.isWifiActive(this.mainActivity)) {
						new DownloadThread(this).start();
					} else {// 无网络或非wifi的情况下，询问
						this.mainActivity.showUpdateDialog(false);
					}
				}
			}
		}
	}
}

/*
 * Downloads the update package on its own thread. The URL is built from a fixed host and path plus
 * the file name in the parsed version info.
 */
package com.mb.safetool;

class DownloadThread extends Thread {
	final MainUpdateCheckHandler updateHandler;

	DownloadThread(MainUpdateCheckHandler updateHandler) {
		this.updateHandler = updateHandler;
	}

	public void run() {
		this.updateHandler.mainActivity.downloadApk("http://"
				+ "203.0.113.10:80/guard/"
				+ this.updateHandler.mainActivity.versionInfo.fileName);// 自动下载
	}
}

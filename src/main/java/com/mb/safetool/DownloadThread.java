package com.mb.safetool;

class DownloadThread extends Thread {
	final UpdateCheckHandler2 updateHandler;

	DownloadThread(UpdateCheckHandler2 _ca) {
		this.updateHandler = _ca;
	}

	public void run() {
		this.updateHandler.mainActivity.downloadApk("http://"
				+ "203.0.113.10:80/guard/"
				+ this.updateHandler.mainActivity.versionInfo.fileName);// 自动下载
	}
}

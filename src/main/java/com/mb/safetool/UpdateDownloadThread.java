/*
 * Downloads the new APK off the UI thread: it joins the update server's base address with
 * versionInfo.fileName and passes the result to downloadApk.
 */
package com.mb.safetool;

class UpdateDownloadThread extends Thread{
	private final UpdateCheckHandler updateHandler;  
	
	UpdateDownloadThread(UpdateCheckHandler updateHandler) {
		super();
		this.updateHandler=updateHandler;
	}
	@Override
	public void run() {
		String apkUrl = "http://203.0.113.10:80/guard/"+updateHandler.settingActivity.versionInfo.fileName;
		
		updateHandler.settingActivity.downloadApk(apkUrl);
	}
	
}

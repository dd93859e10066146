/*
 * Parses the update server's response body off the callback thread by calling
 * SettingActivity.parseVersionXml with it; the thread does nothing else.
 */
package com.mb.safetool;

class UpdateFetchThread extends Thread{
	private final UpdateResponseHandler updateResponseHandler;
	private final String body;
	
	UpdateFetchThread(UpdateResponseHandler updateResponseHandler, String body) {
		super();
		this.updateResponseHandler=updateResponseHandler;
		this.body=body;
	}
	
	@Override
	public void run() {
		updateResponseHandler.settingActivity.parseVersionXml(body);
	}
}

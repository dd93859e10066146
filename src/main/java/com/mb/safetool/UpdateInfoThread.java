package com.mb.safetool;

class UpdateInfoThread extends Thread {
	final UpdateResponseHandler2 responseHandler;
	private final String content;

	UpdateInfoThread(UpdateResponseHandler2 responseHandler, String content) {
		this.responseHandler = responseHandler;
		this.content = content;
	}

	public void run() {
		this.responseHandler.mainActivity
				.parseVersionXml(this.content);
	}
}

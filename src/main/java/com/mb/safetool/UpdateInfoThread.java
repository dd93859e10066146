/*
 * Parses the update response body on a worker thread by passing it to the main activity's version
 * XML parser; the content is fixed when the thread is created.
 */
package com.mb.safetool;

class UpdateInfoThread extends Thread {
	final MainUpdateResponseHandler responseHandler;
	private final String content;

	UpdateInfoThread(MainUpdateResponseHandler responseHandler, String content) {
		this.responseHandler = responseHandler;
		this.content = content;
	}

	public void run() {
		this.responseHandler.mainActivity
				.parseVersionXml(this.content);
	}
}

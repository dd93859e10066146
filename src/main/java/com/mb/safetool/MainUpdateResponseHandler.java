/*
 * HTTP callback for the update check. On success, the response body goes to a new thread for
 * version XML parsing; failures do nothing, so no update flow starts.
 */
package com.mb.safetool;

import org.apache.http.Header;

import com.mb.http.HttpResponseHandler;

/**
 * 处理文件更新设置
 * */
class MainUpdateResponseHandler extends HttpResponseHandler {
	final MainActivity mainActivity;

	MainUpdateResponseHandler(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
	}

	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		UpdateInfoThread parseXmlThread = new UpdateInfoThread(this,
				responseString);
		parseXmlThread.start();
	}
}

/*
 * HTTP callback for the update check: a successful response body is handed to a new
 * UpdateFetchThread for parsing, while a failure is ignored, so nothing is shown or retried.
 */
package com.mb.safetool;

import org.apache.http.Header;

import com.mb.http.HttpResponseHandler;

class UpdateResponseHandler extends HttpResponseHandler{
	final SettingActivity settingActivity;

	
	UpdateResponseHandler(SettingActivity settingActivity) {
		super();
		this.settingActivity=settingActivity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String response,
			Throwable throwable) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		//启动线程处理响应
		Thread fetchThread = new UpdateFetchThread(this,response);
		fetchThread.start();
	}
	
}

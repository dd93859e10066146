/*
 * Shows scan progress: every message, whatever its what value, replaces the scan label with the
 * scanning prefix followed by msg.obj.
 */
package com.mb.safetool;

import android.os.Handler;
import android.os.Message;

class CheckUpHandler extends Handler{
	
	private final CheckUpView checkUpView;
	
	
	CheckUpHandler(CheckUpView checkUpView) {
		this.checkUpView=checkUpView;
	}


	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.checkUpView.scanText.setText("正在扫描 ："+msg.obj);
	}

}

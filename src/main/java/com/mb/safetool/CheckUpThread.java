/*
 * Runs CheckUpView.scanDirectories on the given path off the UI thread, handing it scanHandler for
 * progress; an interruption only prints its stack trace.
 */
package com.mb.safetool;

class CheckUpThread extends Thread{
	
	private final CheckUpView checkUpView;
	private final String path;
	
	CheckUpThread(CheckUpView checkUpView, String path) {
		this.checkUpView=checkUpView;
		this.path=path;
	}


	@Override
	public void run() {
		try {
			checkUpView.scanDirectories(this.path,checkUpView.scanHandler);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}

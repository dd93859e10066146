/*
 * Runs the main activity's background-app kill on its own thread, so the click handler returns at
 * once.
 */
package com.mb.safetool;

class OptimizeThread extends Thread {
	final OptimizeClickListener optimizeListener;

	OptimizeThread(OptimizeClickListener optimizeListener) {
		this.optimizeListener = optimizeListener;
	}

	public void run() {
		this.optimizeListener.mainActivity.killBackgroundApps();
	}
}

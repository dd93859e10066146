package com.mb.safetool;

class OptimizeThread extends Thread {
	final OptimizeClickListener optimizeListener;

	OptimizeThread(OptimizeClickListener _ca) {
		this.optimizeListener = _ca;
	}

	public void run() {
		this.optimizeListener.mainActivity.killBackgroundApps();
	}
}

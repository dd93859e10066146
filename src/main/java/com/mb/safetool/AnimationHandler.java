/*
 * Runs main-screen animations when messages arrive: code 546 starts the accelerate animation on
 * the mask image and 819 starts the clean animation on the egg image.
 */
package com.mb.safetool;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler {
	final MainActivity mainActivity;

	AnimationHandler(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 546)
			this.mainActivity.maskImage
					.startAnimation(this.mainActivity.accelerateAnim);
		else if (msg.what == 819)
			this.mainActivity.eggImage
					.startAnimation(this.mainActivity.cleanAnim);
	}
}

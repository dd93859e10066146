/*
 * Reveals the result screen's buttons once its animation ends by calling
 * SpeedResultActivity.showButtons; the start and repeat callbacks do nothing.
 */
package com.mb.safetool;

import android.view.animation.Animation;

class SpeedResultAnimationListener implements Animation.AnimationListener{

	private final SpeedResultActivity speedResultActivity;
	
	SpeedResultAnimationListener(SpeedResultActivity speedResultActivity) {
    	   this.speedResultActivity=speedResultActivity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
		speedResultActivity.showButtons();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}

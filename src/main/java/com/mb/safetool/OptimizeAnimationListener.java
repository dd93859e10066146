/*
 * When the optimize rotation ends, restores the main screen. It recolours the egg for the current
 * score, hides the rotating image, shows the score in large text and refreshes available memory.
 */
package com.mb.safetool;

import android.view.View;
import android.view.animation.Animation;

/**
 * 优化动画监听
 * */
class OptimizeAnimationListener implements Animation.AnimationListener {
	final MainActivity mainActivity;

	OptimizeAnimationListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		this.mainActivity.eggView
				.setColorDraw(this.mainActivity.score);
		this.mainActivity.rotateImage.setVisibility(View.GONE);
		// This reverses the 40-point size set while optimizing.
		this.mainActivity.scoreText.setTextSize(70.0F);
		this.mainActivity.scoreText.setText(this.mainActivity.score + "");
		this.mainActivity.refreshAvailMemory();
	}
}

/*
 * Handles the optimize button. Above 62, the score drops by 12, the egg colour is cleared, an
 * in-progress label shows and a rotation starts while background apps are killed on a new thread.
 * Otherwise, the score is set to 53 and a best-state label appears.
 */
package com.mb.safetool;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ho.fudlkl.R;

/**
 * 优化监听
 * */
class OptimizeClickListener implements View.OnClickListener {
	private final Animation animation;
	final MainActivity mainActivity;

	OptimizeClickListener(MainActivity mainActivity, Animation animation) {
		this.mainActivity = mainActivity;
		this.animation = animation;
	}

	public void onClick(View v) {
		// Example: 80 becomes 68, then 56; at 56 the next click takes the else branch and sets 53.
		if (this.mainActivity.score > 62) {
			this.mainActivity.score -= 12;
			this.mainActivity.eggView.setColorDraw(0);
			this.mainActivity.scoreText.setTextSize(40.0F);
			this.mainActivity.scoreText.setText("优化中");
			this.mainActivity.rotateImage.startAnimation(this.animation);

			OptimizeThread t = new OptimizeThread(this);
			t.start();
		} else {
			this.mainActivity.score = 53;
			TextView statusText = (TextView) this.mainActivity
					.findViewById(R.id.tv_main_yh);
			statusText.setText("状态最佳");
		}
	}
}

package com.mb.safetool;

import android.view.View;

/**
 * Closes the speed-up screen when its button is clicked.
 */
class SpeedUpFinishListener implements View.OnClickListener {

	private final SpeedUpView speedUpView;
	
	SpeedUpFinishListener(SpeedUpView speedUpView) {
		this.speedUpView=speedUpView;
	}


	@Override
	public void onClick(final View arg0) {
		speedUpView.finish();
	}

}

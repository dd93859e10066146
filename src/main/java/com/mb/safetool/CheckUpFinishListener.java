/*
 * Click listener that closes the check-up screen by finishing its activity.
 */
package com.mb.safetool;

import android.view.View;

class CheckUpFinishListener implements View.OnClickListener {
	final CheckUpView checkUpView;

	CheckUpFinishListener(CheckUpView checkUpView) {
		this.checkUpView = checkUpView;
	}

	@Override
	public void onClick(View v) {
		this.checkUpView.finish();
	}
}

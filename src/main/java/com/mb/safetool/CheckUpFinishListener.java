package com.mb.safetool;

import android.view.View;

class CheckUpFinishListener implements View.OnClickListener {
	final CheckUpView checkUpView;

	CheckUpFinishListener(CheckUpView _ca) {
		this.checkUpView = _ca;
	}

	@Override
	public void onClick(View v) {
		this.checkUpView.finish();
	}
}

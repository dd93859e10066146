package com.mb.safetool;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final CheckUpView checkUpView;

	FinishClickListener2(CheckUpView _ca) {
		this.checkUpView = _ca;
	}

	@Override
	public void onClick(View v) {
		this.checkUpView.finish();
	}
}

/*
 * Close handler for the app manager screen: any click finishes AppManageActivity.
 */
package com.mb.safetool;

import android.view.View;

class AppManageFinishListener implements View.OnClickListener {
	private final AppManageActivity appManageActivity;

	AppManageFinishListener(AppManageActivity appManageActivity) {
		this.appManageActivity = appManageActivity;
	}

	@Override
	public void onClick(final View v) {
		appManageActivity.finish();
	}
}

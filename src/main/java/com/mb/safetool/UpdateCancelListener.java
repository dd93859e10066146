/*
 * Negative-button listener for the main screen's update dialog. It does nothing, so the button
 * only closes the dialog.
 */
package com.mb.safetool;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;
	
	UpdateCancelListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

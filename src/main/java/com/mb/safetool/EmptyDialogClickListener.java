/*
 * Dialog click handler whose onClick performs no action, so its button adds nothing beyond the
 * dialog's own handling.
 */
package com.mb.safetool;

import android.content.DialogInterface;

class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private final SettingActivity settingActivity;
	
	EmptyDialogClickListener(SettingActivity settingActivity)
	{
		this.settingActivity=settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

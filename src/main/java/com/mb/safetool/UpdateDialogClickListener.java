/*
 * Confirm handler for the update dialog: when installed is true it installs the downloaded file
 * from the version's download directory; otherwise it starts downloading the named file from the
 * update server, reporting through updateHandler.
 */
package com.mb.safetool;

import android.content.DialogInterface;

import com.mb.util.DeviceUtil;
import com.mb.util.PathUtil;

import java.io.File;

class UpdateDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private final SettingActivity settingActivity;
	private final Boolean installed;
	
	UpdateDialogClickListener(SettingActivity settingActivity, Boolean installed)
	{
		this.settingActivity=settingActivity;
		this.installed = installed;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// installed is a Boolean unboxed here, so a null value throws NullPointerException.
		if(installed){
			String strPath = PathUtil.getDownloadDir("mbapp" +"/"+ settingActivity.versionInfo.version, settingActivity);
			File file = new File(strPath+settingActivity.versionInfo.fileName);
			DeviceUtil.install(settingActivity, file);
		}else{
			String strurl = "http://203.0.113.10:80/guard/"+settingActivity.versionInfo.fileName;
			PathUtil.startDownload(settingActivity, strurl, true, settingActivity.updateHandler,settingActivity.versionInfo.version);
		}
	}
}

/*
 * Handles a fetched VersionInfo: if its version is newer than the installed one, an already
 * downloaded file leads straight to the install dialog, Wi-Fi starts a background download, and
 * any other network state shows the download prompt; otherwise a toast says the app is up to date.
 */
package com.mb.safetool;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.ho.fudlkl.R;
import com.mb.model.VersionInfo;
import com.mb.util.FileUtil;
import com.mb.util.NetworkChecker;
import com.mb.util.PathUtil;
import com.mb.util.ToastUtil;

class UpdateCheckHandler extends Handler{
	final SettingActivity settingActivity;
	
	UpdateCheckHandler(SettingActivity settingActivity) {
		super();
		this.settingActivity=settingActivity;
	}
	
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		// Messages whose obj is not a VersionInfo are ignored, and the progress indicator is
		// hidden only in this branch.
		if(msg.obj instanceof VersionInfo){
			settingActivity.versionInfo = (VersionInfo) msg.obj;
			// Both versions are parsed as floats and compared numerically, so "2.1" beats "2.0"; a
			// non-numeric string throws NumberFormatException.
			float newVerName = Float.parseFloat(settingActivity.versionInfo.version);
			settingActivity.findViewById(R.id.checkupdate_progress).setVisibility(View.GONE);
			float oldVerName= Float.parseFloat(settingActivity.versionName);
			
			if(newVerName > oldVerName){
				//判断版本是否已经存在
				String strPath = PathUtil.getDownloadDir("mbapp" +"/"+ settingActivity.versionInfo.version, settingActivity);
				
				// The downloaded file is looked for in the version-named download directory,
				// joined to the file name with "/".
				if(FileUtil.fileExists(strPath+"/"+settingActivity.versionInfo.fileName)){
					//直接显示对话框升级
					settingActivity.showUpdateDialog(true);
				}else{
					//检查网络连接情况
					if(NetworkChecker.isNetworkAvailable(settingActivity))
					{
						if(NetworkChecker.isWifiActive(settingActivity))
						{
							//启动线程下载应用程序
							//检测到文件不存在，下载更新文件
							Thread downLoadThread = new UpdateDownloadThread(this);
							downLoadThread.start();
							
						}else
						{
							//提示更新
							settingActivity.showUpdateDialog(false);
						}
					}else{
						//提示更新
						settingActivity.showUpdateDialog(false);
					}
				}
				
			}else
			{
				ToastUtil.showToast(settingActivity, "已经是最新版本", Toast.LENGTH_SHORT);
			}
		}
	}
}

/*
 * Waits for the DownloadManager completion broadcast of one download id, then either signals a
 * Handler or installs the downloaded file.
 */
package com.mb.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver
{
	private final Handler handler;
	private final Boolean autoInstall;
	private final long downloadId;
	private final String url;
	private final String subDir;

	DownloadCompleteReceiver(long downId, String downUrl, Boolean autoInstall, Handler handler, String subDir)
	{
		this.downloadId = downId;
		this.url = downUrl;
		this.autoInstall = autoInstall;
		this.handler = handler;
		this.subDir = subDir;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// Broadcasts for other downloads, or with no id (which defaults to -1), are ignored.
		// PathUtil registers one receiver per download, and each receiver hears every completion.
		long receivedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		
		if (receivedId != this.downloadId) {
			return;
		}
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(new long[] { receivedId });
		Cursor cursor = manager.query(query);
		// A missing row or any status other than successful ends handling, after the cursor is
		// closed.
		if ((!cursor.moveToFirst()) || (DownloadManager.STATUS_SUCCESSFUL != cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))) {
			cursor.close();
			return;
		}
		String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
		cursor.close();
		LogUtil.debug("download COMPLETE url = " + this.url);
		LogUtil.debug("download COMPLETE uriString = " + uriString);
		// Without auto-install, message 0 goes to the handler only when the local file's extension
		// is apk; other files produce no message.
		if (!this.autoInstall) {
			if (FileUtil.getFileExtension(FileUtil.getFileName(uriString)).equals("apk")) {
				this.handler.sendEmptyMessage(0);
			}
			return;
		}
		// Rebuilds the path from the same subdirectory and the text after the URL's last slash,
		// which is the same name startDownload chose with getSimpleFileName. It lines up with the
		// download's destination only while external storage is mounted; otherwise getDownloadDir
		// points into the app's files directory.
		String filePath = PathUtil.getDownloadDir("mbapp/" + this.subDir, context);
		File file = new File(filePath + FileUtil.getFileName(url));
		DeviceUtil.install(context, file);
	}
}

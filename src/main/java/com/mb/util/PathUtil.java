/*
 * Starts DownloadManager downloads into a subfolder of the public Downloads directory and hands
 * each one to a DownloadCompleteReceiver for completion handling. getDownloadDir yields the folder
 * path, creating it when external storage is mounted and falling back to the app's files directory
 * otherwise. activeUrls records every URL started, so a second request for the same URL is
 * ignored.
 */
package com.mb.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;

@SuppressLint({ "NewApi" })
public class PathUtil
{
	
	// Newline-terminated list of started URLs. This class only appends to it, so a URL stays
	// blocked for as long as the process keeps the static field.
	public static String activeUrls = "";
	
	// The returned path always ends with a slash, so callers append a file name directly. Any
	// exception, including one from the storage state check, falls back to the files directory.
	public static String getDownloadDir(String path, Context context)
	{
		String filePath = "";
		try
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				// the folder that startDownload's request writes to
				filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
						+ "/examplevendor/" + path + "/";
				Log.i("getFilePath", filePath);
				File localFile = new File(filePath);
				if (!localFile.exists())
					localFile.mkdirs();
			} else {
				String dirPath = context.getFilesDir().getPath() + "/";
				Log.i("getFilePath", dirPath);
				filePath = dirPath;
			}
		} catch(Exception e) {
			String dirPath = context.getFilesDir().getPath() + "/";
			Log.i("getFilePath", dirPath);
			filePath = dirPath;
		}
		return filePath;
	}
	

	public static void startDownload(Context context, String uri, Boolean autoInstall, Handler handler, String dirName)
	{
		if ((uri == null) || (uri.equals(""))) {
			return;
		}
		
		DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri downloadUri = Uri.parse(uri);
		DownloadManager.Request downloadRequest = null;
		downloadRequest = new DownloadManager.Request(downloadUri);
		// Wrapping both sides in newlines matches whole entries only: with activeUrls holding
		// a/x.apk followed by a newline, the URL a/x.apk is found but x.apk is not.
		if( ("\n" + activeUrls).indexOf("\n" + uri + "\n") != -1 ){
			return;
		}
		activeUrls = activeUrls + uri + "\n";
		
		// Called only so the destination folder exists before the download starts; the returned
		// path is not used.
		getDownloadDir("mbapp/"+dirName, context);
		
		// Both the running notification and the Downloads UI entry follow autoInstall.
		downloadRequest.setShowRunningNotification(autoInstall);
		downloadRequest.setVisibleInDownloadsUi(autoInstall);
		// DownloadManager takes only a standard public directory
		downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "examplevendor/mbapp/" + dirName + "/" + FileUtil.getSimpleFileName(uri));

		long downId = manager.enqueue(downloadRequest);
		LogUtil.debug("+++++++++++++++++++++++++start download +++++++++++++++++++++++");
		LogUtil.debug("down url = " + uri);
		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(downId, uri, autoInstall, handler, dirName);
		// Registered on the application context, so the receiver is not tied to the caller's
		// lifetime. DownloadCompleteReceiver filters by downId because it receives every
		// completion broadcast.
		context.getApplicationContext().registerReceiver(downloadCompleteReceiver, filter);
	}

}

/*
 * The settings screen, with entries for checking updates and for the about screen. onCreate reads
 * this app's version name, creates updateHandler and wires the listeners. checkUpdate requests the
 * version file, and parseVersionXml posts the parsed VersionInfo to parseHandler. showUpdateDialog
 * and downloadApk then complete the update, using updateHandler for the download. The flow mirrors
 * MainActivity's, except that this dialog can be cancelled.
 */
package com.mb.safetool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import com.ho.fudlkl.R;
import com.mb.net.HttpClient;
import com.mb.model.VersionInfo;
import com.mb.util.PathUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SettingActivity extends Activity {

	private PackageManager pm;
	/**
	 * This app's own version name. It stays null if the lookup in onCreate fails.
	 */
	String versionName;
	VersionInfo versionInfo;
	/**
	 * Created when the field is initialised, while updateHandler is only assigned in onCreate.
	 * downloadApk must therefore run after onCreate.
	 */
	private Handler parseHandler = new UpdateCheckHandler(
			SettingActivity.this);
	Handler updateHandler;
	final void checkUpdate() {
		HttpClient httpClient = new HttpClient();
		httpClient.get("http://203.0.113.10:80/guard/ver.xml",
				new UpdateResponseHandler(SettingActivity.this));

	}

	/**
	 * installed selects the positive action. Because this dialog is cancelable, pressing back
	 * dismisses it without doing anything.
	 */
	void showUpdateDialog(Boolean installed) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.health_accelerate);
		dialog.setTitle("版本更新");
		dialog.setMessage("有新版本可以更新，是否立即更新？");
		dialog.setPositiveButton("立即更新", new UpdateDialogClickListener(
				SettingActivity.this, installed));
		dialog.setNegativeButton("以后再说",
				new EmptyDialogClickListener(SettingActivity.this));
		dialog.show();
	}
	// 启动后台线程下载目标apk.
	void downloadApk(String filename) {
		// Passes the current versionInfo version along with updateHandler, so versionInfo must
		// already be set.
		PathUtil.startDownload(SettingActivity.this, filename, false, updateHandler,
				versionInfo.version);

	}
	// 解析服务器version.xml里面的内容
	final void parseVersionXml(String retString) {
		// Pull-parses the server text. Tags named version or filename, in any letter case, fill a
		// fresh VersionInfo through nextText, which moves the parser past each of those elements'
		// end tags.
		ByteArrayInputStream sread = new ByteArrayInputStream(
				retString.getBytes());
		XmlPullParser xmlPullParser = Xml.newPullParser();
		VersionInfo info = new VersionInfo();
		try {
			xmlPullParser.setInput(sread, "UTF-8");
			int eventType = xmlPullParser.getEventType();// 获得事件类型
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:// xml开始
					// 解析节点名
					String tagName = xmlPullParser.getName();
					if (tagName.equalsIgnoreCase("version")) {
						System.out.println(tagName);
						try {
							info.version = xmlPullParser.nextText();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					} else if (tagName.equalsIgnoreCase("filename")) {
						try {
							info.fileName = xmlPullParser.nextText();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					break;
				case XmlPullParser.END_TAG:// xml结束
					// Posts the same info on every end tag that arrives after a version was read.
					// The usual layout, with filename after version inside one root element, posts
					// only on the root's end tag.
					if (!info.version.equals("")) {
						Message message = new Message();
						message.obj = info;
						parseHandler.sendMessage(message);
					}
					break;
				}
				try {
					eventType = xmlPullParser.next();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		try {
			sread.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		pm = getPackageManager();
		try {
			// Looks up this app's own package. If that fails, the error is only printed and
			// versionName stays null.
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		updateHandler = new UpdateDoneHandler(SettingActivity.this);
		findViewById(R.id.ll_checkUpdate).setOnClickListener(
				new CheckUpdateClickListener(SettingActivity.this));
		findViewById(R.id.ll_about).setOnClickListener(
				new OpenAboutListener(SettingActivity.this));
		findViewById(R.id.btn_setting_close).setOnClickListener(
				new FinishClickListener(SettingActivity.this));
	}
}

/*
 * The home screen. It shows total and available memory, a rotating animation and the score circle,
 * plus tiles that open speed-up, junk scan, app management and settings. At the end of onCreate it
 * requests the server's version file. parseVersionXml turns that text into a VersionInfo and posts
 * it to versionHandler. The update dialog then either installs an already downloaded APK or starts
 * a download whose result goes to downloadHandler.
 */
package com.mb.safetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ho.fudlkl.R;
import com.mb.net.HttpClient;
import com.mb.model.AppInfo;
import com.mb.model.VersionInfo;
import com.mb.util.DeviceUtil;
import com.mb.util.AppInfoUtil;
import com.mb.util.PathUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	// 快速加速扫描
	private ViewGroup accelerateLayout;
	// 垃圾扫描
	private ViewGroup cleanLayout;
	// 智能精简 应用管理
	private ViewGroup safeCenterLayout;
	// 设置界面的跳转关键字
	private ViewGroup settingLayout;
	private TextView totalMemText;
	private TextView availMemText;
	/**
	 * Starts at 89, which setColorDraw would show as red.
	 */
	int score = 89;
	TextView scoreText;
	DrawCircleView eggView;// 圆形背景
	AnimationSet accelerateAnim;
	AnimationSet cleanAnim;
	ImageView rotateImage;
	ImageView maskImage;
	ImageView eggImage;

	/**
	 * downloadApk and UpdateConfirmListener read this for the version and file name, so it must be
	 * assigned before either runs.
	 */
	VersionInfo versionInfo;
	private Handler cleanHandler = new AnimationHandler(MainActivity.this);
	private Handler versionHandler = new MainUpdateCheckHandler(MainActivity.this);
	Handler downloadHandler = new DownloadDoneHandler(MainActivity.this);

	/**
	 * installed decides what the positive button does: true installs the APK already on disk,
	 * false downloads it. The dialog cannot be cancelled, so the user must tap one of the two
	 * buttons, and "later" does nothing.
	 */
	void showUpdateDialog(Boolean installed) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.health_accelerate);
		dialog.setTitle("版本更新");
		dialog.setMessage("有新版本可以更新，是否立即更新？");
		dialog.setPositiveButton("立即更新", new UpdateConfirmListener(
				MainActivity.this, installed));
		dialog.setNegativeButton("以后再说",
				new UpdateCancelListener(MainActivity.this));
		dialog.setCancelable(false);
		dialog.show();

	}

	// 启动后台线程下载目标apk.
	void downloadApk(String filename) {
		// Passes the name, downloadHandler and the current version to PathUtil.startDownload, with
		// the flag false. UpdateConfirmListener passes true here.
		PathUtil.startDownload(MainActivity.this, filename, false, downloadHandler,
				versionInfo.version);
	}

	// 解析服务器version.xml里面的内容
	final void parseVersionXml(String retString) {
		// Pull-parses the server text. Tags named version or filename, in any letter case, fill a
		// fresh VersionInfo through nextText.
		ByteArrayInputStream sread = new ByteArrayInputStream(
				retString.getBytes());
		XmlPullParser xmlPullParser = Xml.newPullParser();
		VersionInfo info = new VersionInfo();
		try {
			xmlPullParser.setInput(sread, "UTF-8");
			// 获得事件类型
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// xml开始
					// 解析节点名
					String tagName = xmlPullParser.getName();
					// nextText leaves the parser on this element's own end tag, and the next()
					// below moves past it, so that end tag never reaches the END_TAG case.
					if (tagName.equalsIgnoreCase("version")) {
						System.out.println(tagName);
						try {
							info.version = xmlPullParser.nextText();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else if (tagName.equalsIgnoreCase("filename")) {
						try {
							info.fileName = xmlPullParser.nextText();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// xml结束
					if (!info.version.equals("")) {
						// Fires on any end tag seen after a version was read, and posts the same
						// info object each time. For
						// <info><version>2</version><filename>a.apk</filename></info>, only
						// </info> reaches this case, so the info is posted once with both fields
						// set.
						Message message = new Message();
						message.obj = info;
						versionHandler.sendMessage(message);
					}
					break;

				default:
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

	// 请求服务器version.xml文件
	private void checkVersion() {
		// Asynchronous GET. The response goes to a MainUpdateResponseHandler holding this
		// activity, and this method returns at once.
		HttpClient httpClient = new HttpClient();
		httpClient.get("http://203.0.113.10:80/guard/ver.xml",
				new MainUpdateResponseHandler(MainActivity.this));

	}

	// 杀死后台进程
	public void killBackgroundApps() {
		// Kills only apps marked checked and always skips this app's own package.
		// killBackgroundProcesses affects only background processes and requires the
		// KILL_BACKGROUND_PROCESSES permission.
		List<AppInfo> appList = AppInfoUtil.getRunningApps(this);

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (AppInfo info : appList) {
			if (info.checked && !info.packageName.equals(getPackageName())) {
				am.killBackgroundProcesses(info.packageName);
			}
		}
	}

	public void refreshAvailMemory() {
		// Kept separate from onCreate so the available memory can be shown again later, while the
		// total is set only once.
		availMemText.setText("可用内存：" + DeviceUtil.getAvailMemory(MainActivity.this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		totalMemText = (TextView) findViewById(R.id.tv_main_TotalMemory);
		availMemText = (TextView) findViewById(R.id.tv_main_AvailMemory);
		totalMemText.setText("总内存：    " + DeviceUtil.getTotalMemory(MainActivity.this));
		refreshAvailMemory();
		// 竖屏显示
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 快速加速扫描
		accelerateLayout = (ViewGroup) findViewById(R.id.ll_health_accelerate);
		// 垃圾扫描
		cleanLayout = (ViewGroup) findViewById(R.id.ll_health_clean);
		// 智能精简 应用管理
		safeCenterLayout = (ViewGroup) findViewById(R.id.ll_health_safe_center);
		// 设置界面的跳转关键字
		settingLayout = (ViewGroup) findViewById(R.id.ll_health_set);
		// 设置跳转
		findViewById(R.id.btn_main_seting).setOnClickListener(
				new OpenSettingListener(MainActivity.this));
		// 设置按钮的监听类
		accelerateLayout.setOnClickListener(new OpenSpeedUpListener(
				MainActivity.this));
		cleanLayout.setOnClickListener(new OpenCheckUpListener(
				MainActivity.this));
		safeCenterLayout.setOnClickListener(new OpenAppManageListener(
				MainActivity.this));
		settingLayout.setOnClickListener(new SettingClickListener(
				MainActivity.this));

		rotateImage = (ImageView) findViewById(R.id.iv_mainactivity_anmi);

		// 转速动画
		Animation am = AnimationUtils
				.loadAnimation(MainActivity.this, R.anim.rotate_anim);
		// This same Animation object is given to OptimizeClickListener and receives
		// OptimizeAnimationListener, so both act on this rotation.
		rotateImage.startAnimation(am);
		scoreText = (TextView) findViewById(R.id.tv_mainactivty_score);
		eggView = (DrawCircleView) findViewById(R.id.dc_mainactivty_egg);

		// 中间图片
		((ImageView) findViewById(R.id.iv_mainctivty_mask)).setOnClickListener(
				new OptimizeClickListener(MainActivity.this, am));

		am.setAnimationListener(new OptimizeAnimationListener(MainActivity.this));

		// Runs last, after every view and listener is set up.
		checkVersion();
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

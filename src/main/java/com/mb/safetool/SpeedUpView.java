/*
 * The speed-up screen. It plays a rocket animation, starts a scan thread and sets up the
 * running-app list and its buttons. killProcess kills every checked app except this one and then
 * starts a ProcessScanThread. computeTotalMemory sums the apps' memory values.
 */
package com.mb.safetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ho.fudlkl.R;
import com.mb.model.AppInfo;
import com.mb.util.CleanCountdownTimer;

import java.util.Iterator;
import java.util.List;

public class SpeedUpView extends Activity {

	ImageView rocketImage;
	CleanCountdownTimer countdownTimer;

	ListView processList;
	Button oneKeyButton;
	@SuppressLint("HandlerLeak")
	Handler handler = new SpeedUpHandler(this);
	List runningApps;
	SpeedListAdapter processAdapter;
	ProgressBar progressBar;
	/**
	 * Running sum used by computeTotalMemory. It starts at 0 and is not cleared between calls.
	 */
	float totalMemory = 0;
	private Button hideButton;

	/**
	 * Adds each app's memory into totalMemory and returns it divided by 1024. With apps of 2048
	 * and 1024, the first call returns 3.0, and because the field keeps its value, a second call
	 * returns 6.0.
	 */
	final float computeTotalMemory() {
		for (Iterator i = runningApps.iterator(); i.hasNext();) {
			AppInfo info = (AppInfo) i.next();
			totalMemory += info.memory;
		}
		return totalMemory / 1024;
	}

	/**
	 * The View parameter suits an XML onClick binding. Every kill request is issued on this thread
	 * before the ProcessScanThread is started.
	 */
	public void killProcess(View v) {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		for (Iterator i = runningApps.iterator(); i.hasNext();) {
			AppInfo info = (AppInfo) i.next();
			if (info.checked) {
				// Skips this app's own package so it does not kill itself.
				if (!info.packageName.equals(getPackageName())) {
					am.killBackgroundProcesses(info.packageName);
				}
			}
		}
		new ProcessScanThread(this).start();

	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speed_view);
		// 设置横向或竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rocketImage = (ImageView) findViewById(R.id.iv_speedup_anim);
		Animation am = AnimationUtils.loadAnimation(this,
				R.anim.mb_speedup);
		rocketImage.startAnimation(am);
		
		// Started before processList and the buttons are looked up below.
		new SpeedScanThread(this).start();
		hideButton = (Button) findViewById(R.id.hideBtn);
		hideButton.setOnClickListener(new SpeedUpFinishListener(
				SpeedUpView.this));

		processList = (ListView) findViewById(R.id.runAppListView);
		processList
				.setOnItemClickListener(new SpeedItemClickListener(this));

		oneKeyButton = (Button) findViewById(R.id.oneSpeedBtn);
		oneKeyButton.setOnClickListener(new KillProcessClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

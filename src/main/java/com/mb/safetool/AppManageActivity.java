/*
 * Hosts the app-management screen, which is fixed to portrait. onCreate creates the empty app list
 * and then starts an AppScanThread. It wires the close button, the clean button and list item
 * clicks to helper classes, and each of them is given this activity.
 */
package com.mb.safetool;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import com.ho.fudlkl.R;

import java.util.ArrayList;
import java.util.List;

public class AppManageActivity extends Activity {

	Button manageButton;
	List appList;
	/**
	 * Built when the field is initialised, before onCreate runs, so it exists before the scan
	 * thread is started.
	 */
	Handler handler = new AppScanHandler(AppManageActivity.this);
	ListView appListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_manage_view);
		appListView = (ListView) findViewById(R.id.lv_appmanage_view);

		// Created before the scan thread starts, so the list is already non-null when that thread,
		// which holds this activity, begins.
		appList = new ArrayList();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		findViewById(R.id.btn_appManer_close).setOnClickListener(
				new AppManageFinishListener(AppManageActivity.this));
		// 读取手机数据
		AppScanThread thread = new AppScanThread(AppManageActivity.this);
		thread.start();
		manageButton = (Button) findViewById(R.id.btn_appmange);
		manageButton.setOnClickListener(new AppCleanClickListener(
				AppManageActivity.this));
		appListView.setOnItemClickListener(new AppItemClickListener(
				AppManageActivity.this));
	}
}

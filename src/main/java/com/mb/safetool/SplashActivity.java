/*
 * The splash screen. It fades the root view in, shows this app's version name and starts a
 * SplashDelayThread with this activity. goMain opens MainActivity and finishes the splash.
 */
package com.mb.safetool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.ho.fudlkl.R;

public class SplashActivity extends Activity {
	private PackageManager pm;
	private TextView versionText;

	/**
	 * Calling finish after startActivity removes the splash from the back stack, so back from the
	 * main screen does not return here.
	 */
	final void goMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		versionText = (TextView) findViewById(R.id.tv_splash_version);
		// Fades from fully transparent to fully opaque over 2000 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(2000);
		View root = findViewById(R.id.rl_splash_root);
		root.startAnimation(alphaAnimation);
		// 获取版本号
		pm = getPackageManager();
		// setText sits inside the try, so if the lookup fails the label keeps its layout text.
		String versionName = "";
		try {
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionName = pi.versionName;
			versionText.setText("版本号：" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		new SplashDelayThread(this).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

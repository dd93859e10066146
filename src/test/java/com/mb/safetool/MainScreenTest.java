/*
 * Robolectric tests for the home score screen and the process speed-up list. setUp fixes the phone
 * at 2,000,000,000 bytes of total memory and 500,000,000 bytes available. run() installs packages
 * and registers them as running processes with memory per pid. The tests then tap, move the main
 * looper clock forward, and read the score, its colour, and which package was killed in the
 * background.
 */
package com.mb.safetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mb.safetool.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import com.ho.fudlkl.R;

import host.ShadowProcessMemory;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private ShadowActivityManager phone;

	@Before
	public void playPhone() {
		phone = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.totalMem = 2000000000L;
		memory.availMem = 500000000L;
		phone.setMemoryInfo(memory);
	}

	/** Runs the given packages, in that order, each with its memory in KB. */
	private void run(Object... nameAndKb) {
		// Arguments alternate a String name and an Integer size. An odd count throws on the last
		// pair, and a non-Integer size throws ClassCastException.
		List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
		for (int i = 0; i < nameAndKb.length; i += 2) {
			String name = (String) nameAndKb[i];
			// This app keeps its real pid and is not installed again. Every other package gets pid
			// 1000 + i, so the second pair (i = 2) gets pid 1002.
			int pid = name.equals(app.getPackageName()) ? Process.myPid() : 1000 + i;
			if (!name.equals(app.getPackageName())) {
				PackageInfo info = new PackageInfo();
				info.packageName = name;
				shadowOf(app.getPackageManager()).installPackage(info);
			}
			ShadowProcessMemory.setProcessMemory(pid, (Integer) nameAndKb[i + 1]);
			processes.add(new ActivityManager.RunningAppProcessInfo(name, pid, null));
		}
		// setProcesses replaces the whole list, so each call describes the full running set.
		phone.setProcesses(processes);
	}

	private static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void optimiseTapsLowerTheScoreAndKillCheckedApps() throws Exception {
		run("com.example.game", 4096, app.getPackageName(), 1024);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals("总内存：    2.00 GB", text(main.getWindow().getDecorView(), R.id.tv_main_TotalMemory));
		assertEquals("可用内存：500 MB", text(main.getWindow().getDecorView(), R.id.tv_main_AvailMemory));
		// 2.5 s lets the score animation settle at 89, shown in red rgb(251, 21, 19), with the
		// rotating image hidden.
		idle(2500);
		assertEquals("89", main.scoreText.getText().toString());
		assertEquals(Color.rgb(251, 21, 19), main.eggView.color);
		assertEquals(View.GONE, main.rotateImage.getVisibility());

		View mask = main.findViewById(R.id.iv_mainctivty_mask);
		mask.performClick();
		// The busy label appears at once, but the kill runs on a background thread. The test
		// therefore polls until the shadow activity manager records a killed background package.
		assertEquals("优化中", main.scoreText.getText().toString());
		Host.waitFor(() -> phone.getBackgroundPackage() != null);
		assertEquals("com.example.game", phone.getBackgroundPackage());
		idle(2500);
		// Each tap lowers the score by 12: 89 → 77 → 65 → 53. The colour turns amber rgb(233, 177,
		// 92) at 77 and green rgb(0, 205, 0) at 53.
		assertEquals("77", main.scoreText.getText().toString());
		assertEquals(Color.rgb(233, 177, 92), main.eggView.color);

		mask.performClick();
		idle(2500);
		assertEquals("65", main.scoreText.getText().toString());
		mask.performClick();
		idle(2500);
		assertEquals("53", main.scoreText.getText().toString());
		assertEquals(Color.rgb(0, 205, 0), main.eggView.color);
		// After three optimisations the button still offers one-key optimise. The fourth tap
		// switches it to the best-state label at once, without idling.
		assertEquals("一键优化", text(main.getWindow().getDecorView(), R.id.tv_main_yh));
		mask.performClick();
		assertEquals("状态最佳", text(main.getWindow().getDecorView(), R.id.tv_main_yh));
	}

	@Test
	public void speedUpKillsOnlyTheCheckedApps() throws Exception {
		// big is 3072 KB, small is 512 KB, and this app is 0 KB, so only the two others add to the
		// total.
		run("com.example.big", 3072, "com.example.small", 512, app.getPackageName(), 0);
		SpeedUpView speedUp = Robolectric.setupActivity(SpeedUpView.class);
		Host.waitFor(() -> speedUp.oneKeyButton.isEnabled());
		assertTrue(speedUp.oneKeyButton.isEnabled());
		assertEquals(View.GONE, speedUp.rocketImage.getVisibility());
		idle(2500);
		// 3072 + 512 = 3584 KB, which displays as 3.50MB once 2.5 s of animation has passed.
		assertEquals("可清理内存：3.50MB", text(speedUp.getWindow().getDecorView(), R.id.DanceTimerTextView));

		ListView list = speedUp.processList;
		View big = list.getAdapter().getView(0, null, list);
		View small = list.getAdapter().getView(1, null, list);
		// 3072 KB reads as "3MB", while 512 KB stays "512KB".
		assertEquals("3MB", text(big, R.id.tv_speedlist_size));
		assertEquals("512KB", text(small, R.id.tv_speedlist_size));
		// Clicking a row toggles its check box, so small starts checked and ends unchecked here.
		list.performItemClick(small, 1, 1);
		assertFalse(((CheckBox) small.findViewById(R.id.cb_speedlist)).isChecked());

		speedUp.oneKeyButton.performClick();
		// Only the still-checked big package is killed.
		assertEquals("com.example.big", phone.getBackgroundPackage());
		Intent result = shadowOf(speedUp).getNextStartedActivity();
		assertEquals(SpeedResultActivity.class.getName(), result.getComponent().getClassName());
		// The size passed on is still the scanned 3.50MB total, not only the checked app's 3MB.
		assertEquals("3.50MB", result.getStringExtra("size"));
		assertTrue(speedUp.isFinishing());
	}
}

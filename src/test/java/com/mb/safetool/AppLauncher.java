package com.mb.safetool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, in its host: runs SplashActivity, lets the splash pass, opens the
 * activity that the splash started and prints what each screen shows. The phone's memory
 * is this machine's; the update check goes to the stand-in server in stubs/ (see README).
 * Run it with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// The cast needs the com.sun interface and fails on JVMs that don't provide it.
		OperatingSystemMXBean machine = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.totalMem = machine.getTotalMemorySize();
		memory.availMem = machine.getFreeMemorySize();
		// Puts this machine's memory into the shadow, so the main screen shows real numbers.
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		print(splash);
		// 2500 ms covers the splash's 2 s sleep with some slack.
		pass(2500);
		System.out.println("splash finished: " + splash.isFinishing());
		// Built from the intent the splash started, so MainActivity gets whatever goMain passed.
		Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		// the score ring turns, and the update check asks the server
		pass(3000);
		print(main);
		// Null when no dialog was shown, for example when there is no newer version.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null)
			print(dialog.getWindow().getDecorView());
	}

	/** Lets the given milliseconds pass, on the clock and for the app's threads. */
	private static void pass(int millis) throws InterruptedException {
		// 100 ms steps let the real threads run between looper advances. A remainder under 100 ms
		// is dropped: 2550 gives 25 steps.
		for (int i = 0; i < millis / 100; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden view is skipped along with all of its children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}

/*
 * Robolectric tests that the home, settings and about screens start the expected activities and
 * close themselves. They also check that the app manager lists only user apps and asks to
 * uninstall the checked one. Each navigation check clicks a view and then reads the next activity
 * the shadow recorded.
 */
package com.mb.safetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import com.ho.fudlkl.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Flags of 0 make a user app; FLAG_SYSTEM marks the one the manager must leave out of its
	 * list.
	 */
	private static void install(String name, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private static String opens(Activity from, int id) {
		from.findViewById(id).performClick();
		// getNextStartedActivity consumes the intent, so repeated calls on the same activity each
		// see their own click. A click that starts nothing would give null here and a
		// NullPointerException.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void appManagerUninstallsTheCheckedUserApps() throws Exception {
		install("org.example.notes", 0);
		install("org.example.game", 0);
		install("org.example.system", ApplicationInfo.FLAG_SYSTEM);
		AppManageActivity manager = Robolectric.setupActivity(AppManageActivity.class);
		// The app list loads off the main thread; the manage button enables once it is ready.
		Host.waitFor(() -> manager.manageButton.isEnabled());
		ListView list = manager.appListView;
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			names.add(Host.text(list.getAdapter().getView(i, null, list), R.id.tv_applist_name));
		// the user apps, this one among them; not the system one
		assertEquals(Arrays.asList("SafeTool", "org.example.notes", "org.example.game"), names);
		// The index is looked up rather than fixed, and the click toggles the check on the game
		// row only.
		int game = names.indexOf("org.example.game");
		list.performItemClick(list.getAdapter().getView(game, null, list), game, game);
		manager.manageButton.performClick();

		Intent uninstall = shadowOf(manager).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:org.example.game", uninstall.getDataString());
		// A null second intent shows that exactly one uninstall was started, so notes was not
		// checked.
		assertNull(shadowOf(manager).getNextStartedActivity());
		manager.findViewById(R.id.btn_appManer_close).performClick();
		assertTrue(manager.isFinishing());
	}

	@Test
	public void screensOpenAndClose() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(SettingActivity.class.getName(), opens(main, R.id.btn_main_seting));
		assertEquals(SettingActivity.class.getName(), opens(main, R.id.ll_health_set));
		assertEquals(SpeedUpView.class.getName(), opens(main, R.id.ll_health_accelerate));
		assertEquals(CheckUpView.class.getName(), opens(main, R.id.ll_health_clean));
		assertEquals(AppManageActivity.class.getName(), opens(main, R.id.ll_health_safe_center));
		Menu menu = new RoboMenu(main);
		// The menu must inflate and contain the settings item.
		assertTrue(main.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));

		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		assertEquals(AboutActivity.class.getName(), opens(settings, R.id.ll_about));
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		about.findViewById(R.id.btn_about_close).performClick();
		assertTrue(about.isFinishing());
		settings.findViewById(R.id.btn_setting_close).performClick();
		assertTrue(settings.isFinishing());

		Activity power = Robolectric.setupActivity(ProwerActivity.class);
		// ProwerActivity is only checked for one view under its content root.
		assertEquals(1, ((ViewGroup) power.findViewById(android.R.id.content)).getChildCount());
	}
}

/*
 * Robolectric tests for the cleanup screen. Each test first mounts external storage with one
 * archive in Download and installs two packages with known cache sizes. The test then waits for
 * the background scan to enable the one-key button and checks the grouped result list, the running
 * total, and the hand-off to the result screen.
 */
package com.mb.safetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.mb.safetool.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.ho.fudlkl.R;

import host.ShadowStorageCleaner;

@RunWith(RobolectricTestRunner.class)
public class CheckUpTest {
	private File apk;

	@Before
	public void playPhone() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		download.mkdirs();
		apk = new File(download, "cleaner.apk");
		// Copies the build's packaged resources archive, so the scan meets a file the package
		// parser can read.
		Files.copy(Paths.get("target/resources.ap_"), apk.toPath());
		// 20*1024+512 = 20992 bytes, which displays as "20.50KB"; 5*1024 = 5120 bytes. Together
		// they make 26112 bytes, the 25.50KB total asserted later.
		install("org.example.big", 20 * 1024 + 512);
		install("org.example.small", 5 * 1024);
	}

	private static void install(String name, long cacheBytes) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		// FLAG_INSTALLED marks each package as installed on the shadow package manager.
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		PackageStats stats = new PackageStats(name);
		stats.cacheSize = cacheBytes;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
	}

	private static CheckUpView scan() throws InterruptedException {
		CheckUpView checkUp = Robolectric.setupActivity(CheckUpView.class);
		// The scan runs on its own thread. Host.waitFor keeps idling the main looper for up to
		// about 5 s until the button enables, and returns false rather than failing, so callers
		// assert afterwards.
		Host.waitFor(() -> checkUp.oneKeyButton.isEnabled());
		return checkUp;
	}

	@Test
	public void scanListsLargeCachesAndApkFiles() throws Exception {
		CheckUpView checkUp = scan();
		assertTrue(checkUp.oneKeyButton.isEnabled());
		// The status line keeps the last path scanned, which here is the Download directory that
		// holds the archive.
		assertEquals("正在扫描 ：" + apk.getParent(), checkUp.scanText.getText().toString());
		ExpandableListAdapter adapter = checkUp.resultList.getExpandableListAdapter();
		// Group 0 is the cache junk group and group 3 the unused install packages group; groups 1
		// and 2 are not checked.
		assertEquals("缓存垃圾", text(adapter.getGroupView(0, true, null, checkUp.resultList), R.id.tv_checkUpGroup_name));
		assertEquals("无用安装包", text(adapter.getGroupView(3, false, null, checkUp.resultList), R.id.tv_checkUpGroup_name));
		assertTrue(checkUp.resultList.isGroupExpanded(0));

		// Only the 20992-byte package gets a row, although the 5120-byte one still counts toward
		// the total below.
		assertEquals(1, adapter.getChildrenCount(0));
		View cache = adapter.getChildView(0, 0, true, null, checkUp.resultList);
		assertEquals("org.example.big的垃圾", text(cache, R.id.tv_checkup_child_name));
		assertEquals("20.50KB", text(cache, R.id.tv_checkup_child_size));
		assertEquals(1, adapter.getChildrenCount(3));
		assertEquals(apk.getAbsolutePath(), adapter.getChild(3, 0));
		View apkRow = adapter.getChildView(3, 0, true, null, checkUp.resultList);
		assertEquals("cleaner.apk", text(apkRow, R.id.tv_checkup_child_name));
		// A readable archive yields an icon, so the icon view gets a background.
		assertNotNull(((ImageView) apkRow.findViewById(R.id.iv_checkup_child_icon)).getBackground());

		// Three seconds of looper time let the animated total finish counting up to 26112 bytes,
		// shown as 25.50KB.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("可清理缓存：25.50KB", text(checkUp.getWindow().getDecorView(), R.id.tv_check_dancetimer));
	}

	@Test
	public void unreadableApkFileIsListedByName() throws Exception {
		// Replaces the archive with plain text the parser cannot read; the row must still show the
		// file name.
		apk.delete();
		Files.write(apk.toPath(), "not an apk".getBytes());
		CheckUpView checkUp = scan();
		View apkRow = checkUp.resultList.getExpandableListAdapter().getChildView(3, 0, true, null, checkUp.resultList);
		assertEquals("cleaner.apk", text(apkRow, R.id.tv_checkup_child_name));
	}

	@Test
	public void oneKeyCleanFreesStorageAndShowsTheResult() throws Exception {
		CheckUpView checkUp = scan();
		// The field is static, so it is cleared first to prove that this click made the request.
		ShadowStorageCleaner.requestedBytes = null;
		checkUp.oneKeyButton.performClick();
		assertNotNull(ShadowStorageCleaner.requestedBytes);
		Intent intent = shadowOf(checkUp).getNextStartedActivity();
		// The result intent carries the same formatted total, and the cleanup screen finishes
		// itself.
		assertEquals("25.50KB", intent.getStringExtra("size"));
		assertTrue(checkUp.isFinishing());

		SpeedResultActivity result = Robolectric.buildActivity(SpeedResultActivity.class, intent).setup().get();
		View done = result.findViewById(R.id.bt_speedresult_comp);
		// Two seconds let the result screen show the cleaned amount and reveal the done button;
		// clicking done then finishes the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("已清理:25.50KB", text(result.getWindow().getDecorView(), R.id.tv_sppeedresult_clean));
		assertEquals(View.VISIBLE, done.getVisibility());
		done.performClick();
		assertTrue(result.isFinishing());
	}
}

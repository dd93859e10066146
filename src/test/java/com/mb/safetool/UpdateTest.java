/*
 * Robolectric tests for the update check, answered by a local HttpServer that the app reaches
 * through the http.proxyPort system property. Each test writes a ver.xml with the remote version
 * and file name, sets the network type, and opens the home or settings screen. The test then
 * confirms the dialog and plays the download service, fetching the file and broadcasting
 * completion. Finally it checks which download, install intent, toast or dialog resulted.
 */
package com.mb.safetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mb.safetool.Host.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.ho.fudlkl.R;
import com.mb.http.RequestParams;
import com.mb.util.PathUtil;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PathUtil.activeUrls = "";
		// Port 0 lets the system pick a free port, which is read back from the server address.
		// Pointing http.proxyPort at it sends the app's requests here through the JVM proxy
		// settings.
		server = UpdateServer.start(folder.getRoot(), 0);
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		new File(folder.getRoot(), "guard").mkdir();
		// The served archive holds the bytes "apk bytes", which later assertions compare against
		// the downloaded copy.
		Files.write(new File(folder.getRoot(), "guard/app-2.0.apk").toPath(), "apk bytes".getBytes());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void serve(String verXml) throws Exception {
		Files.write(new File(folder.getRoot(), "guard/ver.xml").toPath(), verXml.getBytes("UTF-8"));
	}

	private void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks the network as connected with the given type; wifi or mobile decides whether the
		// app asks before downloading.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type, 0, true, NetworkInfo.State.CONNECTED));
	}

	private static AlertDialog dialog() throws InterruptedException {
		// The dialog appears after an asynchronous check. If none shows within about 5 s, this
		// returns null.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void confirm() throws InterruptedException {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the click posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays the phone's download service: fetches the request's file from the server, then reports it done. */
	private DownloadManager.Request completeDownload() throws Exception {
		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager shadow = shadowOf(dm);
		Cursor cursor = dm.query(new DownloadManager.Query());
		// The loop keeps the id of the last row returned; with a single queued download that row
		// is the app's request. With no rows, id stays 0.
		long id = 0;
		while (cursor.moveToNext())
			id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
		DownloadManager.Request request = shadow.getRequest(id);
		File target = new File(shadowOf(request).getDestination().getPath());
		// Creates the parent directories that a download service would create before writing.
		target.getParentFile().mkdirs();
		Proxy proxy = new Proxy(Proxy.Type.HTTP, server.getAddress());
		// Fetching through the server as an HTTP proxy means the request's own host is never
		// resolved or contacted.
		try (InputStream in = new URL(shadowOf(request).getUri().toString()).openConnection(proxy).getInputStream()) {
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// The status is set before the broadcast, so the completion handler finds a successful
		// download.
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(Looper.getMainLooper()).idle();
		return request;
	}

	private static File downloaded() {
		// The path includes the 2.0 version folder that matches the version in ver.xml.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"examplevendor/mbapp/2.0/app-2.0.apk");
	}

	private void assertInstalls(Intent install) {
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(downloaded().getAbsolutePath(), install.getData().getPath());
	}

	@Test
	public void mainScreenOffWifiAsksThenDownloadsAndInstalls() throws Exception {
		serve("<update><version>2.0</version><filename>app-2.0.apk</filename></update>");
		network(ConnectivityManager.TYPE_MOBILE);
		Robolectric.setupActivity(MainActivity.class);

		// On mobile data the app asks before downloading; confirming queues the download.
		confirm();
		DownloadManager.Request request = completeDownload();
		// The URL keeps the app's own host, and the local server answers it through the proxy.
		assertEquals("http://203.0.113.10:80/guard/app-2.0.apk", shadowOf(request).getUri().toString());
		assertEquals(downloaded().getAbsolutePath(), shadowOf(request).getDestination().getPath());
		assertEquals("apk bytes", new String(Files.readAllBytes(downloaded().toPath())));
		// The install is started from the application context, so the intent is read from the
		// application's shadow.
		assertInstalls(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void fileNameWithoutDotIsStillRequested() throws Exception {
		// A file name with no dot must still produce exactly one download request.
		serve("<update><version>2.0</version><filename>app-2</filename></update>");
		network(ConnectivityManager.TYPE_MOBILE);
		Robolectric.setupActivity(MainActivity.class);
		confirm();
		assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
	}

	@Test
	public void mainScreenInstallsAnAlreadyDownloadedUpdate() throws Exception {
		serve("<update><version>2.0</version><filename>app-2.0.apk</filename></update>");
		// The file already exists at the download path, so confirming installs it directly,
		// finishes the home screen and queues no download.
		downloaded().getParentFile().mkdirs();
		Files.write(downloaded().toPath(), "apk bytes".getBytes());
		MainActivity main = Robolectric.setupActivity(MainActivity.class);

		confirm();
		assertInstalls(shadowOf(main).getNextStartedActivity());
		assertTrue(main.isFinishing());
		assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
	}

	@Test
	public void settingsSameVersionSaysLatest() throws Exception {
		// Version 1.0 on the server matches the app's own version label, so a toast says the app
		// is up to date and no dialog appears.
		serve("<update><version>1.0</version><filename>app-1.0.apk</filename></update>");
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		View progress = settings.findViewById(R.id.checkupdate_progress);

		settings.findViewById(R.id.ll_checkUpdate).performClick();
		// The progress view is visible while the check runs and is hidden once it ends.
		assertEquals(View.VISIBLE, progress.getVisibility());
		waitFor(() -> progress.getVisibility() == View.GONE);
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void settingsOnWifiDownloadsThenInstallsWhenConfirmed() throws Exception {
		serve("<update><version>2.0</version><filename>app-2.0.apk</filename></update>");
		// On wifi the download starts without asking; the install dialog comes only after the
		// download completes.
		network(ConnectivityManager.TYPE_WIFI);
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		settings.findViewById(R.id.ll_checkUpdate).performClick();

		waitFor(() -> shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() > 0);
		completeDownload();
		confirm();
		assertInstalls(shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void emptyRequestParamsReadEmpty() {
		// Parameters with nothing added render as an empty string.
		assertEquals("", new RequestParams().toString());
	}

	@Test
	public void versionlessAnswerShowsNoDialog() throws Exception {
		// Without a version element no update dialog appears; dialog() waits about 5 s before the
		// null check.
		serve("<update><filename>app-2.0.apk</filename></update>");
		Robolectric.setupActivity(MainActivity.class);
		dialog();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}

/*
 * Runs the junk-scan screen. onCreate builds four categories (cache, system junk, leftovers,
 * unused APKs), each with its own child list, and binds them to an expandable adapter. It then
 * starts three background jobs, all given this activity: a directory thread over external storage,
 * a package scan and an APK search. Handlers created here carry results back to the main thread.
 * totalCacheSizeText turns totalCacheSize into the text shown to the user.
 */
package com.mb.safetool;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ho.fudlkl.R;
import com.mb.model.CheckItem;
import com.mb.util.CleanCountdownTimer;
import com.mb.util.LogUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾扫描Activity
 */
public class CheckUpView extends Activity {
	private List apkPaths;
	ExpandableListView resultList;
	List sysList;
	List cacheList;
	TextView scanText;
	Handler scanHandler;
	Handler sizeHandler;
	private Message message;
	private Button closeButton;
	
	private List pendingList;
	String lastPackage = "";
	Button oneKeyButton;
	private List groups;
	private List children;
	CheckUpExpandableAdapter adapter;
	CleanCountdownTimer countdownTimer;
	long totalCacheSize;

	/**
	 * Walks filePath depth first and adds the absolute path of every file whose name ends in
	 * ".apk" to apkPaths. The match is case-sensitive, so "x.APK" is skipped. listFiles returns
	 * null for an unreadable path or a plain file, and that branch then simply ends.
	 */
	private void findApkFiles(String filePath) {
		File file = new File(filePath);
		// 获取SdCard下所有的文件(包括文件夹)
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// 判断是不是文件夹
				if (!files[i].isDirectory()) {
					String name = files[i].getName();
					// 判断是不是以.apk结尾
					if (name.endsWith(".apk")) {
						LogUtil.debug(files[i].getName());
						apkPaths.add(files[i].getAbsolutePath());
					}
				} else {
					// 获取文件夹路径,再次调用本身,查询下一级目录
					String filePath2 = files[i].getAbsolutePath();
					findApkFiles(filePath2);
				}
			}
		}
	}

	// 调用扫描SdCard的方法
	final void scanStorage() {
		// 先获取SdCard的文件(包括文件夹)的路径
		File sdCardFile = Environment.getExternalStorageDirectory();
		// Starts the APK search at the root of external storage. apkPaths must already exist, and
		// onCreate creates it before any thread starts.
		String filePath = sdCardFile.getAbsolutePath();
		findApkFiles(filePath);
	}

	/**
	 * getPackageSizeInfo is reached by reflection, and its result is delivered later to a
	 * CacheSizeObserver holding this activity rather than returned here. An empty or null name is
	 * skipped. If reflection fails, the error is only printed and no size arrives for that
	 * package.
	 */
	private void querySize(String packageName) {
		if (!TextUtils.isEmpty(packageName)) {
			PackageManager pm = getPackageManager();
			try {
				Method getPackageSizeInfoMethod = PackageManager.class.getMethod(
						"getPackageSizeInfo",
						new Class[] { String.class,
								android.content.pm.IPackageStatsObserver.class });
				getPackageSizeInfoMethod.invoke(pm, packageName,
						new CacheSizeObserver(this));
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

		}
	}

	// the summed cache size as the screen and the result show it
	final String totalCacheSizeText() {
		// Integer division picks the unit: below 1,048,576 bytes it uses KB. For example,
		// 1,048,575 bytes prints "1024.00KB" and 1,048,576 prints "1.00MB". The ".00" pattern
		// drops the leading zero, so 512 bytes prints ".50KB".
		DecimalFormat df = new DecimalFormat(".00");

		String size = totalCacheSize / 1024 / 1024 < 1 ? df
				.format(totalCacheSize / 1024.0)
				+ "KB"
				: df.format(totalCacheSize / 1024.0 / 1024)
						+ "MB";
		// Below 100 bytes, including zero, the number is replaced by a message saying the amount
		// is already very small.
		if (totalCacheSize < 100){
			size = "已经非常少了";
		}
		return size;
	}

	final void runPackageScan() {
		scanInstalledPackages();
	}

	/**
	 * Issues one asynchronous size query per installed package. lastPackage is set to the final
	 * package's name before that package's query is made. With no packages it stays empty.
	 */
	public void scanInstalledPackages() {
		// 得到包管理器
		PackageManager pm = this.getPackageManager();
		// 得到所有的应用程序(包)
		List<PackageInfo> applications = pm.getInstalledPackages(0);

		for (int i = 0; i < applications.size(); i++) {
			PackageInfo app = applications.get(i);
			if ((applications.size() - 1) == i) {
				lastPackage = app.packageName;
			}
			querySize(app.packageName);
		}
	}

	/**
	 * Reports only the direct subdirectories of path, with no recursion, and sends each absolute
	 * path to handler as Message.obj. Plain files are skipped. The 200 ms pause after each
	 * directory blocks the calling thread, so ten subdirectories take about 2 s. An interrupt
	 * stops the loop and propagates to the caller.
	 */
	public void scanDirectories(String path, Handler handler)
			throws InterruptedException {
		File myFile = new File(path);

		File[] files = myFile.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {

			if (files[i].isDirectory()) {
				message = new Message();
				message.obj = files[i].getAbsolutePath();
				if (message.obj != null) {
					handler.sendMessage(message);
				}
				Thread.sleep(200);// 线程暂停0.2秒
			}
		}

	}

	/**
	 * 为expandableListView添加数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_up);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		sysList = new ArrayList();
		pendingList = new ArrayList();
		groups = new ArrayList();
		// The groups and the child lists below are added in the same order, so index 0 is cache, 1
		// is system junk, 2 is leftovers and 3 is APKs in both lists.
		CheckItem item1 = new CheckItem();
		item1.iconRes = R.drawable.ic_opt_cache;
		item1.titleRes = R.string.cacleGarbage;
		groups.add(item1);
		CheckItem item2 = new CheckItem();
		item2.iconRes = R.drawable.ic_opt_sys_garbage;
		item2.titleRes = R.string.sysGarbage;
		groups.add(item2);
		CheckItem item3 = new CheckItem();
		item3.iconRes = R.drawable.ic_opt_vestige;
		item3.titleRes = R.string.leaveGarbage;
		groups.add(item3);
		CheckItem item4 = new CheckItem();
		item4.iconRes = R.drawable.ic_opt_useless_apk;
		item4.titleRes = R.string.useless_apk;
		groups.add(item4);
		children = new ArrayList(); // 获得childArray
		// 将子选项的数据填入到每一个孩子选项中，即可。
		cacheList = new ArrayList(); // 每一个孩子元素
		children.add(cacheList); // 缓存垃圾

		List sysChildList = new ArrayList(); // 每一个孩子元素
		children.add(sysChildList);

		List leftList = new ArrayList(); // 每一个孩子元素
		children.add(leftList);

		// This is the same list findApkFiles fills, so APKs found later belong to the fourth
		// group.
		apkPaths = new ArrayList(); // 每一个孩子元素
		children.add(apkPaths);
		resultList = (ExpandableListView) findViewById(R.id.edlv_checkUp);
		adapter = new CheckUpExpandableAdapter(this, groups, children);
		// 设置适配器数据
		resultList.setAdapter(adapter);
		// 去掉开始界面的图标
		resultList.setGroupIndicator(null);
		pendingList.clear();
		scanText = (TextView) findViewById(R.id.tv_check_up_scanf);
		File sdCardFile = Environment.getExternalStorageDirectory();
		String filePath = sdCardFile.getAbsolutePath();
		// scanHandler is assigned before the directory thread starts, and sizeHandler before the
		// package scan thread starts.
		scanHandler = new CheckUpHandler(this);
		CheckUpThread thread = new CheckUpThread(this, filePath);
		thread.start();
		sizeHandler = new CacheSizeHandler(CheckUpView.this);
		new PackageScanThread(this).start();

		// 关闭当前的Activity
		closeButton = (Button) findViewById(R.id.btn_check_up_close);
		closeButton
				.setOnClickListener(new CheckUpFinishListener(CheckUpView.this));

		// A third background thread, separate from the directory thread and the package scan.
		ApkScanRunnable apkScan = new ApkScanRunnable(CheckUpView.this);
		Thread thread2 = new Thread(apkScan);
		thread2.start();
		oneKeyButton = (Button) findViewById(R.id.oneCheckUpBtn);
		oneKeyButton
				.setOnClickListener(new ResultClickListener(CheckUpView.this));
	}
}

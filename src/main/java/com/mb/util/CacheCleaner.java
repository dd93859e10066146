/*
 * Asks the system to free cache space by calling PackageManager.freeStorageAndNotify through
 * reflection, with StorageCallback as the completion observer.
 */
package com.mb.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.lang.reflect.Method;

public class CacheCleaner
{
	/**
	 * Size of the data partition as block size times block count in long arithmetic; 4096-byte
	 * blocks times 1,000,000 blocks give 4,096,000,000 bytes.
	 */
	private static long getTotalDataBytes()
	{
		String path = Environment.getDataDirectory().getPath();
		StatFs localStatFs = new StatFs(path);
		long l = localStatFs.getBlockSize();
		return l * localStatFs.getBlockCount();
	}

	public static void freeStorage(Context paramContext, android.content.pm.IPackageStatsObserver.Stub observer)
	{
		try
		{
			PackageManager localPackageManager = paramContext.getPackageManager();
			Method localMethod = localPackageManager.getClass().getMethod("freeStorageAndNotify", new Class[] { Long.TYPE, android.content.pm.IPackageDataObserver.class });
			// asks for the size of the whole data partition so the system clears as much cache as it can
			localMethod.invoke(localPackageManager, new Object[] { Long.valueOf(getTotalDataBytes()), new StorageCallback() });
		}
		catch (Exception localException)
		{
			// Any reflection failure, such as the method being absent or access being refused, is
			// printed and otherwise ignored.
			localException.printStackTrace();
		}
	}
}

package com.mb.util;

import android.util.Log;

public class FileUtil2
{
	public static boolean debugEnabled = true;

	public static final void debug(String paramString)
	{
		if (debugEnabled)
			Log.i("MBDEBUG", paramString);
	}
}

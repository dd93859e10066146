/*
 * Writes debug text at info level under the MBDEBUG tag while the public debugEnabled switch is
 * true.
 */
package com.mb.util;

import android.util.Log;

public class LogUtil
{
	public static boolean debugEnabled = true;

	public static final void debug(String paramString)
	{
		if (debugEnabled)
			Log.i("MBDEBUG", paramString);
	}
}

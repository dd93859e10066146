/*
 * Gives each thread its own yyyy-MM-dd HH:mm:ss SimpleDateFormat, created on the thread's first
 * get, so threads never share one formatter.
 */
package com.mb.util;

import java.text.SimpleDateFormat;

class DateTimeThreadLocal extends ThreadLocal {
	protected SimpleDateFormat createDateTimeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	@Override
	protected Object initialValue() {
		return createDateTimeFormat();
	}
}

/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, created on the thread's first get,
 * because one SimpleDateFormat must not be shared across threads.
 */
package com.mb.util;

import java.text.SimpleDateFormat;

class DateThreadLocal extends ThreadLocal {
	protected SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}

	@Override
	protected Object initialValue() {
		return createDateFormat();
	}
}

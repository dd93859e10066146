package com.mb.model;

import android.graphics.drawable.Drawable;

/**
 * Defaults are empty strings, a null icon, zero size and unchecked.
 */
public class AppCacheInfo {

	public String name = "";
	public String packageName = "";
	public Drawable icon = null;
	public long size = 0L;
	public boolean checked = false;

}

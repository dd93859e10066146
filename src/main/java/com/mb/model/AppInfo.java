package com.mb.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
	public int pid = 0;
	public String name = "";
	public String packageName = "";
	public String description = "";
	public Drawable icon = null;
	public float memory = 0f;
	/**
	 * A boxed Boolean that starts true, unlike AppCacheInfo, which starts unchecked.
	 */
	public Boolean checked = true;

}

package com.mb.model;

import android.graphics.drawable.Drawable;

public class AppCacheInfo {

	public String label = "";
	public String packageName = "";
	public Drawable icon = null;
	public long sizeBytes = 0L;
	public boolean checked = false;

}

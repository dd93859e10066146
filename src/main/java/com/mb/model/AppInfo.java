package com.mb.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
	public int pid = 0;
	public String label = "";
	public String packageName = "";
	public String description = "";
	public Drawable icon = null;
	public float memoryKb = 0f;
	public Boolean selected = true;

}

package com.mb.model;

/**
 * Holds resource ids for an icon and a title, not the resources themselves.
 */
public class CheckItem {
	public int iconRes;
	public int titleRes;

}

package com.mb.model;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an item row's icon, name, size and checkbox views.
 */
public final class ItemViewHolder {
	public ImageView icon;
	public TextView name;
	public TextView size;
	public CheckBox checkBox;
}

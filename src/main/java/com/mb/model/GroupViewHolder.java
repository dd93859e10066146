package com.mb.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a group row's icon and name views for reuse.
 */
public final class GroupViewHolder {
	public ImageView icon;
	public TextView name;
}

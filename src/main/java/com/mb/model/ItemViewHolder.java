package com.mb.model;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
	public ImageView iconView;
	public TextView titleView;
	public TextView subtitleView;
	public CheckBox checkBox;
}

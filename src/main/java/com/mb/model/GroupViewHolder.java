package com.mb.model;

import android.widget.ImageView;
import android.widget.TextView;

public final class GroupViewHolder {
	public ImageView thumbnailView;
	public TextView labelView;
}

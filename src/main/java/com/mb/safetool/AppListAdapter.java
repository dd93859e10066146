/*
 * Adapter that shows the scanned AppCacheInfo entries as rows with icon, name and checkbox; each
 * bound checkbox gets its own AppItemCheckListener, so toggling it updates that item's checked
 * flag in the shared list.
 */
package com.mb.safetool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ho.fudlkl.R;
import com.mb.model.AppCacheInfo;
import com.mb.model.ItemViewHolder;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

	// 定义变量
	private LayoutInflater inflater;
	/**
	 * Package-visible so AppItemCheckListener can write into it; it is the list object passed to
	 * the constructor, not a copy, so flags set here are seen by whoever owns that list.
	 */
	List items;

	private Context context;

	// 传递数据
	public AppListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever the list order changes.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 定义布局加载

		ItemViewHolder viewHolder = null;
		inflater = LayoutInflater.from(context);

		// 加载布局
		if (convertView == null) {
			// New rows are inflated without a parent and cache their child views in an
			// ItemViewHolder tag; recycled rows reuse that tag instead of searching again.
			convertView = inflater.inflate(R.layout.app_manage_item, null);

			viewHolder = new ItemViewHolder();

			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.iv_applist_icon);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.tv_applist_name);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_applist);

			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ItemViewHolder) convertView.getTag();
		}

		// The listener is replaced before setChecked runs; otherwise setChecked on a recycled row
		// would fire the previous row's listener and overwrite another item's flag.
		viewHolder.checkBox
				.setOnCheckedChangeListener(new AppItemCheckListener(this, position));
		viewHolder.checkBox.setChecked(((AppCacheInfo) items.get(position)).checked);

		viewHolder.icon.setBackground(((AppCacheInfo) items.get(position)).icon);
		viewHolder.name.setText(((AppCacheInfo) items.get(position)).name);

		return convertView;
	}

}

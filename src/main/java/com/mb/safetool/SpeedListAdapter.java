/*
 * Adapter that renders running-process AppInfo entries as rows with icon, name, memory size and
 * checkbox; each bind attaches a fresh SpeedItemCheckListener for that position, so ticking a box
 * updates that item's checked flag in the shared list.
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
import com.mb.model.AppInfo;
import com.mb.model.ItemViewHolder;

import java.util.List;

public class SpeedListAdapter extends BaseAdapter {

	// 定义变量
	private LayoutInflater inflater;
	/**
	 * Package-visible so SpeedItemCheckListener can write the flags; it holds the list object
	 * passed to the constructor, not a copy.
	 */
	List items;

	private Context context;

	// 传递数据
	public SpeedListAdapter(Context context, List items) {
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
		// Ids are plain positions, so they shift whenever the list order changes.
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
			// Inflated without a parent; ItemViewHolder caches the four child views on the row's
			// tag so recycled rows skip the lookups.
			convertView = inflater.inflate(R.layout.speed_listitem, null);

			viewHolder = new ItemViewHolder();
			
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_speedlist_icon);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_speedlist_name);
			viewHolder.size = (TextView) convertView.findViewById(R.id.tv_speedlist_size);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_speedlist);
			
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ItemViewHolder) convertView.getTag();
		}
		
		// The listener is swapped before setChecked, so the state change on a recycled row is
		// written to this row's item rather than the previous one.
		viewHolder.checkBox.setOnCheckedChangeListener(new SpeedItemCheckListener(this, position));
		viewHolder.checkBox.setChecked(((AppInfo)items.get(position)).checked);
        
		AppInfo info = (AppInfo)items.get(position);
		viewHolder.icon.setBackground(info.icon);
		viewHolder.name.setText(info.name);
		
		// 进程内存大小显示，单位为KB或MB
		if(((AppInfo)items.get(position)).memory>1024){
			viewHolder.size.setText((int)(info.memory/1024)+"MB");
		}else{
			viewHolder.size.setText((int)info.memory+"KB");
		}
		
		return convertView;
	}

}

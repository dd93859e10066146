/*
 * Writes a checkbox's new state into the checked flag of the AppCacheInfo at a fixed list
 * position, so the flag that AppCleanClickListener reads follows the row's checkbox.
 */
package com.mb.safetool;

import android.widget.CompoundButton;

import com.mb.model.AppCacheInfo;

class AppItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final int position;
	final AppListAdapter adapter;

	AppItemCheckListener(AppListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		if (arg1) {
			((AppCacheInfo) adapter.items.get(position)).checked = true;
		} else {
			((AppCacheInfo) adapter.items.get(position)).checked = false;
		}
	}
}

/*
 * Row-click handler for the app list: tapping anywhere on a row flips that row's
 * AppCacheInfo.checked flag and its checkbox together.
 */
package com.mb.safetool;

import android.view.View;
import android.widget.AdapterView;

import com.mb.model.AppCacheInfo;
import com.mb.model.ItemViewHolder;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	private final AppManageActivity appManageActivity;

	AppItemClickListener(AppManageActivity appManageActivity) {
		this.appManageActivity = appManageActivity;
	}

	@Override
	public void onItemClick(final AdapterView arg0, final View arg1,
			final int arg2, final long arg3) {
		Object obj = appManageActivity.appListView.getItemAtPosition(arg2);

		if (obj != null && obj instanceof AppCacheInfo) {
			AppCacheInfo info = (AppCacheInfo) obj;
			// The tag must be the ItemViewHolder stored by AppListAdapter.getView; setChecked
			// below also fires AppItemCheckListener, which writes the same value.
			ItemViewHolder holder = (ItemViewHolder) arg1.getTag();

			if (info.checked) {
				holder.checkBox.setChecked(false);
				info.checked = false;
			} else {
				holder.checkBox.setChecked(true);
				info.checked = true;
			}
		}
	}
}

/*
 * Row-click handler for the process list: a tap anywhere on a row toggles that AppInfo's checked
 * flag and the row checkbox together.
 */
package com.mb.safetool;

import android.view.View;
import android.widget.AdapterView;

import com.mb.model.AppInfo;
import com.mb.model.ItemViewHolder;

class SpeedItemClickListener implements AdapterView.OnItemClickListener {
	
	private final SpeedUpView speedUpView;
	
	
	SpeedItemClickListener(SpeedUpView speedUpView)
	{
		this.speedUpView = speedUpView;
	}

	
	@Override
	public void onItemClick(final AdapterView arg0, final View arg1, final int arg2,
			final long arg3) {
		Object obj = speedUpView.processList.getItemAtPosition(arg2);
		
		if(obj!=null&&obj instanceof AppInfo){
			
			AppInfo info = (AppInfo) obj;
			// The tag is the ItemViewHolder set by SpeedListAdapter.getView; setChecked here also
			// triggers SpeedItemCheckListener, which stores the same value.
			ItemViewHolder holder = (ItemViewHolder)arg1.getTag();
			
			if(info.checked){
			
				holder.checkBox.setChecked(false);
				info.checked=false;
				
			}else{
				
				holder.checkBox.setChecked(true);
				info.checked=true;
			}
		}
	}
	
	
	
}

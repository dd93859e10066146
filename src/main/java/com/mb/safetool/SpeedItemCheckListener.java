/*
 * Mirrors a speed-list checkbox into the checked flag of the AppInfo at the bound position, so the
 * process list's selection follows what the user ticked.
 */
package com.mb.safetool;

import android.widget.CompoundButton;

import com.mb.model.AppInfo;

class SpeedItemCheckListener  implements CompoundButton.OnCheckedChangeListener{
	private final int position;
	final SpeedListAdapter adapter;
		
	SpeedItemCheckListener(SpeedListAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		if(arg1){
			((AppInfo)adapter.items.get(position)).checked = true;
		}else{
			((AppInfo)adapter.items.get(position)).checked = false;
		}
	}

}

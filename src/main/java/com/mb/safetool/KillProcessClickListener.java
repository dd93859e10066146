/*
 * One-key cleanup: kills the selected processes through SpeedUpView.killProcess, opens
 * SpeedResultActivity with a "size" extra, then finishes the speed-up screen.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

import java.text.DecimalFormat;

class KillProcessClickListener implements View.OnClickListener {

	private final SpeedUpView speedUpView;
	
	KillProcessClickListener(SpeedUpView speedUpView) {
		this.speedUpView=speedUpView;
	}

	@Override
	public void onClick(View arg0) {
		speedUpView.killProcess(arg0);
		Intent resultIntent= new Intent(speedUpView,SpeedResultActivity.class);
		DecimalFormat df=new DecimalFormat(".00");
		// totalMemory is divided by 1024 and printed with two decimals; 2560 gives "2.50MB".
		resultIntent.putExtra("size", df.format(speedUpView.totalMemory/1024.0f) +"MB");
		speedUpView.startActivity(resultIntent);
		speedUpView.finish();
	}
}

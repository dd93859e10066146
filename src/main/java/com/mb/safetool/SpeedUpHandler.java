/*
 * Runs when a running-apps scan finishes: it hides the progress bar and rocket image and enables
 * the one-key button. The first message builds the adapter and starts a countdown display of the
 * reclaimable memory; later messages only notify the existing adapter.
 */
package com.mb.safetool;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ho.fudlkl.R;
import com.mb.util.CleanCountdownTimer;

import java.text.DecimalFormat;

class SpeedUpHandler extends Handler {
	
	private final SpeedUpView speedUpView;


	SpeedUpHandler(SpeedUpView speedUpView) {
		this.speedUpView=speedUpView;
	}

	/**
	 * msg.what is not checked, so any message triggers this.
	 */
	@Override
	public void handleMessage(Message msg) {
		speedUpView.progressBar.setVisibility(View.GONE);
		speedUpView.rocketImage.setVisibility(View.GONE);
		speedUpView.oneKeyButton.setEnabled(true);
		if(speedUpView.processAdapter == null){
			speedUpView.processAdapter = new SpeedListAdapter(speedUpView, speedUpView.runningApps);
			speedUpView.processList.setAdapter(speedUpView.processAdapter);
			
			TextView memoryText = (TextView)speedUpView.findViewById(R.id.DanceTimerTextView);
			DecimalFormat df=new DecimalFormat(".00");
			// The integer from computeTotalMemory picks the unit, while the shown figure comes
			// from totalMemory: under 1024 it is divided once for MB, otherwise twice for GB, so
			// 2048000 shows "1.95GB".
			int intSize = (int)speedUpView.computeTotalMemory();
			
			if(intSize < 1024)
				speedUpView.countdownTimer = new CleanCountdownTimer(2000, 5, memoryText,"可清理内存：", "可清理内存："+ df.format(speedUpView.totalMemory/1024.0f) +"MB");
			else
				speedUpView.countdownTimer = new CleanCountdownTimer(2000, 5, memoryText,"可清理内存：", "可清理内存："+ df.format(speedUpView.totalMemory/1024.0f/1024) +"GB");
			speedUpView.countdownTimer.start();
		}else{
			speedUpView.processAdapter.notifyDataSetChanged();
		}
	}
};

/*
 * Handles message 0, which the cache observer sends once the stats for the last package arrive. It
 * copies the system-junk entries into the cache list and starts a two-second countdown on the
 * cache text. It then refreshes and expands the result list and enables the one-key button.
 */
package com.mb.safetool;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ho.fudlkl.R;
import com.mb.util.CleanCountdownTimer;

/**
 * 这是优化的handler
 * */
class CacheSizeHandler extends Handler {
	final CheckUpView checkUpView;

	CacheSizeHandler(CheckUpView checkUpView) {
		this.checkUpView = checkUpView;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// This appends and does not clear first, so a second message 0 adds the same entries
			// again.
			for (int i = 0; i < this.checkUpView.sysList.size(); i++) {
				this.checkUpView.cacheList.add(this.checkUpView.sysList.get(i));
			}
			TextView tvCache = (TextView) this.checkUpView
					.findViewById(R.id.tv_check_dancetimer);
			this.checkUpView.countdownTimer = new CleanCountdownTimer(2 * 1000, 5,
					tvCache, "可清理缓存：", "可清理缓存："+this.checkUpView.totalCacheSizeText());
			this.checkUpView.countdownTimer.start();
			this.checkUpView.adapter.notifyDataSetChanged();
			// Group 0 is expanded after the adapter is notified, so it opens already showing the
			// new entries.
			this.checkUpView.resultList.expandGroup(0);
			// One-key clean stays unavailable until the list has been filled here.
			this.checkUpView.oneKeyButton.setEnabled(true);
			break;
		}
	}
}

package com.mb.safetool;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ho.fudlkl.R;
import com.mb.util.CleanCountdownTimer;

import java.text.DecimalFormat;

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
			for (int i = 0; i < this.checkUpView.sysList.size(); i++) {
				this.checkUpView.cacheList.add(this.checkUpView.sysList.get(i));
			}
			TextView tvCache = (TextView) this.checkUpView
					.findViewById(R.id.tv_check_dancetimer);
			DecimalFormat df = new DecimalFormat(".00");

			String size = this.checkUpView.totalCacheSize / 1024 / 1024 < 1 ? df
					.format(this.checkUpView.totalCacheSize / 1024.0)
					+ "KB"
					: df.format(this.checkUpView.totalCacheSize / 1024.0 / 1024)
							+ "MB";
			if (this.checkUpView.totalCacheSize < 100){
				size = "已经非常少了";
			}
			this.checkUpView.countdownTimer = new CleanCountdownTimer(2 * 1000, 5,
					tvCache, "可清理缓存：", "可清理缓存："+size);
			this.checkUpView.countdownTimer.start();
			this.checkUpView.adapter.notifyDataSetChanged();
			this.checkUpView.resultList.expandGroup(0);
			this.checkUpView.oneKeyButton.setEnabled(true);
			break;
		}
	}
}

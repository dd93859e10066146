package com.mb.safetool;

import android.content.Intent;
import android.view.View;

import com.mb.util.CacheCleaner;

import java.text.DecimalFormat;

class ResultClickListener implements View.OnClickListener {
	final CheckUpView checkUpView;

	ResultClickListener(CheckUpView checkUpView) {
		this.checkUpView = checkUpView;
	}

	@Override
	public void onClick(View v) {
		CacheSizeObserver s = new CacheSizeObserver(this.checkUpView);
		CacheCleaner.freeStorage(checkUpView, s);

		Intent intent = new Intent(this.checkUpView, SpeedResultActivity.class);
		DecimalFormat df = new DecimalFormat(".00");

		String size = this.checkUpView.totalCacheSize / 1024 / 1024 < 1 ? df
				.format(this.checkUpView.totalCacheSize / 1024.0)
				+ "KB"
				: df.format(this.checkUpView.totalCacheSize / 1024.0 / 1024)
						+ "MB";
		if (this.checkUpView.totalCacheSize < 100){
			size = "已经非常少了";
		}
		intent.putExtra("size", size);
		this.checkUpView.startActivity(intent);
		this.checkUpView.finish();
	}
}

/*
 * One-key clean click: asks the cache cleaner to free storage with a new observer bound to this
 * view. It then opens the result screen with the cache size text and closes the check-up screen.
 */
package com.mb.safetool;

import android.content.Intent;
import android.view.View;

import com.mb.util.CacheCleaner;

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
		// The result screen reads the formatted total under the extra key "size".
		intent.putExtra("size", this.checkUpView.totalCacheSizeText());
		this.checkUpView.startActivity(intent);
		this.checkUpView.finish();
	}
}

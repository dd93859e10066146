/*
 * Counts a displayed number upward on a TextView while an Android CountDownTimer runs, then shows
 * a final text when the timer ends.
 */
package com.mb.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CleanCountdownTimer extends CountDownTimer {
	
	private TextView textView;
	private String prefix;
	private String finishText;

	/**
	 * Starts at 10 and grows by 120 on every tick, whatever the remaining time, so the text shows
	 * the prefix followed by 130, then 250.
	 */
	private long displayedValue = 10L;

	public CleanCountdownTimer(long millisInFuture, long countDownInterval,
			TextView textView, String prefix,
			String finishText) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
		this.prefix = prefix;
		this.finishText = finishText;
	}

	@Override
	public void onFinish() {
		this.textView.setText(this.finishText);
	}

	@Override
	public void onTick(long paramLong) {
		this.displayedValue += 120L;
		this.textView.setText(this.prefix + this.displayedValue);
	}
}

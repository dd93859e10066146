/*
 * Shows the result of a speed-up. It plays a completion animation and appends the freed size from
 * the "size" extra to the label. It hands the animation to a SpeedResultAnimationListener that
 * holds this activity. closeThis has the View parameter that an android:onClick handler declared
 * in the layout needs.
 */
package com.mb.safetool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ho.fudlkl.R;

public class SpeedResultActivity extends Activity {

	private String sizeText;
	private ImageView anim;
	private TextView cleanedText;
	private Button doneButton;

	/**
	 * Makes the label and the done button visible together.
	 */
	public void showButtons() {
		cleanedText.setVisibility(View.VISIBLE);
		doneButton.setVisibility(View.VISIBLE);
	}

	public void closeThis(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speedresult);
		// Null when the extra is absent, and the concatenation below then shows "null".
		sizeText = getIntent().getStringExtra("size");
		anim = (ImageView) findViewById(R.id.iv_speedResult_anim);
		Animation am = AnimationUtils
				.loadAnimation(SpeedResultActivity.this, R.anim.mb_speedupcomple);
		anim.startAnimation(am);
		cleanedText = (TextView) findViewById(R.id.tv_sppeedresult_clean);
		// Keeps the label's layout text and appends a colon and the size. For example, a label
		// "Cleaned" with "12.50MB" becomes "Cleaned:12.50MB".
		cleanedText.setText(cleanedText.getText() + ":" + sizeText);
		doneButton = (Button) findViewById(R.id.bt_speedresult_comp);
		am.setAnimationListener(new SpeedResultAnimationListener(
				SpeedResultActivity.this));

	}
}

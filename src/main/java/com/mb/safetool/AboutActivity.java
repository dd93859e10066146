/*
 * Shows the about screen and, when its close button is tapped, finishes this activity through an
 * AboutCloseListener that holds it.
 */
package com.mb.safetool;

import android.app.Activity;
import android.os.Bundle;

import com.ho.fudlkl.R;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		findViewById(R.id.btn_about_close).setOnClickListener(
				new AboutCloseListener(AboutActivity.this));
	}

}

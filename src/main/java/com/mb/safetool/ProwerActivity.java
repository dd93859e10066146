/*
 * Shows the power layout only. It sets no listeners and keeps no state.
 */
package com.mb.safetool;

import android.app.Activity;
import android.os.Bundle;

import com.ho.fudlkl.R;

public class ProwerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_power_main);
	}

}

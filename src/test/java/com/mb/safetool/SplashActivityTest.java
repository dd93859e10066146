package com.mb.safetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ho.fudlkl.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void showsVersionThenOpensMainAndFinishes() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertEquals("版本号：1.0", ((TextView) splash.findViewById(R.id.tv_splash_version)).getText().toString());

		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}

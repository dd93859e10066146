/*
 * Checks that the splash screen shows its version label, then starts MainActivity by itself after
 * its delay and finishes.
 */
package com.mb.safetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
		assertEquals("版本号：1.0", Host.text(splash.getWindow().getDecorView(), R.id.tv_splash_version));

		// The delay runs on a plain thread that sleeps for 2 s, so the test polls with
		// Host.waitFor, which gives up after about 5 s.
		Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}

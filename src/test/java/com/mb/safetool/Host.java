package com.mb.safetool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What the tests do as the host: let the app's threads work, and read its screens. */
final class Host {
	private Host() {
	}

	/** Runs the main looper while the app's threads work, until the condition holds or 5 s pass. */
	static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// 100 rounds of 50 ms give about 5 s. Returns false instead of throwing, so callers assert
		// afterwards.
		for (int i = 0; i < 100; i++) {
			// Idles first, so messages posted by worker threads run before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(50);
		}
		return false;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}

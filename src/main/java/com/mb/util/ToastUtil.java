/*
 * Reuses one static Toast built from the application context, so repeated calls replace the text
 * of the same toast. The duration applies only on the first call, when the toast is created.
 */
package com.mb.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	private static Toast toast;

	public static void showToast(Context context, CharSequence text, int duration) {

		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text, duration);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

}

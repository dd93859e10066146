/*
 * Converts sizes given in TypedValue units into pixels using a display's metrics.
 */
package com.mb.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtil
{
	/**
	 * Unknown unit codes give 0. Points use xdpi/72 and millimetres use xdpi/25.4, so 10 mm at 320
	 * xdpi is about 126 px. Density-independent pixels use density, so 10 dp at density 2.0 is 20
	 * px.
	 */
	public static float convertDimension(int paramInt, float paramFloat, DisplayMetrics paramDisplayMetrics)
	{
		switch (paramInt)
		{
		default:
			paramFloat = 0.0F;
			break;
		case TypedValue.COMPLEX_UNIT_PX:
			break;
		case TypedValue.COMPLEX_UNIT_DIP:
			paramFloat *= paramDisplayMetrics.density;
			break;
		case TypedValue.COMPLEX_UNIT_SP:
			paramFloat *= paramDisplayMetrics.scaledDensity;
			break;
		case TypedValue.COMPLEX_UNIT_PT:
			paramFloat = paramDisplayMetrics.xdpi * paramFloat * 0.013888889F;
			break;
		case TypedValue.COMPLEX_UNIT_IN:
			paramFloat *= paramDisplayMetrics.xdpi;
			break;
		case TypedValue.COMPLEX_UNIT_MM:
			paramFloat = paramDisplayMetrics.xdpi * paramFloat * 0.03937008F;
		}
		return paramFloat;
	}

	public static float dipToPx(Context paramContext, float paramFloat)
	{
		return convertDimension(TypedValue.COMPLEX_UNIT_DIP, paramFloat, DeviceUtil.getDisplayMetrics(paramContext));
	}
}

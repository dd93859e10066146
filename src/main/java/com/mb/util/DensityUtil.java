package com.mb.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil
{
	public static float convertDimension(int paramInt, float paramFloat, DisplayMetrics paramDisplayMetrics)
	{
		switch (paramInt)
		{
		default:
			paramFloat = 0.0F;
			break;
		case 0:
			break;
		case 1:
			paramFloat *= paramDisplayMetrics.density;
			break;
		case 2:
			paramFloat *= paramDisplayMetrics.scaledDensity;
			break;
		case 3:
			paramFloat = paramDisplayMetrics.xdpi * paramFloat * 0.013888889F;
			break;
		case 4:
			paramFloat *= paramDisplayMetrics.xdpi;
			break;
		case 5:
			paramFloat = paramDisplayMetrics.xdpi * paramFloat * 0.03937008F;
		}
		return paramFloat;
	}

	public static float dipToPx(Context paramContext, float paramFloat)
	{
		return convertDimension(1, paramFloat, DeviceUtil.getDisplayMetrics(paramContext));
	}
}

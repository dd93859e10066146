/*
 * A custom view that draws a filled circle with a 90 dp radius in the current color. setColorDraw
 * maps a score to a color and requests a redraw.
 */
package com.mb.safetool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mb.util.DensityUtil;

/**
 * 
 * 在圆形内圈绘制圆形
 * 
 */
public class DrawCircleView extends View {

	public int baseSize = 192;
	public int offset = 174;
	public int color = Color.rgb(40, 171, 253);// 默认颜色
	private Canvas cachedCanvas;
	private Paint paint = new Paint();
	private Context context;

	public DrawCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		cachedCanvas = canvas;
		paint.setColor(color);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		ViewGroup group = (ViewGroup) this.getParent();
		int x = width / 2;
		int y = group.getHeight() / 2;
		// x is half the display width and y is half the parent's height, but both are drawn in
		// this view's own coordinates. The circle is therefore centred only when the view matches
		// the display width and the parent's height.
		canvas.drawCircle(x, y, DensityUtil.dipToPx(context, (float) 90), paint);// 画圆
	}

	/**
	 * A score of 0 keeps the default blue. 70 to 79 gives amber, 80 and above gives red, and every
	 * other value below 70, negatives included, gives green. For example, 89 gives red and 45
	 * gives green.
	 */
	public void setColorDraw(int score) {
		if (score == 0) {
			this.color = Color.rgb(40, 171, 253);
		} else if (score >= 70 && score < 80) {
			this.color = Color.rgb(233, 177, 92);
		} else if (score >= 80) {
			this.color = Color.rgb(251, 21, 19);
		} else if (score < 70) {
			this.color = Color.rgb(0, 205, 0);
		}

		// invalidate schedules onDraw, which sets the paint from color again before drawing.
		paint.setColor(this.color);
		invalidate();
	}
}

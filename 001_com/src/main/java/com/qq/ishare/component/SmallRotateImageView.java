/*
 * Draws a bitmap, scaled to a given target size, inside a white frame with a gray one-pixel border
 * and a 3-pixel margin, with the whole frame turned by a rotation in degrees. The setters store
 * the bitmap and size, derive a horizontal shift and extra height from the sine of the rotation,
 * and prepare the frame rectangle and scaling matrix. onDraw and onMeasure only read those fields.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qq.ishare.utility.Log;

public class SmallRotateImageView extends View
{
	private final int offset = 3;
	private Matrix matrix = null;
	private Bitmap bitmap = null;
	private Paint paint = null;
	private int bitmapWidth = 0;
	private int bitmapHeight = 0;
	private RectF rect = new RectF();
	private int rotation = 0;
	private double offsetX = 0;
	private double offsetY = 0;
	public SmallRotateImageView(Context context)
	{
		super(context);
		init(context);
	}

	public SmallRotateImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		setBackgroundColor(0x00000000);
		matrix = new Matrix();
		paint = new Paint();
	}

	public void setBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight)
	{
		this.bitmap = bitmap;
		this.bitmapWidth = bitmapWidth;
		this.bitmapHeight = bitmapHeight;
		// Uses the rotation already stored; at the default of 0 both offsets come out as 1. With
		// 10 degrees and a 100x80 target, sin ≈ 0.174, giving offsetX ≈ 83·0.174+1 ≈ 15.4 and
		// offsetY ≈ 103·0.174+1 ≈ 18.9.
		double squareRoot = Math.sin(Math.toRadians(rotation));
		offsetX = this.bitmapHeight + offset;
		offsetX = offsetX * squareRoot;
		offsetY = this.bitmapWidth + offset;
		offsetY = offsetY * squareRoot;
		offsetX = offsetX + 1;
		offsetY = offsetY + 1;
		rect.left = 0;
		// The frame is the target size plus the margin on each side, so a 100x80 target gives a
		// 106x86 frame.
		rect.right = this.bitmapWidth + 2 * offset;
		rect.top = 0;
		rect.bottom = this.bitmapHeight + 2 * offset;
		if (this.bitmap != null)
		{
			// FILL stretches the bitmap's own pixel size onto the target size, so its aspect ratio
			// is not kept.
			matrix.setRectToRect(new RectF(0, 0, this.bitmap.getWidth(), this
					.bitmap.getHeight()), new RectF(0, 0, this.bitmapWidth,
					this.bitmapHeight), Matrix.ScaleToFit.FILL);
		}
		invalidate();
	}

	public void setBitmapWithRotation(Bitmap bitmap, int bitmapWidth,
			int bitmapHeight, int rotation)
	{
		this.bitmap = bitmap;
		if (this.bitmap != null)
			Log.logDebug("RotateImageView",
					"Bitmap size is " + this.bitmap.getHeight() + ":"
							+ this.bitmap.getWidth());
		this.rotation = rotation;
		this.bitmapWidth = bitmapWidth;
		this.bitmapHeight = bitmapHeight;
		double squareRoot = Math.sin(Math.toRadians(this.rotation));
		offsetX = this.bitmapHeight + offset;
		offsetX = offsetX * squareRoot;
		offsetY = this.bitmapWidth + offset;
		offsetY = offsetY * squareRoot;
		offsetX = offsetX + 1;
		offsetY = offsetY + 1;
		rect.left = 0;
		rect.right = this.bitmapWidth + 2 * offset;
		rect.top = 0;
		rect.bottom = this.bitmapHeight + 2 * offset;
		if (this.bitmap != null)
		{
			matrix.setRectToRect(new RectF(0, 0, this.bitmap.getWidth(), this
					.bitmap.getHeight()), new RectF(0, 0, this.bitmapWidth,
					this.bitmapHeight), Matrix.ScaleToFit.FILL);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.save();
		// Rotating about the top-left corner swings the frame's lower-left corner to the left.
		// Shifting right first by offsetX keeps it inside the view.
		canvas.translate((float) offsetX, 0);
		canvas.rotate(rotation);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFFFFFFF);
		canvas.drawRect(rect, paint);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(0xffa6a6a6);
		canvas.drawRect(rect, paint);
		canvas.translate((float) offset, (float) offset);
		if (bitmap != null)
			canvas.drawBitmap(bitmap, matrix, paint);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The incoming measure specs are ignored. At rotation 0, a 100x80 target measures 1+6+100
		// = 107 wide and 80+6+1 = 87 high.
		int left = (int) (offsetX + 2 * offset + bitmapWidth);
		int top = (int) (bitmapHeight + 2 * offset + offsetY);
		setMeasuredDimension(left, top);
	}
}

/*
 * Draws a bitmap on a white card with a grey one-pixel outline, rotated by a given angle, and
 * sizes the view to make room for the rotation. setRotatedBitmap must be called first. It stores
 * the bitmap, the target size and the angle, derives the offsets used by both onMeasure and
 * onDraw, and builds the matrix that scales the bitmap. It neither requests layout nor
 * invalidates, so a caller changing the image must trigger a new measure and draw.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qq.ishare.utility.Log;

public class RotateImageView extends View
{
	private final int borderPadding = 6;
	private Matrix drawMatrix = null;
	private Bitmap bitmap = null;
	private Paint paint = null;
	private int imageWidth = 0;
	private int imageHeight = 0;
	private RectF bounds = new RectF();
	private int rotation = 0;
	private double offsetX = 0;
	private double offsetY = 0;
	
	public RotateImageView(Context context)
	{
		super(context);

		this.initPaint(context);
	}

	public RotateImageView( Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.initPaint(context);
	}

	private void initPaint( Context ctx)
	{
		this.setBackgroundColor(Color.TRANSPARENT);

		this.drawMatrix = new Matrix();
		this.paint = new Paint();
	}

	public void setRotatedBitmap( Bitmap image, int width, int height, int rotation)
	{
		this.bitmap = image;

        if (null != this.bitmap) {
            Log.logVerbose("RotateImageView", "Bitmap size is " + this.bitmap.getHeight() + ":"
                    + this.bitmap.getWidth());
        }

		this.rotation = rotation;
		this.imageWidth = width;
		this.imageHeight = height;

		// theta holds the sine, not the angle. Example: for rotation 10, sin is about 0.1736, and
		// with imageHeight 100, offsetX = 106 * 0.1736 + 1, about 19.4. Negative angles give
		// negative offsets.
		double theta = Math.sin( Math.toRadians(this.rotation));
		this.offsetX = ( this.imageHeight + borderPadding)*theta;
		this.offsetY = ( this.imageWidth + borderPadding)*theta;

		this.offsetX += 1; //pixels
		this.offsetY += 1; //pixels

		this.bounds.left = 0;
		this.bounds.right = this.imageWidth + 2*borderPadding;
		this.bounds.top = 0;
		// The frame's bottom is taken from imageHeight, giving a frame of imageWidth + 12 by
		// imageHeight + 12.
		this.bounds.bottom = this.imageHeight + 2*borderPadding;

		if( this.bitmap != null) {
			// FILL scales each axis on its own, so the bitmap is stretched to exactly imageWidth
			// by imageHeight. A null bitmap keeps the previous matrix.
			this.drawMatrix.setRectToRect( new RectF(0,0,this.bitmap.getWidth(),this.bitmap.getHeight()),
					new RectF(0,0,this.imageWidth,this.imageHeight), Matrix.ScaleToFit.FILL);
		}
	}
	
	@Override
	protected void onDraw( Canvas canvas)
	{
		super.onDraw(canvas);
		
		canvas.save();

		// Canvas rotation with positive degrees turns clockwise about the origin, which swings the
		// card's lower-left part to the left. Shifting right by offsetX, which grows with the sine
		// of the angle, keeps that part inside the view.
		canvas.translate((float)this.offsetX, 0);
		canvas.rotate((float)this.rotation);
		
		// The same paint first fills the card white, then strokes the same rectangle grey as an
		// outline.
		this.paint.setAntiAlias(true);
		this.paint.setStyle( Paint.Style.FILL);
		this.paint.setColor( Color.WHITE);
		canvas.drawRect( this.bounds, this.paint);
		
		this.paint.setAntiAlias(true);
		this.paint.setStyle( Paint.Style.STROKE);
		this.paint.setStrokeWidth(1);
		int color = 0xffa6a6a6;
		this.paint.setColor(color);
		canvas.drawRect( this.bounds, this.paint);
		

		// Insets the bitmap by borderPadding inside the rotated card, leaving 6 px of white on
		// each side of a card that is 12 px larger than the image.
		canvas.translate((float)borderPadding, (float)borderPadding);
		if( this.bitmap != null) {
			canvas.drawBitmap( this.bitmap, this.drawMatrix, this.paint);
		}

		canvas.restore();
	}
	
	@Override
	protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Ignores the measure specs. Example: width 200, height 100 and rotation 10 give offsetX
		// about 19.4 and offsetY = 206 * 0.1736 + 1, about 36.8, so the view measures (int)231.4 =
		// 231 by (int)148.8 = 148.
		this.setMeasuredDimension( (int)(offsetX+2*borderPadding+imageWidth),
				(int)(imageHeight+2*borderPadding+this.offsetY));
	}
}

/*
 * Builds a group icon out of four image slots that are inflated from a layout resource. Each slot
 * is looked up once in the constructor and kept in a field. Callers size the four slot containers
 * with setLogoSize, fill slots through the per-slot bitmap setters, and empty them all with
 * clearLogos. The getters hand out the ImageViews themselves. clearLogos sets each slot to GONE,
 * and the bitmap setters never change visibility, so after a clear a caller must make a slot
 * visible again through its getter.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.ishare.R;

//该组件组成圈子的图标
public class GroupLogoButton extends RelativeLayout {
	/**
	 * Each slot field stays null if the inflated layout lacks its id; the clear and set methods
	 * check for null, but the getters return the field as it is.
	 */
	private ImageView firstLogo = null;
	private ImageView secondLogo = null;
	private ImageView thirdLogo = null;
	private ImageView fourthLogo = null;

	public GroupLogoButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.logo_layout, this);

		firstLogo = (ImageView) findViewById(R.id.ImageView_firstlogo);
		secondLogo = (ImageView) findViewById(R.id.ImageView_secondlogo);
		thirdLogo = (ImageView) findViewById(R.id.ImageView_thirdlogo);
		fourthLogo = (ImageView) findViewById(R.id.ImageView_fourthlogo);
	}

	/**
	 * Only width and height of the view's existing params are overwritten; the cast means the
	 * view's params must be RelativeLayout params, else a ClassCastException is thrown.
	 */
	private void setViewSize(View view, int width, int height) {

		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		param.width = width;
		param.height = height;

		view.setLayoutParams(param);
	}

	public void clearLogos() {

		if (firstLogo != null) {
			firstLogo.setVisibility(View.GONE);
			// Removing the bitmap as well as hiding the slot drops the view's reference to the
			// image.
			firstLogo.setImageBitmap(null);
		}

		if (secondLogo != null) {
			secondLogo.setVisibility(View.GONE);
			secondLogo.setImageBitmap(null);
		}

		if (thirdLogo != null) {
			thirdLogo.setVisibility(View.GONE);
			thirdLogo.setImageBitmap(null);
		}

		if (fourthLogo != null) {
			fourthLogo.setVisibility(View.GONE);
			fourthLogo.setImageBitmap(null);
		}

	}

	public void setLogoSize(int width, int heigth) {

		// each logo takes half of the size left after an 8 px blank
		int beB_width = (width - 8) / 2;
		// Integer division truncates, so a height of 101 gives (101 - 8) / 2 = 46, the same as a
		// height of 100.
		int beB_heigth = (heigth - 8) / 2;

		// Sizes go to these container layouts, looked up again on each call, not to the ImageView
		// fields.
		View first = findViewById(R.id.layout_firstlogo);
		View second = findViewById(R.id.layoout_secondlogo);
		View third = findViewById(R.id.layout_thirdlogo);
		View fouth = findViewById(R.id.layout_fourthlogo);

		setViewSize(first, beB_width, beB_heigth);
		setViewSize(second, beB_width, beB_heigth);
		setViewSize(third, beB_width, beB_heigth);
		setViewSize(fouth, beB_width, beB_heigth);
	}

	public void setFirstBitmap(Bitmap bitmap) {
		if (firstLogo != null) {
			firstLogo.setImageBitmap(bitmap);
		}
	}

	public ImageView getFirstLogo() {
		return firstLogo;
	}

	public void setSecondBitmap(Bitmap bitmap) {
		if (secondLogo != null) {
			secondLogo.setImageBitmap(bitmap);
		}
	}

	public ImageView getSecondLogo() {
		return secondLogo;
	}

	public void setThirdBitmap(Bitmap bitmap) {
		if (thirdLogo != null) {
			thirdLogo.setImageBitmap(bitmap);
		}
	}

	public ImageView getThirdLogo() {
		return thirdLogo;
	}

	public void setFourthBitmap(Bitmap bitmap) {
		if (fourthLogo != null) {
			fourthLogo.setImageBitmap(bitmap);
		}
	}

	public ImageView getFourthLogo() {
		return fourthLogo;
	}

}

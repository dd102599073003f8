/*
 * A title bar inflated from a layout, with a title text, an optional icon, and optional left and
 * right image buttons, each paired with a divider. Passing 0 or null hides a part with GONE; any
 * other value shows it. After the title or a button changes, if either side button is visible, the
 * title's maximum width is narrowed to the screen width minus room for the buttons.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.PhoneUtil;

public class TitleButton extends RelativeLayout
{
	private TextView titleText = null;
	private ImageView icon = null;
	private Context context = null;
	private ImageButton leftButton = null;
	private ImageButton rightButton = null;
	private ImageView leftDivider = null;
	private ImageView rightDivider = null;

	public TitleButton(Context context)
	{
		super(context);
		initViews(context);
	}

	public TitleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
		// Attributes are read by index: 0 is the title string, 1 the icon, 2 the left button and 3
		// the right button. An id of 0 means the attribute is absent, and that part keeps its
		// layout state.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.TitleButton);
		if (ta != null)
		{
			try
			{
				int str = ta.getResourceId(0, 0);
				int rb = ta.getResourceId(2, 0);
				int lb = ta.getResourceId(3, 0);
				int rb2 = ta.getResourceId(1, 0);
				if (rb2 != 0)
					setIconResource(rb2);
				if (rb != 0)
					setLeftButtonResource(rb);
				if (lb != 0)
					setRightButtonResource(lb);
				if (str != 0)
					setTitleText(context.getResources().getString(str));
			}
			catch (Exception e)
			{
				// Any failure, such as a missing string resource, is logged, and the remaining
				// attributes are skipped.
				Log.logDebug("TitleButton", e.getMessage());
			}
		}
		// Placed outside the try so the array is recycled even when reading failed.
		if (ta != null)
			ta.recycle();
	}

	/**
	 * Inflates the layout into this view and caches its parts for the setters. findViewById gives
	 * null for an id the layout lacks, and most setters check their reference before use.
	 */
	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.titlebutton, this);
		titleText = (TextView) findViewById(R.id.title);
		icon = (ImageView) findViewById(R.id.title_bar_icon);
		leftButton = (ImageButton) findViewById(R.id.title_bar_left_menu);
		rightButton = (ImageButton) findViewById(R.id.title_bar_right_menu);
		leftDivider = (ImageView) findViewById(R.id.left_divider);
		rightDivider = (ImageView) findViewById(R.id.right_divider);
		this.context = context;
	}

	public void resetRightButtonBackground()
	{
		if (rightButton != null)
			rightButton.setBackgroundResource(R.drawable.title_button_bg1);
	}

	/**
	 * A resource id of 0 hides the icon instead of loading an image.
	 */
	public void setIconResource(int resId)
	{
		if (icon != null)
		{
			if (resId == 0)
				icon.setVisibility(View.GONE);
			else
			{
				icon.setVisibility(View.VISIBLE);
				icon.setImageResource(resId);
			}
		}
	}

	public void setIconBitmap(Bitmap bm)
	{
		if (icon != null)
		{
			if (bm == null)
				icon.setVisibility(View.GONE);
			else
			{
				icon.setVisibility(View.VISIBLE);
				icon.setImageBitmap(bm);
			}
		}
	}

	public void setLeftButtonClickListener(OnClickListener lsn)
	{
		if (leftButton != null)
			leftButton.setOnClickListener(lsn);
	}

	/**
	 * A null text leaves the title unchanged. With a side button visible, the max width is the
	 * screen width minus twice (title bar height − 5): a 48-pixel bar on a 720-pixel screen gives
	 * 720 − 86 = 634.
	 */
	public void setTitleText(String text)
	{
		if (titleText != null && text != null)
		{
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(text);
			if ((leftButton.getVisibility() == View.VISIBLE)
					|| (rightButton.getVisibility() == View.VISIBLE))
			{
				int padding = (getResources().getDimensionPixelSize(
						R.dimen.title_bar_height) - 5) * 2;
				int maxWidth = PhoneUtil.getScreenWidth(context) - padding;
				titleText.setMaxWidth(maxWidth);
			}
		}
	}

	public void setRightButtonClickable(boolean flag)
	{
		if (rightButton != null)
			rightButton.setClickable(flag);
	}

	/**
	 * Swaps in the focused background; resetRightButtonBackground puts the normal one back.
	 */
	public void highlightRightButton()
	{
		if (rightButton != null)
			rightButton
					.setBackgroundResource(R.drawable.title_button_bg1_focused);
	}

	/**
	 * An id of 0 hides the left button together with its divider. The title width is then narrowed
	 * as in setTitleText.
	 */
	public void setLeftButtonResource(int resId)
	{
		if (leftButton != null)
		{
			if (resId == 0)
			{
				leftDivider.setVisibility(View.GONE);
				leftButton.setVisibility(View.GONE);
			}
			else
			{
				leftDivider.setVisibility(View.VISIBLE);
				leftButton.setVisibility(View.VISIBLE);
				leftButton.setImageResource(resId);
			}
			if (titleText != null
					&& ((leftButton.getVisibility() == View.VISIBLE) || (rightButton
							.getVisibility() == View.VISIBLE)))
			{
				int padding = (getResources().getDimensionPixelSize(
						R.dimen.title_bar_height) - 5) * 2;
				int maxWidth = PhoneUtil.getScreenWidth(context) - padding;
				titleText.setMaxWidth(maxWidth);
			}
		}
	}

	public void setRightButtonClickListener(OnClickListener listener)
	{
		if (rightButton != null)
			rightButton.setOnClickListener(listener);
	}

	public View getRightButton()
	{
		return rightButton;
	}

	/**
	 * Mirrors setLeftButtonResource for the right button and its divider.
	 */
	public void setRightButtonResource(int resId)
	{
		if (rightButton != null)
		{
			if (resId == 0)
			{
				rightDivider.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
			}
			else
			{
				rightDivider.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setImageResource(resId);
			}
		}
		if (titleText != null
				&& ((leftButton.getVisibility() == View.VISIBLE) || (rightButton
						.getVisibility() == View.VISIBLE)))
		{
			int padding = (getResources().getDimensionPixelSize(
					R.dimen.title_bar_height) - 5) * 2;
			int maxWidth = PhoneUtil.getScreenWidth(context) - padding;
			titleText.setMaxWidth(maxWidth);
		}
	}
}

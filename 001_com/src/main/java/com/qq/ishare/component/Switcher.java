/*
 * An ImageView used as an on/off switch. setChecked stores the state, shows the on or off drawable
 * and reports the new state to the change listener, if one is set. Clicks go to a
 * SwitcherClickListener bound in init.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qq.ishare.R;

public class Switcher extends ImageView
{
	private OnChangeListener changeListener = null;
	private final int checkedResId = R.drawable.switcher_on;
	private final int uncheckedResId = R.drawable.switcher_off;
	boolean checked = false;

	public Switcher(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public void setOnChangeListener(OnChangeListener listener)
	{
		this.changeListener = listener;
	}

	/**
	 * The listener is notified on every call, even when the state does not change.
	 */
	public void setChecked(boolean checked)
	{
		this.checked = checked;
		if (this.checked)
			setImageResource(checkedResId);
		else
			setImageResource(uncheckedResId);
		if (changeListener != null)
			changeListener.onChanged(this.checked);
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void init()
	{
		setScaleType(ScaleType.FIT_XY);
		setOnClickListener(new SwitcherClickListener(this));
	}

	public interface OnChangeListener
	{
		public void onChanged(boolean checked);
	}
}

/*
 * Text view that always reports itself as focused, so any TextView behaviour that checks isFocused
 * acts as if the view had focus.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipseTextView extends TextView {
	public EllipseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}

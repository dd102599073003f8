/*
 * Resolves images in Html text by parsing the source string as a drawable resource id and setting
 * the drawable's bounds to its intrinsic size. A source that is not numeric throws
 * NumberFormatException.
 */
package com.qq.ishare.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

class FeedDetailImageGetter implements Html.ImageGetter {

	final FeedDetailActivity activity;
	
	FeedDetailImageGetter(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public Drawable getDrawable(String source) {
		Drawable d = activity.getResources().getDrawable(Integer.parseInt(source));
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}

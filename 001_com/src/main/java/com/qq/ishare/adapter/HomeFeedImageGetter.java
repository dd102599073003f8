/*
 * Resolves images embedded in HTML text for the home feed by treating each image source as a
 * drawable resource id.
 */
package com.qq.ishare.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

class HomeFeedImageGetter implements Html.ImageGetter {
    final HomeFeedAdapter adapter;

    HomeFeedImageGetter(HomeFeedAdapter aAdapter) {
        super();
        adapter = aAdapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The source must be a decimal integer string or parseInt throws NumberFormatException.
        // Bounds are set to the intrinsic size because a drawable without bounds would have zero
        // size.
        Drawable mImageDrawable = adapter.context.getResources().getDrawable(
                Integer.parseInt(source));
        mImageDrawable.setBounds(0, 0, mImageDrawable.getIntrinsicWidth(),
                mImageDrawable.getIntrinsicHeight());
        return mImageDrawable;
    }
}

/*
 * Wraps one filter tool; returning the very same bitmap when the tool is null lets FilterHandler
 * tell an unfiltered result from a new one, so it does not recycle the source.
 */
package com.qq.ishare.photoeditor.action;

import android.graphics.Bitmap;

import com.micro.filter.BaseFilterTool;

/**
 * One filter effect, done by its filter tool.
 */
public class EffectFilter {

	private final BaseFilterTool tool;

	public EffectFilter(BaseFilterTool tool) {
		this.tool = tool;
	}

	/** Returns the filtered copy of the bitmap, or the bitmap itself when there is no tool. */
	public Bitmap apply(Bitmap src) {
		return tool == null ? src : tool.apply(src);
	}
}

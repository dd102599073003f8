/*
 * Holds a private copy of the loaded photo and shows it, or a filtered version of it, in the
 * ZoomView. show recycles the previously shown bitmap unless it is the source or the one now being
 * shown.
 */
package com.qq.ishare.photoeditor;

import android.graphics.Bitmap;

import com.qq.ishare.photoeditor.action.EffectFilter;
import com.qq.ishare.photoeditor.action.ZoomView;

/**
 * Keeps the loaded photo and shows it in the editor's view, filtered by the current effect.
 */
public class FilterHandler {

	private final ZoomView view;
	private Bitmap source;
	private Bitmap filtered;

	public FilterHandler(ZoomView view) {
		this.view = view;
	}

	/** Keeps a copy, so the caller may recycle the bitmap once done is called. */
	public void loadBitmap(Bitmap bitmap, OnDoneCallback done) {
		// source is replaced before show, so on a reload show can recycle the previous source when
		// it was the bitmap on screen.
		source = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		show(source);
		if (done != null)
			done.onDone();
	}

	public void setEffectFilter(EffectFilter effectFilter, OnDoneCallback done) {
		// Before any load nothing is shown, yet done is still called.
		if (source != null) {
			show(effectFilter.apply(source));
		}
		if (done != null)
			done.onDone();
	}

	private void show(Bitmap bitmap) {
		view.setBitmap(bitmap);
		// Example: loading S shows S; a filter gives B and S is kept; the next filter gives C and
		// B is recycled; a null tool returns S itself, which recycles C and shows S.
		if (filtered != null && filtered != source && filtered != bitmap)
			filtered.recycle();
		filtered = bitmap;
	}
}

/*
 * Forwards grid scroll events to the adapter, and passes scroll-state changes along with the
 * loadOnScroll flag that GridTouchListener sets. Events that arrive before the adapter exists are
 * dropped.
 */
package com.qq.ishare.gallery;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {

	GridScrollListener(IShareGalleryGridActivity ishareGalleryGrid) {
		activity = ishareGalleryGrid;
	}

	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		if (activity.adapter != null)
			activity.adapter.onScroll(abslistview, i, j, k);
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
		if (activity.adapter != null)
			activity.adapter.onScrollStateChanged(abslistview, i, activity.loadOnScroll);
	}

	final IShareGalleryGridActivity activity;
}

/*
 * Tapping any photo in the browser's list closes the browser; the position and id of the tapped
 * item are ignored.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.AdapterView;

class PhotoBrowserItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoBrowserActivity activity;

	PhotoBrowserItemClickListener(PhotoBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
		activity.finish();
	}
}

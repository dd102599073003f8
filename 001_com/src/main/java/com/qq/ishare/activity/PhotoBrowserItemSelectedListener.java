/*
 * Selection handler for the photo browser's gallery; what a new selection does depends on
 * browseMode.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qq.ishare.utility.Log;

class PhotoBrowserItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final PhotoBrowserActivity activity;

	PhotoBrowserItemSelectedListener(PhotoBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Log.logDebug("PhotoBrowser", "setOnItemSelectedListener onItemSelected-arg2 = "
						+ position);
		// In browseMode 0 any selection closes the browser; in every other mode the selected
		// position becomes currentIndex, which the save button reads.
		if (activity.browseMode == 0)
			activity.finish();
		else
			activity.currentIndex = position;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		Log.logDebug("PhotoBrowser", "setOnItemSelectedListener onNothingSelected");
	}
}

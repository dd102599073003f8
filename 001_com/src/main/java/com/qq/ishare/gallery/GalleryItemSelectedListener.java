/*
 * Keeps the gallery activity's currentIndex equal to the position of the selected item; clearing
 * the selection leaves the last index unchanged.
 */
package com.qq.ishare.gallery;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    GalleryItemSelectedListener(GalleryActivity gallery) {
        activity = gallery;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        activity.currentIndex = i;
    }

    public void onNothingSelected(AdapterView adapterview) {
    }

    final GalleryActivity activity;
}

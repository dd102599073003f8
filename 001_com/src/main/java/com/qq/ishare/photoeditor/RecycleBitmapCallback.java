/*
 * Runs after the filter handler loads a screennail: selects the editor's current filter on the
 * bar, hides progress, then recycles the bitmap, which cannot be drawn afterward.
 */
package com.qq.ishare.photoeditor;

import android.graphics.Bitmap;

class RecycleBitmapCallback implements OnDoneCallback {
  final ScreennailLoadCallback loadCallback;
  final Bitmap bitmap;
  
  RecycleBitmapCallback(ScreennailLoadCallback loadCallback, Bitmap bitmap) {
    this.loadCallback = loadCallback;
    this.bitmap = bitmap;
  }
  
  @Override
  public void onDone() {
    this.loadCallback.editor.filterBar.selectFilter(this.loadCallback.editor.filterName);
    this.loadCallback.editor.hideProgress();
    this.bitmap.recycle();
  }
}

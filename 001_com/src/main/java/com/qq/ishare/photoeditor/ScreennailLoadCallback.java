/*
 * Handles a loaded screennail. A null bitmap clears the pending-save flag, re-enables controls and
 * hides progress; otherwise the filter handler loads it.
 */
package com.qq.ishare.photoeditor;

import android.graphics.Bitmap;

class ScreennailLoadCallback implements LoadScreennailTask.Callback {
  final PhotoEditor editor;
  
  ScreennailLoadCallback(PhotoEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void onScreennailLoaded(Bitmap bitmap) {
    if (bitmap == null) {
      this.editor.hasPendingSave = false;
      this.editor.controlBar.setControlsEnabled(true);
      this.editor.hideProgress();
      return;
    }
    this.editor.filterHandler.loadBitmap(bitmap, new RecycleBitmapCallback(this, bitmap));
    // ApplyFilterTask reads this flag to choose between binding the filter bar and cancelling.
    this.editor.hasPendingSave = true;
  }
}

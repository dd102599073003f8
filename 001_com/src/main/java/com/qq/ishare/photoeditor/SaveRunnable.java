/*
 * When the editor has an input URI, renders the zoom view into a 640 x 960 bitmap and passes it to
 * SaveBitmapTask with a SaveCallback, which finishes the editor once the bitmap is saved. Without
 * an input URI, nothing is saved.
 */
package com.qq.ishare.photoeditor;

import android.graphics.Bitmap;

import com.qq.ishare.IShareApplication;

class SaveRunnable implements Runnable {
  final PhotoEditor editor;
  
  SaveRunnable(PhotoEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void run() {
    if (this.editor.inputUri != null) {
      SaveCallback saveCallback = new SaveCallback(this);
      // Crop mode uses the same output size and callback as the other branch.
      if (this.editor.cropMode) {
        new SaveBitmapTask(IShareApplication.getInstance().getApplicationContext(), saveCallback).execute(new Bitmap[] { this.editor.zoomView.renderToBitmap(640, 960) });
        return;
      }
      new SaveBitmapTask(IShareApplication.getInstance().getApplicationContext(), saveCallback).execute(new Bitmap[] { this.editor.zoomView.renderToBitmap(640, 960) });
    }
  }
}

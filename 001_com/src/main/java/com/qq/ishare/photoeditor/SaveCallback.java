/*
 * Once SaveBitmapTask reports the saved URI, records it, sets result code -1 with the editor's
 * result intent and animates the editor out.
 */
package com.qq.ishare.photoeditor;

import android.net.Uri;

class SaveCallback implements SaveBitmapTask.ICallback {
  final SaveRunnable saveRunnable;
  
  SaveCallback(SaveRunnable saveRunnable) {
    this.saveRunnable = saveRunnable;
  }
  
  @Override
  public void onSaved(Uri uri) {
    // Progress and the toast are dismissed here only when the editor has no input URI.
    if (this.saveRunnable.editor.inputUri == null) {
      this.saveRunnable.editor.hideProgress();
      if (this.saveRunnable.editor.toast != null)
        this.saveRunnable.editor.toast.cancel();
    }
    this.saveRunnable.editor.putImageList(uri);
    this.saveRunnable.editor.setResult(-1, this.saveRunnable.editor.resultIntent);
    this.saveRunnable.editor.finishWithAnimation();
  }
}

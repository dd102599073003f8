/*
 * Ends the editor: with fade-out set and an input URI, records that URI, then hides progress and
 * animates out.
 */
package com.qq.ishare.photoeditor;

class FinishRunnable implements Runnable {
  final PhotoEditor editor;
  
  FinishRunnable(PhotoEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void run() {
    if (this.editor.useFadeOut && this.editor.inputUri != null)
      this.editor.putImageList(this.editor.inputUri);
    this.editor.hideProgress();
    this.editor.finishWithAnimation();
  }
}

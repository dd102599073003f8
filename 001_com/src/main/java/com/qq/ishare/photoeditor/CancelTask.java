/*
 * Cancels editing with result code 0, marks the exit to slide out and resets the filter bar.
 */
package com.qq.ishare.photoeditor;

class CancelTask implements Runnable {
  final PhotoEditor editor;
  
  CancelTask(PhotoEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void run() {
    this.editor.setResult(0);
    this.editor.useSlideOut = true;
    this.editor.resetFilterBar(this.editor.filterBar);
  }
}

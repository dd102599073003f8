/*
 * Turns the editor's scaleLevel 90 degrees further, wrapping at 360 so 270 becomes 0, and rotates
 * the zoom view to it.
 */
package com.qq.ishare.photoeditor;

class RotateTask implements Runnable {
  final PhotoEditor editor;
  
  RotateTask(PhotoEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void run() {
    this.editor.scaleLevel = (this.editor.scaleLevel + 90.0F) % 360.0F;
    this.editor.zoomView.rotateTo(this.editor.scaleLevel);
  }
}

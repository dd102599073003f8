/*
 * When the filter bar reports it is done, the editor's control bar controls are enabled and shown
 * again.
 */
package com.qq.ishare.photoeditor;

class FilterDoneListener implements FilterEffectsBar.OnDoneFilterListener {
  final PhotoEditor editor;
  
  FilterDoneListener(PhotoEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void onDone() {
    this.editor.controlBar.setControlsEnabled(true);
    this.editor.controlBar.setControlsVisible(true);
  }
}

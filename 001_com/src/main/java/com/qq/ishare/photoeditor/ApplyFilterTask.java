/*
 * Runs a filter step: with a save pending, it binds the editor's filter bar callback; otherwise it
 * cancels with result 0, slides out and resets the filter bar.
 */
package com.qq.ishare.photoeditor;

class ApplyFilterTask implements Runnable {
  final PhotoEditor editor;
  
  ApplyFilterTask(PhotoEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void run() {
    if (this.editor.hasPendingSave) {
      PhotoEditor photoEditor = this.editor;
      FilterEffectsBar filterEffectsBar = this.editor.filterBar;
      // bindBarCallback gets the inverse of useFadeOut, so true when fade-out is off.
      boolean withoutFade = !this.editor.useFadeOut;
      photoEditor.bindBarCallback(filterEffectsBar, withoutFade);
      return;
    }
    this.editor.setResult(0);
    this.editor.useSlideOut = true;
    this.editor.resetFilterBar(this.editor.filterBar);
  }
}

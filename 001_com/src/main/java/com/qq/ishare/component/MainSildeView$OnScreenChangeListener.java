package com.qq.ishare.component;

/**
 * MainSildeView.setOnScreenChangeListener passes this straight through to SlideWorkSpace.
 */
public interface MainSildeView$OnScreenChangeListener {
	
	public void onScreenSelected( int screenIndex);
	
	public void onScreenScrolled( boolean showLeft, int offset);
}

/*
 * A three-screen sliding container. A left and a right panel sit under a SlideWorkSpace that holds
 * the center view, and all three fill this layout. Screen index 0 is the left, 1 the center and 2
 * the right. The methods here read or set the workspace's current screen, or pass calls straight
 * through to it. While the workspace scrolls it calls onScroll, which shows the panel on the side
 * being revealed and hides the other, so only one side panel shows under the moving center.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class MainSildeView extends RelativeLayout implements SlideWorkSpace.ScrollingListener {
	private FrameLayout leftPanel;
	private FrameLayout rightPanel;
	private SlideWorkSpace workspace;

	public MainSildeView(Context context, AttributeSet attr) {
		super(context, attr);

		this.initPanels(context);
	}

	private void initPanels(Context context) {
		this.leftPanel = new FrameLayout(context);
		this.rightPanel = new FrameLayout(context);
		this.workspace = new SlideWorkSpace(context);
		this.workspace.setScrollingListener(this);

		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams workSpaceParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		// The left panel keeps SIDE_MARGIN free on its right and the right panel keeps it free on
		// its left, so neither reaches the far edge.
		leftParams.setMargins( 0, 0, SlideWorkSpace.SIDE_MARGIN, 0);
		rightParams.setMargins( SlideWorkSpace.SIDE_MARGIN, 0, 0, 0);

		this.addView(leftPanel, leftParams);
		this.addView(rightPanel, rightParams);
		// Added last so that the workspace is drawn over both panels.
		this.addView(workspace, workSpaceParams);
	}

	public void showRightScreen() {
		this.showRightScreen(false);
	}

	/**
	 * Does nothing when the center is already current; otherwise isAnimation picks scrollToScreen
	 * over setCurrentScreen.
	 */
	public void showRightScreen(boolean isAnimation) {
		if (this.workspace.getCurrentScreen() != 1) {
			if (isAnimation)
				this.workspace.scrollToScreen(1);
			else
				this.workspace.setCurrentScreen(1);
		}
	}

	public void snapToScreen(boolean onlyChildren) {
		this.workspace.snapToScreen(onlyChildren);
	}

	public int getScreenState() {
		return this.workspace.getCurrentScreen();
	}

	public void animateToScreen(boolean toRight) {
		this.workspace.animateToScreen(toRight);
	}

	public void setLeftSlideEnabled(boolean enabled) {
		this.workspace.setLeftSlideEnabled(enabled);
	}

	public void setCenterView(View view) {
		this.workspace.setCenterView(view);
	}

	public void setLeftView(View view) {
		this.leftPanel.removeAllViews();
		this.leftPanel.addView(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	}

	public void setRightView(View view) {
		this.rightPanel.removeAllViews();
		this.rightPanel.addView(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	}

	/**
	 * From center (1) it goes left (0); from right (2) it goes back to center; from left (0) it
	 * does nothing; any other index resets to center. Toggling twice from center therefore ends on
	 * the left screen.
	 */
	public void toggleScreen() {
		int screenIndex = this.workspace.getCurrentScreen();
		
		switch( screenIndex) {
			case 0:
				// From left view
				break;
			case 1:
				// From center view
				this.workspace.setCurrentScreen(0);
				break;
			case 2:
				// From right view
				this.workspace.setCurrentScreen(1);
				break;
			default:
				this.workspace.setCurrentScreen(1);
		}
	}
	
	/**
	 * Steps one screen to the right and stops at 2; an index outside 0 to 2 is ignored.
	 */
	public void moveToNextScreen() {
		int screenIndex = this.workspace.getCurrentScreen();
		switch(screenIndex) {
		case 0:
			this.workspace.setCurrentScreen(1);
			break;
		case 1:
			this.workspace.setCurrentScreen(2);
			break;
		case 2:
			break;
		}
	}
	
	public void setOnScreenChangeListener( MainSildeView.OnScreenChangeListener listener) {
		workspace.setOnScreenChangeListener(listener);
	}
	
	/**
	 * An offset of -1 reveals the left panel and 1 the right; any other offset leaves visibility
	 * unchanged, and index is not used.
	 */
	@Override
	public void onScroll(int index, int offset) {
		if (-1 == offset) {
			this.leftPanel.setVisibility( VISIBLE);
			this.rightPanel.setVisibility( INVISIBLE);
		} else if (1 == offset) {
			this.leftPanel.setVisibility( INVISIBLE);
			this.rightPanel.setVisibility( VISIBLE);
		}
	}
	
	

/**
 * Passed unchanged to the workspace by setOnScreenChangeListener; this class never calls it
 * itself.
 */
public interface OnScreenChangeListener {
	
	public void onScreenSelected( int screenIndex);
	
	public void onScreenScrolled( boolean showLeft, int offset);
}
}

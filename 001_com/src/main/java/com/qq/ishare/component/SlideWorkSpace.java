/*
 * Scrolls its single child sideways between three screens, whose offsets are (screen - 1) times
 * the view width less SIDE_MARGIN. Drags are detected in onInterceptTouchEvent and followed in
 * onTouchEvent; on release, a fling or the nearest screen decides where to settle. scrollToScreen
 * animates through the Scroller and computeScroll, while setCurrentScreen jumps straight there.
 * Every scrollTo tells the scrolling listener which side is showing, and the screen change
 * listener hears when a drag starts and when a screen settles.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The sliding layer of MainSildeView. It holds the centre view and scrolls it sideways over the
 * two panels underneath: screen 0 uncovers the left panel, 1 is the centre, 2 uncovers the right
 * panel. SIDE_MARGIN of the centre view stays visible when a panel is shown.
 */
public class SlideWorkSpace extends ViewGroup {
	/**
	 * Public and mutable, so a change affects every instance at its next layout or scroll.
	 */
	public static int SIDE_MARGIN = 60;

	/** Told which side is being uncovered: offset -1 the left panel, 1 the right one. */
	public interface ScrollingListener {
		void onScroll(int index, int offset);
	}

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private ScrollingListener scrollingListener;
	private MainSildeView.OnScreenChangeListener screenChangeListener;
	/**
	 * Starts at 1, the centre, and every setter keeps it between 0 and 2.
	 */
	private int currentScreen = 1;
	private boolean slideEnabled = true;
	private boolean leftSlideEnabled = true;
	private boolean dragging = false;
	private float lastX;
	private float downX;
	private float downY;
	private int touchSlop;

	public SlideWorkSpace(Context context) {
		super(context);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setScrollingListener(ScrollingListener listener) {
		this.scrollingListener = listener;
	}

	public void setOnScreenChangeListener(MainSildeView.OnScreenChangeListener listener) {
		this.screenChangeListener = listener;
	}

	/** The view shown in the middle; it replaces the previous one. */
	public void setCenterView(View view) {
		// Detaching the view from any former parent first avoids the exception addView throws for
		// a view that already has a parent.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		removeAllViews();
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/** Turns touch sliding on or off; the screen shown stays as it is. */
	public void animateToScreen(boolean enabled) {
		this.slideEnabled = enabled;
	}

	public void setLeftSlideEnabled(boolean enabled) {
		this.leftSlideEnabled = enabled;
	}

	/** Jumps to the screen without animation. */
	public void setCurrentScreen(int screen) {
		scroller.forceFinished(true);
		// Clamped, so for example 5 becomes 2 and -1 becomes 0.
		currentScreen = Math.max(0, Math.min(2, screen));
		scrollTo(screenOffset(currentScreen), 0);
		onScreenSettled();
	}

	/** Scrolls to the screen with animation. */
	public void scrollToScreen(int screen) {
		currentScreen = Math.max(0, Math.min(2, screen));
		int dx = screenOffset(currentScreen) - getScrollX();
		// The duration grows with the distance, 100 ms plus one per pixel, up to 500 ms: a 300 px
		// move takes 400 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(500, Math.abs(dx) + 100));
		invalidate();
	}

	/** Goes to the screen nearest to the present scroll position. */
	public void snapToScreen(boolean animated) {
		int width = slideWidth();
		int screen = 1;
		if (width > 0) {
			// Offsets run from minus to plus the slide width, so rounding and adding 1 gives the
			// screen. With a width of 400, scrollX -250 rounds to -1, which gives screen 0. Before
			// layout the width is 0, which gives screen 1.
			screen = Math.round((float) getScrollX() / width) + 1;
		}
		if (animated) {
			scrollToScreen(screen);
		} else {
			setCurrentScreen(screen);
		}
	}

	private int slideWidth() {
		// Never negative, so a view narrower than SIDE_MARGIN gives 0 and all three screens share
		// offset 0.
		return Math.max(0, getWidth() - SIDE_MARGIN);
	}

	private int screenOffset(int screen) {
		// Screen 0 has a negative offset, which moves the content right to uncover the left panel;
		// a width of 480 gives offsets -420, 0 and 420.
		return (screen - 1) * slideWidth();
	}

	private void onScreenSettled() {
		if (screenChangeListener != null) {
			// The first argument is true only when the left panel is uncovered.
			screenChangeListener.onScreenScrolled(currentScreen == 0, currentScreen);
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
		// At x 0, the centre, the listener is not called, so it hears only while a side is at
		// least partly shown.
		if (scrollingListener != null && x != 0) {
			scrollingListener.onScroll(currentScreen, x < 0 ? -1 : 1);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// The listener is told once the animation ends; until then each frame asks for another
			// redraw.
			if (scroller.isFinished()) {
				onScreenSettled();
			} else {
				postInvalidate();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Children get this view's own measure specs, so the centre view takes the whole
			// space.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, 0, r - l, b - t);
		}
		// During an animation the scroll is left to computeScroll; otherwise layout restores the
		// current screen's offset, for example after the width changes.
		if (scroller.isFinished()) {
			scrollTo(screenOffset(currentScreen), 0);
		}
	}

	/** A touch that starts over the uncovered panel belongs to the panel underneath. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The touch is converted to content coordinates. With scrollX -420 and width 480, a down
		// at x 100 maps to -320 and is refused, while a down at x 450 maps to 30 and is kept.
		float x = ev.getX() + getScrollX();
		if (ev.getAction() == MotionEvent.ACTION_DOWN && scroller.isFinished() && (x < 0 || x >= getWidth())) {
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slideEnabled) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			// A down during an animation is taken at once, so the moving content can be caught.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			// Only a move wider than the touch slop and more horizontal than vertical starts a
			// drag; vertical moves stay with the child.
			if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
				startDrag(ev.getX());
			}
			break;
		default:
			// Up and cancel end any drag, so the child keeps the rest of the gesture.
			dragging = false;
		}
		return dragging;
	}

	private void startDrag(float x) {
		dragging = true;
		lastX = x;
		if (screenChangeListener != null) {
			screenChangeListener.onScreenSelected(currentScreen);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slideEnabled) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops any running animation, so the finger takes over from wherever the content is.
			scroller.forceFinished(true);
			downX = lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				startDrag(ev.getX());
			}
			// A drag is clamped to screens 0 to 2, or 1 to 2 when left sliding is off; moving the
			// finger left by d raises scrollX by d.
			int min = leftSlideEnabled ? screenOffset(0) : screenOffset(1);
			int x = (int) (getScrollX() + lastX - ev.getX());
			lastX = ev.getX();
			scrollTo(Math.max(min, Math.min(screenOffset(2), x)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			int screen = currentScreen;
			// A fling faster than 600 px per second moves one screen: a rightward fling goes
			// toward the left screen and a leftward one toward the right. Slower releases go to
			// the nearest screen.
			if (velocity > 600 && screen > 0) {
				screen--;
			} else if (velocity < -600 && screen < 2) {
				screen++;
			} else if (slideWidth() > 0) {
				screen = Math.round((float) getScrollX() / slideWidth()) + 1;
			}
			// Even a fling cannot settle on the left screen while left sliding is off.
			if (screen == 0 && !leftSlideEnabled) {
				screen = 1;
			}
			scrollToScreen(screen);
			break;
		}
		// Returning true keeps the rest of the gesture coming here while sliding is enabled.
		return true;
	}
}

/*
 * Children are measured with this layout's own specs and placed left to right, and each page sits
 * at a scroll position of index × width. A mostly horizontal drag is taken from the children and
 * then followed by onTouchEvent. On release, a fling faster than 500 px/s moves one page;
 * otherwise the nearest page is chosen. snapToScreen starts a Scroller animation that
 * computeScroll advances each frame, and onMeasure re-applies the current page after a resize.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.qq.ishare.utility.Log;

/**
 * Lays its children side by side and pages between them horizontally,
 * snapping to one child per screen.
 */
public class ViewScrollLayout extends ViewGroup
{

	private VelocityTracker velocityTracker;

	private Scroller scroller;

	private float lastX;

	/**
	 * Set only by the two-argument constructor; with the other constructors it stays 0.
	 */
	private int touchSlop;

	private float lastY;

	/**
	 * Index of the page last snapped to. It changes when a snap animation starts, not when it
	 * ends.
	 */
	private int currentScreen;

	private int homeScreen = 0;

	private OnViewChangeListener viewChangeListener;

	public ViewScrollLayout(Context context)
	{
		super(context);
		Log.logDebug("ViewScrollLayout", "ViewScrollLayout");
		init(context);

	}

	public ViewScrollLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Log.logDebug("ViewScrollLayout", "ViewScrollLayout");
		init(context);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	public ViewScrollLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		Log.logDebug("ViewScrollLayout", "ViewScrollLayout");
		init(context);
	}

	private void init(Context context)
	{
		Log.logDebug("ViewScrollLayout", "init");
		currentScreen = homeScreen;
		scroller = new Scroller(context);

	}

	/**
	 * Refuses a negative delta when already at or left of the first page, and a positive delta
	 * when at or beyond (count − 1) × width. With 3 children 400 wide, a positive delta is refused
	 * once scrollX reaches 800.
	 */
	private boolean canMove(int iIndex)
	{
		Log.logDebug("ViewScrollLayout", "IsCanMove");
		return !(((getScrollX() <= 0) && (iIndex < 0)) || ((getScrollX() >= ((getChildCount() - 1) * getWidth())) && (iIndex > 0)));
	}

	public int getScreenCount()
	{
		return getChildCount();
	}

	/**
	 * Clamps the target into 0..count−1 and animates only if the scroll is not already there, at 2
	 * ms per pixel. At the exact position nothing happens and the listener is not called. For
	 * example, width 400, scrollX 520 and target 1 give dx −120 over 240 ms.
	 */
	public void snapToScreen(int whichScreen)
	{
		Log.logDebug("ViewScrollLayout", "snapToScreen");
		if (whichScreen > (getChildCount() - 1))
			Log.logDebug("ViewScrollLayout", "snapToScreen whichScreen:"
					+ whichScreen);
		whichScreen = (whichScreen > (getChildCount() - 1)) ? (getChildCount() - 1)
				: whichScreen;
		int whichScreen2 = Math.max(0, Math.min(whichScreen,
				getChildCount() - 1));
		Log.logDebug("ViewScrollLayout", "snapToScreen whichScreen2 :"
				+ whichScreen2);
		if (getScrollX() != (whichScreen2 * getWidth()))
		{
			int dx = whichScreen2 * getWidth() - getScrollX();
			scroller.startScroll(getScrollX(), 0, dx, 0,
					Math.abs(dx) * 2);
			currentScreen = whichScreen2;
			invalidate();
			if (viewChangeListener != null)
			{
				viewChangeListener.onViewChanged(currentScreen);
			}
		}
	}

	public void setOnViewChangeListener(
			OnViewChangeListener onViewChangeListener)
	{
		Log.logDebug("ViewScrollLayout", "SetOnViewChangeListener");
		viewChangeListener = onViewChangeListener;
	}

	/**
	 * Rounds to the nearest page by adding half a width before dividing. With width 400, scrollX
	 * 620 gives 820/400 = 2 and 580 gives 1. A width of 0 throws on the integer division.
	 */
	public void snapToDestination()
	{
		Log.logDebug("ViewScrollLayout", "snapToDestination");
		final int screenWidth = getWidth();
		Log.logDebug("ViewScrollLayout", "snapToDestination screenWidth:"
				+ screenWidth);
		int scrollX = getScrollX();

		Log.logDebug("ViewScrollLayout", "snapToDestination getScrollX:"
				+ getScrollX());

		int destScreen = (scrollX + screenWidth / 2) / screenWidth;

		Log.logDebug("ViewScrollLayout", "snapToDestination destScreen:"
				+ destScreen);

		snapToScreen(destScreen);
	}

	@Override
	public void computeScroll()
	{

		// Advances the running animation one step and asks for another frame. It stops once the
		// Scroller finishes at the page.
		if (scroller.computeScrollOffset())
		{
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean intercept = false;
		final int act = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();
		switch (act)
		{
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
			{
				// Requiring xd above touchSlop and more than 1.73 times yd accepts drags within
				// about 30 degrees of horizontal.
				final int xd = (int) Math.abs(x - lastX);
				// lastY is set on ACTION_DOWN, so yd is measured from the touch-down point.
				final int yd = (int) Math.abs(y - lastY);

				// Intercept only a clearly horizontal drag
				intercept = xd > touchSlop && yd * 1.73f < xd;

				break;
			}
		}
		return intercept;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		Log.logDebug("ViewScrollLayout", "onLayout");
		// Page positions of index × width assume every child is visible and as wide as this
		// layout. GONE children take no space here.
		int childLeft = 0;
		final int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE)
			{
				final int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth,
						child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.logDebug("ViewScrollLayout", "onMeasure");
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			final View child = getChildAt(i);
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Keeps the same page in view at the new width without animation; for example, page 2 at
		// width 480 scrolls to 960.
		scrollTo(currentScreen * width, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		Log.logDebug("ViewScrollLayout", "onTouchEvent");
		final int action = event.getAction();
		final float x = event.getX();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				if (velocityTracker == null)
				{
					velocityTracker = VelocityTracker.obtain();
					velocityTracker.addMovement(event);
				}
				// A touch during a snap stops the animation where it is, so the finger takes over
				// from that position.
				if (!scroller.isFinished())
				{
					scroller.abortAnimation();
				}
				lastX = x;
				break;
			case MotionEvent.ACTION_MOVE:
				// Positive when the finger moves left, toward the next page. lastX advances only
				// on an allowed move, so movement refused at an edge keeps building up in the
				// delta.
				int deltaX = (int) (lastX - x);

				if (canMove(deltaX))
				{
					if (velocityTracker != null)
					{
						velocityTracker.addMovement(event);
					}

					lastX = x;
					scrollBy(deltaX, 0);
				}

				// Keep the parent from intercepting while dragging
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_UP:

				int velocityX = 0;

				if (velocityTracker != null)
				{
					velocityTracker.addMovement(event);

					velocityTracker.computeCurrentVelocity(1000);
					velocityX = (int) velocityTracker.getXVelocity();
				}
				// computeCurrentVelocity(1000) gives pixels per second. A finger moving right
				// faster than 500 goes back a page, and moving left faster than 500 goes forward,
				// each only if that page exists.
				if (velocityX > 500 && currentScreen > 0)
				{
					snapToScreen(currentScreen - 1);
				}
				else if (velocityX < -500 && currentScreen < getChildCount() - 1)
				{
					snapToScreen(currentScreen + 1);
				}
				else
				{
					snapToDestination();
				}
				if (velocityTracker != null)
				{
					velocityTracker.recycle();
					velocityTracker = null;
				}
				getParent().requestDisallowInterceptTouchEvent(false);
				break;

		}
		return true;

	}

}

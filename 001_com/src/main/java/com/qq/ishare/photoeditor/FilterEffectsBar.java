/*
 * Builds the filter row from its layout children: initialize gives each child its name, its
 * position and its FilterManager tool, and routes its clicks and filter events here. A click
 * selects that child and gives it the handler. current remembers the selected child so callers can
 * wait for its effect, and onFilterDone is passed on to the done listener.
 */
package com.qq.ishare.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.qq.ishare.photoeditor.action.FilterEffectAction;

/**
 * Row of filter effects (FilterEffectAction children, each tagged with its filter name); a tap
 * applies that filter through the handler.
 */
public class FilterEffectsBar extends LinearLayout implements FilterEffectAction.Listener, View.OnClickListener {

	public interface OnDoneFilterListener {
		void onDone();
	}

	private FilterHandler handler;
	private OnDoneFilterListener doneListener;
	private FilterEffectAction current;

	public FilterEffectsBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(FilterHandler handler, OnDoneFilterListener listener) {
		this.handler = handler;
		this.doneListener = listener;
		// Every child must be a FilterEffectAction with a String tag, or the casts throw; a tag
		// unknown to FilterManager leaves filterTool null.
		for (int i = 0; i < getChildCount(); i++) {
			FilterEffectAction action = (FilterEffectAction) getChildAt(i);
			action.filterName = (String) action.getTag();
			action.filterIndex = i;
			action.filterTool = FilterManager.getFilterTool(action.filterName);
			action.setListener(this);
			action.setOnClickListener(this);
		}
	}

	/**
	 * Must follow initialize, since filterName is null before then. A name that matches no child
	 * deselects all of them and keeps the previous current; with duplicate names, the last match
	 * becomes current.
	 */
	public void selectFilter(String name) {
		for (int i = 0; i < getChildCount(); i++) {
			FilterEffectAction action = (FilterEffectAction) getChildAt(i);
			action.setSelected(action.filterName.equals(name));
			if (action.filterName.equals(name)) {
				current = action;
				action.setHandler(handler);
			}
		}
	}

	/** Runs once the current effect is applied. */
	public void runAfterEffect(Runnable runnable) {
		// With nothing selected yet there is no effect to wait for, so the runnable runs at once
		// on the caller's thread.
		if (current == null)
			runnable.run();
		else
			current.runAfterEffect(runnable);
	}

	@Override
	public void onClick(View v) {
		selectFilter(((FilterEffectAction) v).filterName);
	}

	@Override
	public void onFilterChanged() {
	}

	@Override
	public void onFilterDone() {
		if (doneListener != null)
			doneListener.onDone();
	}
}

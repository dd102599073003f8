/*
 * Applies one filter tool through a FilterHandler and lets later work wait until that effect is
 * done. Setting the handler applies the effect, notifies the listener and reports to
 * FilterManager. Each application stores a DoneFlagCallback; runAfterEffect checks its done flag
 * and otherwise parks the runnable in its callback field.
 */
package com.qq.ishare.photoeditor.action;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.micro.filter.BaseFilterTool;
import com.qq.ishare.R;
import com.qq.ishare.photoeditor.FilterHandler;
import com.qq.ishare.photoeditor.FilterManager;

public class FilterEffectAction extends LinearLayout {

	private FilterHandler handler;
	public String filterName;
	public int filterIndex;
	public BaseFilterTool filterTool;
	/**
	 * Null before any effect and after runNow; otherwise tracks the latest application.
	 */
	private DoneFlagCallback pendingTask;

	Listener listener;

	public FilterEffectAction(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Clears pendingTask first, so later runAfterEffect calls run at once.
	 */
	final void runNow(Runnable runnable) {
		this.pendingTask = null;
		runnable.run();
	}

	private void applyEffect() {
		BaseFilterTool tool = filterTool;
		applyFilter(new EffectFilter(tool), true);
		notifyListener();
		FilterManager.onFilterApplied(tool);
	}

	private void prepareApply() {

	}

	protected void notifyListener() {
		if (this.listener != null) {
			this.listener.onFilterDone();
		}
	}

	public void setHandler(FilterHandler filterHandler) {
		this.handler = filterHandler;
		// filterTool must be set before this call, because applyEffect reads it right away.
		applyEffect();
	}

	protected void applyFilter(EffectFilter effectFilter,
			boolean applyNow) {
		this.pendingTask = new DoneFlagCallback();
		this.handler.setEffectFilter(effectFilter, this.pendingTask);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
		// The layout must contain btn_apply; a null listener removes its click handler.
		findViewById(R.id.btn_apply).setOnClickListener(
				listener == null ? null : new FilterClickListener(this));

	}

	// Runs at once unless an effect is still being applied; then runs once it is done.
	public void runAfterEffect(Runnable runnable) {
		prepareApply();
		if ((this.pendingTask == null) || (this.pendingTask.done))
			runNow(runnable);
		else
			this.pendingTask.callback = new ActionRunnable(this, runnable);
	}

	public Listener getListener() {
		return this.listener;
	}

	public interface Listener {
		public abstract void onFilterChanged();

		public abstract void onFilterDone();
	}
}

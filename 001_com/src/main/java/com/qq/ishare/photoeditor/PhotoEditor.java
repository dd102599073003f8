/*
 * Reads the input path and crop flag from the intent, wires a ZoomView, a FilterHandler and the
 * filter bar, then loads a screen-sized copy of the photo in the background with the controls
 * disabled and a progress dialog showing. Button taps and back run RotateTask, ApplyFilterTask or
 * CancelTask. Leaving goes through the filter bar, so a running effect completes first. The result
 * intent carries the chosen path list, and finishWithAnimation closes with a slide or a fade.
 */
package com.qq.ishare.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.photoeditor.action.ZoomListener;
import com.qq.ishare.photoeditor.action.ZoomState;
import com.qq.ishare.photoeditor.action.ZoomView;

import java.io.File;
import java.util.ArrayList;

/**
 * Edits one photo (extra_input): crop (iscropmode), rotate in quarter turns, apply a filter. Done
 * returns RESULT_OK with the saved photo's path in com.qq.ishare.ui.gallery.imagelist; cancel
 * returns 0.
 */
public class PhotoEditor extends Activity implements View.OnClickListener {

	boolean hasPendingSave;
	boolean useFadeOut;
	boolean useSlideOut;
	boolean cropMode;
	float scaleLevel;
	String filterName = "original";
	FilterEffectsBar filterBar;
	FilterHandler filterHandler;
	ControlBar controlBar;
	ZoomView zoomView;
	Uri inputUri;
	/**
	 * One intent serves the whole activity, so each putImageList call replaces any earlier list
	 * under the same key.
	 */
	Intent resultIntent = new Intent();
	Toast toast;
	private CustomProgressDialog progressDialog;

	/** The row of editor buttons. */
	static class ControlBar {
		final ViewGroup bar;

		ControlBar(ViewGroup bar) {
			this.bar = bar;
		}

		void setControlsEnabled(boolean enabled) {
			for (int i = 0; i < bar.getChildCount(); i++)
				bar.getChildAt(i).setEnabled(enabled);
		}

		void setControlsVisible(boolean visible) {
			// INVISIBLE rather than GONE keeps the bar's space, so the layout does not jump when
			// the bar is shown again.
			bar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_editor);
		String path = getIntent().getStringExtra("com.qq.ishare.photoeditor.extra_input");
		cropMode = getIntent().getBooleanExtra("com.qq.ishare.photoeditor.iscropmode", false);
		// Without the extra, inputUri stays null, and the load task still runs with a null path.
		if (path != null)
			inputUri = Uri.fromFile(new File(path));

		zoomView = (ZoomView) findViewById(R.id.photo_editor_zoom_view);
		zoomView.setCropping(cropMode);
		// The view and the touch listener share this one ZoomState, which starts at zoom 1 with
		// the pan centred.
		ZoomState state = new ZoomState();
		state.setZoom(1f);
		state.setPanX(0.5f);
		state.setPanY(0.5f);
		zoomView.setZoomState(state);
		ZoomListener zoomListener = new ZoomListener();
		zoomListener.setZoomState(state);
		zoomView.setOnTouchListener(zoomListener);

		filterHandler = new FilterHandler(zoomView);
		filterBar = (FilterEffectsBar) findViewById(R.id.photo_editor_filter_bar);
		filterBar.initialize(filterHandler, new FilterDoneListener(this));
		controlBar = new ControlBar((ViewGroup) findViewById(R.id.photo_editor_control_bar));
		findViewById(R.id.photo_editor_cancel).setOnClickListener(this);
		findViewById(R.id.photo_editor_rotate).setOnClickListener(this);
		findViewById(R.id.photo_editor_done).setOnClickListener(this);

		progressDialog = CustomProgressDialog.createFromResource(this, R.string.loading);
		// The controls are disabled before the load starts, so no button works until something
		// enables them again.
		controlBar.setControlsEnabled(false);
		progressDialog.show();
		new LoadScreennailTask(this, new ScreennailLoadCallback(this)).execute(path);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_editor_rotate:
			new RotateTask(this).run();
			break;
		case R.id.photo_editor_done:
			new ApplyFilterTask(this).run();
			break;
		// The cancel button, and any other view that reaches this listener, take the cancel path.
		default:
			new CancelTask(this).run();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back does the same as the cancel button.
		new CancelTask(this).run();
	}

	/** Saves the edited photo (or, with save false, returns the input) once the filter is applied. */
	void bindBarCallback(FilterEffectsBar bar, boolean save) {
		controlBar.setControlsEnabled(false);
		progressDialog.show();
		// The runnable is chosen here, but it runs only after the current effect is applied, or at
		// once when no filter is selected.
		bar.runAfterEffect(save ? new SaveRunnable(this) : new FinishRunnable(this));
	}

	/** Leaves once the filter bar is idle. */
	void resetFilterBar(FilterEffectsBar bar) {
		bar.runAfterEffect(new FinishRunnable(this));
	}

	void putImageList(Uri uri) {
		ArrayList<String> list = new ArrayList<String>();
		// With a null uri the list is empty, but the extra is still put, so a receiver always
		// finds the key.
		if (uri != null)
			list.add(uri.getPath());
		resultIntent.putStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist", list);
	}

	void hideProgress() {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving its activity's window.
		hideProgress();
		super.onDestroy();
	}

	void finishWithAnimation() {
		finish();
		// overridePendingTransition is called right after finish so that it applies to this exit;
		// useSlideOut picks the slide pair, and every other case gets the fade.
		if (useSlideOut)
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
		else
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}

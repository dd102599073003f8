/*
 * Pages through images whose paths arrive in an ImageList under the ImageArray extra, lets the
 * user delete the current one, and returns the deleted paths in the same way. The layout is built
 * in code: a vertical root holds a TitleButton whose right button gets DeleteImageClickListener,
 * and a ViewScrollLayout that takes the rest of the height. loadImages runs LoadImageTask over the
 * paths behind a progress dialog. Each scroll child is treated as an ImageView tagged with its
 * path. A back press or removing the last image returns RESULT_OK with the removed paths.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.component.ViewScrollLayout;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.io.Serializable;

public class ImageFlipActivity extends BaseActivity {

	int pendingCount = 0;
	/**
	 * The application context, used to build the views in code.
	 */
	Context context = null;
	private TitleButton titleButton = null;

	private LinearLayout rootLayout = null;
	private ArrayList<String> imagePaths = null;
	/**
	 * Collects the tag path of each deleted image; finishWithResult returns it.
	 */
	private ArrayList<String> removedPaths = new ArrayList<String>();
	ViewScrollLayout scrollLayout;
	/**
	 * Used both as the child index in scrollLayout and as the index into imagePaths, so the two
	 * must stay in the same order; this file never assigns it after 0.
	 */
	int currentIndex = 0;
	LoadImageTask loadTask;

	private void initView() {
		// A NullPointerException here is only logged, and the remaining setup is skipped.
		try {
			rootLayout = new LinearLayout(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			rootLayout.setLayoutParams(lp);
			rootLayout.setOrientation(LinearLayout.VERTICAL);

			progressDialog = CustomProgressDialog.create(this,
					"正在加载图片...");
			titleButton = new TitleButton(context);
			int titleHeight = (int) getResources().getDimension(R.dimen.titlebar_height);
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, titleHeight);
			titleButton.setLayoutParams(lp);
			titleButton.setRightButtonResource(R.drawable.delete_btn_bg);	
	
			titleButton.setRightButtonClickListener(new DeleteImageClickListener(this));

			scrollLayout = new ViewScrollLayout(context);
			// Zero height with weight 1 lets the scroll area take whatever height the title
			// leaves.
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
			lp.weight = 1;
			scrollLayout.setLayoutParams(lp);
			scrollLayout.setOnViewChangeListener(new ImageFlipPageListener(this));

			rootLayout.addView(titleButton);
			rootLayout.addView(scrollLayout);

		} catch (NullPointerException e) {
			Log.logDebug("ImageFlipActivity", "initView NullPointerException ~");
		}
	}

	private void loadImages(Intent intent) {
		if (intent != null) {
			ImageFlipActivity.ImageList imageArray = (ImageFlipActivity.ImageList) intent
					.getSerializableExtra("ImageArray");
			if (imageArray != null) {
				imagePaths = imageArray.images;

				if (imagePaths != null) {
					updateTitle();
					// Old pages are removed first so that a reload from onNewIntent does not stack
					// onto them.
					scrollLayout.removeAllViews();
					try {
						// The paths are copied into an array because execute takes String varargs.
						String[] result = new String[imagePaths.size()];
						for (int i = 0, len = imagePaths.size(); i < len; i++) {
							result[i] = imagePaths.get(i);
						}
						loadTask = new LoadImageTask(this);
						if (loadTask != null) {
							loadTask.execute(result);
						}

						progressDialog.show();
					} catch (NullPointerException e) {
						Log.logDebug("ImageFlipActivity",
								"initData NullPointerException ~");
					}
				}
			}
		}
	}

	final void updateTitle() {
		// Example: index 0 with five paths shows 1/5.
		titleButton.setTitleText((currentIndex + 1) + "/" + imagePaths.size());
	}

	private void finishWithResult() {
		Intent intent = new Intent();
		ImageFlipActivity.ImageList imageArray = new ImageFlipActivity.ImageList();
		// Sent even when nothing was removed; it is then an empty list.
		imageArray.images = removedPaths;
		scrollLayout.removeAllViews();
		// Nulling it makes onDestroy skip its bitmap-clearing loop.
		scrollLayout = null;
		intent.putExtra("ImageArray", imageArray);
		setResult(RESULT_OK, intent);
		ImageFlipActivity.this.finish();
	}

	final void removeCurrentImage() {
		// Returns at once when no paths are left.
		if (imagePaths.size() == 0) {
			return;
		}

		View v = scrollLayout.getChildAt(currentIndex);
		if (v != null) {
			// Records the path from the view's tag and clears the bitmap so the view no longer
			// holds it.
			removedPaths.add((String)v.getTag());
			Log.logDebug(" dddddd " , "mImageArray.get(mIndex) = " + (String)v.getTag());
			((ImageView) v).setImageBitmap(null);
		}
		scrollLayout.removeViewAt(currentIndex);
		// Snaps to the previous page unless the first page was removed.
		if (currentIndex > 0) {
			scrollLayout.snapToScreen(currentIndex - 1);
		}
		imagePaths.remove(currentIndex);

		updateTitle();
		// Removing the last image closes the screen with the result.
		if (imagePaths.size() == 0) {
			finishWithResult();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back always returns the removed paths with RESULT_OK rather than a cancel.
		finishWithResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		initView();
		loadImages(getIntent());
		
		// The content view is set after loading has started; the progress dialog is already
		// showing by then.
		setContentView(rootLayout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();		
		context = null;
		titleButton = null;
		
		if (scrollLayout != null) {
			for (int i = 0; i < scrollLayout.getChildCount(); i++) {
				// Every child is cast to ImageView, matching the cast in removeCurrentImage.
				ImageView v = (ImageView) scrollLayout.getChildAt(i);
				if (v != null) {
					v.setImageBitmap(null);
				}
			}
			scrollLayout.removeAllViews();
			scrollLayout = null;
		}

		if (imagePaths != null) {
			imagePaths.clear();
		}
		imagePaths = null;
		if (removedPaths != null) {
			removedPaths.clear();
		}
		removedPaths = null;

		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}
		rootLayout = null;
		
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
		
		if(loadTask != null) {
			// cancel(true) also interrupts the task's thread if it is running.
			loadTask.cancel(true);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent replaces the current paths and reloads the pages.
		loadImages(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


/**
 * Serializable holder that lets a path list travel as an intent extra, both into this screen and
 * back out.
 */
public static class ImageList implements Serializable {
	public ArrayList<String> images = null;
}
}

/*
 * Full-screen image viewer that builds a photo list from intent extras and shows it in a MyGallery
 * fed by GalleryAdapter. A progress dialog stays up until the adapter calls dismissProgress.
 * Saving copies the current photo's source file, or else its high or low feed cache file, into the
 * photo directory and asks the media scanner to index the copy. A two-finger pinch in onTouch
 * resizes the selected gallery view from a base size of 480 by 854.
 */
package com.qq.ishare.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.EditPhotoDialog;
import com.qq.ishare.engine.localimage.ILocalImageEngine;
import com.qq.ishare.engine.localimage.LocalImageEngineImpl;
import com.qq.ishare.model.ISharePhotoBrowserInfo;
import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.StringUtil;

import java.util.ArrayList;

public class GalleryActivity extends Activity implements View.OnTouchListener{

	/**
	 * Static, so they hold the display size of the most recently created instance.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private MyGallery gallery = null;
	private ImageView imageView = null;
	private CustomProgressDialog progressDialog = null;
	private ArrayList<ISharePhotoBrowserInfo> photoInfos = null;
	/**
	 * Static, so every instance shares one engine whose cache directory is resolved once, when the
	 * class loads.
	 */
	private static final ILocalImageEngine localEngine = new LocalImageEngineImpl();

	private EditPhotoDialog editDialog = null;
	private Toast toast = null;
	/**
	 * Position that saveCurrentPhoto saves; it starts from the "index" extra, default 0.
	 */
	int currentIndex = 0;
	private String saveDir = "";
	//	touch event
	float lastSpan = 0;
	float currentSpan = 0;
	/**
	 * True from the moment a second finger lands more than 5 px away until a pointer lifts.
	 */
	boolean isOnScale = false;
	float scale = 1;

	/**
	 * Distance between the first two pointers, so the event must carry at least two; e.g. (0,0)
	 * and (30,40) give 50.
	 */
	private float getSpan(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		Intent intent = this.getIntent();
		ArrayList<String> urls = intent.getStringArrayListExtra( "pathes" );
		ArrayList<String> titles = intent.getStringArrayListExtra( "picMd5" );
		long[] uuids = intent.getLongArrayExtra("luuids");
		currentIndex = intent.getIntExtra( "index", 0 );
		// The parameters are declared (titles, urls), so the "pathes" list becomes each info's
		// title and the "picMd5" list its url. saveCurrentPhoto relies on this: it copies from the
		// title as a file path and names the copy by the url.
		initPhotoInfos(urls, titles);
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN );
		setContentView( R.layout.gallery );
		progressDialog = CustomProgressDialog.create(this, "获取图片中...");
		progressDialog.show();
		gallery = ( MyGallery ) findViewById( R.id.gallery );
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setAdapter( new GalleryAdapter( this, photoInfos, uuids) );
		gallery.setSelection( currentIndex );
		gallery.activity = this;
		gallery.setOnItemSelectedListener( new GalleryItemSelectedListener(
				this ) );
		editDialog = new EditPhotoDialog(this);
		imageView = ( ImageView ) findViewById( R.id.imageView );
		imageView.setVisibility(View.GONE);
		Display dis = this.getWindow().getWindowManager().getDefaultDisplay();
		screenWidth = dis.getWidth();
		screenHeight = dis.getHeight();
	}

	private void initPhotoInfos(
			ArrayList<String> titles, ArrayList<String> urls) {
		// Joined to file names with no separator added.
		saveDir = DirectoryUtil.getPhotoDir();
		photoInfos = new ArrayList<ISharePhotoBrowserInfo>();
		photoInfos.clear();
		// Runs over the url list, and missing titles become ""; e.g. 3 urls and 2 titles leave the
		// third title empty.
		for(int i = 0; i < urls.size(); i++ ){
			String url = urls.get(i);
			String title = "";
			if(i < titles.size()){
				title = titles.get(i);
			}
			ISharePhotoBrowserInfo info = new ISharePhotoBrowserInfo();
			info.setUrl(url);
			info.setTitle(title);
			photoInfos.add(info);
		}
	}

	/**
	 * Returns false with no toast when the source is blank or missing. A toast reports success or
	 * failure only when the source exists, and one Toast is reused.
	 */
	private boolean saveImage(String title, String fname) {
		boolean result = false;
		if(StringUtil.isBlank(title)){
			return result;
		}
		if(FileUtil.fileExists(title)){
			if(FileUtil.copyFile(title, fname)){
				result = true;
				Intent intent= new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.parse("file://"+fname));
				this.sendBroadcast(intent);
				if(toast != null){
					toast.setText("保存成功");
				}else{
					toast = Toast.makeText(this.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT);
				}
				toast.show();
			}else{
				if(toast != null){
					toast.setText("保存失败");
				}else{
					toast = Toast.makeText(this.getApplicationContext(), "保存失败", Toast.LENGTH_SHORT);
				}
				toast.show();
			}
		}
		return result;
	}
	
	public void saveCurrentPhoto() {
		// e.g. saveDir "/p/" and url "abc" give the target "/p/abc.jpeg".
		ISharePhotoBrowserInfo info = (ISharePhotoBrowserInfo)gallery.getItemAtPosition( currentIndex );
		String saveUrl = saveDir + info.getUrl() + ".jpeg";
		// Tries the source path first, then the feed type 2 cache file, then type 1; the final
		// failure toast shows only if all three fail.
		if(!saveImage(info.getTitle(), saveUrl)){
			String url = info.getUrl();
			if(!saveImage(localEngine.getFeedPath(url, (byte) 2), saveUrl)){
				if(!saveImage(localEngine.getFeedPath(url, (byte) 1), saveUrl)){
					if(toast != null){
						toast.setText("保存失败");
					}else{
						toast = Toast.makeText(this.getApplicationContext(), "保存失败", Toast.LENGTH_SHORT);
					}
					toast.show();
				}
			}
		}
	}

	@Override
	public void onCreateContextMenu( ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo ) {
		menu.setHeaderTitle( "图片操作" );
		menu.add( Menu.NONE, 0, 0, "保存" );
		menu.add( Menu.NONE, 1, 1, "旋转" );
		super.onCreateContextMenu( menu, v, menuInfo );
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
	}

	public void rotateImage(boolean counterClockwise) {
		gallery.rotateSelected(counterClockwise);
	}

	public void dismissProgress() {
		// Nulling the field turns repeat calls, including the one in onDestroy, into no-ops.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Opens the edit dialog in place of the options menu; returning false keeps that menu from
		// showing.
		if (editDialog.isShowing() == false) {
			editDialog.showDialog(DirectoryUtil.createCoverPath());
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MASK strips the pointer index, so pointer down and up match for any finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_UP:
		isOnScale = false;
		break;
		case MotionEvent.ACTION_POINTER_DOWN: {
			lastSpan = this.getSpan(event);
			if (lastSpan > 5f) {
				isOnScale = true;
			}
		}
		break;
		case MotionEvent.ACTION_MOVE: {
			if(isOnScale){
				currentSpan = this.getSpan(event);
				// Below 5 px the event is not consumed.
				if (currentSpan < 5f) {
					return false;
				} 
				float span = currentSpan - lastSpan;
				if (span != 0) {
					// Changes of 5 px or less are consumed without updating lastSpan, so small
					// moves add up until one step passes 5 px.
					if (Math.abs(span) > 5) {
						// The scale change is the span divided by 854 px; e.g. fingers moving 85.4
						// px further apart add 0.1, taking scale from 1 to 1.1 and the view to 528
						// by 939.
						float newScale = span/854;
						// A step that would make the width zero or less is consumed and ignored;
						// e.g. scale 0.1 with span -100 gives 480 * -0.017, about -8.
						if ((int)(480 * (scale + newScale)) <= 0) {
							return true;
						}
						Animation animation = new ScaleAnimation(
								scale, scale + newScale,
								scale, scale + newScale,
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						animation.setDuration(100);
						animation.setFillAfter(true);
						animation.setFillEnabled(true);
						scale = scale + newScale;
						Gallery.LayoutParams params = new Gallery.LayoutParams(
								(int)(480 * scale), (int)(854 * scale));
						gallery.getSelectedView().setLayoutParams(params);
						// The new span becomes the base for the next step only after a change is
						// applied.
						lastSpan = currentSpan;
					}
					return true;
				}
			}
		}
		break;
		}
		return false;
	}
}

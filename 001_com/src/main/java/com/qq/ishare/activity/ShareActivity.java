/*
 * Runs the compose screen for a new share: the user writes text, attaches images, and can pick a
 * place, an audience and the external platforms to post to. onCreate builds the views through
 * initView, then restoreState replays a saved bundle. Child activities started by openCamera,
 * openGallery, openLbsPicker and openFriendSelector report back through onActivityResult.
 * addImagePath, handleGallerySelection and removeImageAt keep imagePaths, bitmaps and the preview
 * view in step, while friendMode together with selectedUserIds or allFriendIds sets the audience.
 * doShare checks the draft, passes it through createFeedAndShare to CreatFeedManager and
 * OpenPlatformMgr, and finishes the activity; releaseResources undoes registrations and recycles
 * bitmaps on destroy.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.ShareCommonData;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.cache.ShareSetting;
import com.qq.ishare.component.CollapseImageView;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.ShareMenuBarView;
import com.qq.ishare.component.ShareToMenuView;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.gallery.IShareGalleryActivity;
import com.qq.ishare.lbs.datastruct.GPSDataStruct;
import com.qq.ishare.manager.CreatFeedManager;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.OpenPlatformMgr;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.ISharePOIInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class ShareActivity extends OpenPlatformMgr.OpenPlatformActivity {

	/**
	 * Static, so every instance shares the counter and it outlives the activity. openCamera passes
	 * it to DirectoryUtil.createPhotoPath and addImagePath bumps it on each call, so consecutive
	 * photos get different paths.
	 */
	public static int photoCounter = 1;
	EditText contentEdit;

	/**
	 * File the camera was told to write to. It is saved under "share.camera.path" and read back in
	 * onCreate, so the camera result handler still finds the file if the activity is recreated
	 * while the camera is open.
	 */
	private String cameraImagePath;
	ShareMenuBarView menuBar;
	// Image preview.
	CollapseImageView imagePreview;

	ImageView loadingImage;
	private RelativeLayout imageContainer;
	// To-menu
	ShareToMenuView shareToMenu;
	/**
	 * Paths of the attached images, in display order. bitmaps only gains an entry when
	 * addImagePath decodes successfully, and handleGallerySelection adds paths without adding
	 * bitmaps, so the two lists can differ in length.
	 */
	ArrayList<String> imagePaths;
	/**
	 * Decoded thumbnails owned by this activity. Each one is recycled before it is dropped, in
	 * clearImageSelection, removeImageAt and releaseResources.
	 */
	ArrayList<Bitmap> bitmaps;

	ISharePOIInfo poiInfo;

	private FriendInfoData.SelectFriendInfoList selectedFriendList;
	private HashSet<Long> selectedUserIds;
	ArrayList<Long> allFriendIds;

	View.OnClickListener cancelClickListener;
	View.OnClickListener lbsClickListener;
	View.OnClickListener cameraClickListener;
	View.OnClickListener galleryClickListener;
	View.OnClickListener friendClickListener;
	View.OnClickListener dismissClickListener;

	AlertDialog exitDialog;

	private CustomProgressDialog progressDialog;
	OpenPlatformMgr openPlatformMgr = null;
	private CreatFeedManager creatFeedManager = null;
	private NewFriendManager newFriendManager = null;

	ShareOptionsDialog friendDialog;
	ShareListDialog shareTargetDialog;
	/**
	 * doShare refuses to post while this is false. It starts true, so a draft with no pending
	 * image loads can be shared at once.
	 */
	boolean imagesLoaded = true;
	/**
	 * Set in onCreate from the "share.judge" flag, which onSaveInstanceState always writes. When
	 * true, initView skips the forwarded-intent images because restoreState rebuilds the draft
	 * from the bundle instead.
	 */
	private boolean fromSavedState = false;
	/**
	 * Text sent to external platforms. createFeedAndShare replaces it with the post text, or with
	 * one of two tag strings when the post text is empty.
	 */
	private String hashTag = "";
	private ImageLoadTask imageLoadTask;
	Context appContext;
	/**
	 * The three audience modes, kept in friendMode and saved as "share.friend.state". doShare maps
	 * them to share ranges -2, 0 and -1 in this order.
	 */
	private final int modeAll = 1;
	private final int modeSelected = 2;
	private final int modeSelf = 3;
	/**
	 * Request codes for startActivityForResult. A camera result at 120 leads to the photo editor
	 * at 122. Code 121 is only consumed in onActivityResult, where its result carries an
	 * ImageFlipActivity.ImageList of paths to delete.
	 */
	private final int cameraRequestCode = 120;
	private final int deleteRequestCode = 121;
	private final int photoEditRequestCode = 122;
	/**
	 * Starts as all friends. setSelectedFriends, the quick-share extras and restoreState can
	 * switch it.
	 */
	int friendMode = modeAll;
	private final int textLimit = 140;
	private final int galleryRequestCode = 18;

	/**
	 * Read from the "isQuickShare" extra in initShareToMenu. initView checks it afterwards and,
	 * when true, loads no shared or forwarded images.
	 */
	private boolean quickShare;
	String savedText = "";

	/**
	 * Recovery path after an image could not be decoded. It drops every attached image, not just
	 * the failing one, then shows a toast. Free external storage at or below 3 * 1024 * 1024 =
	 * 3145728 bytes selects the first message; anything above selects the second.
	 */
	private void clearImageSelection() {
		imagePreview.removeAllViews();
		imagePreview.setVisibility(View.GONE);
		imageContainer.setVisibility(View.GONE);
		if (bitmaps != null) {
			for (Bitmap b : bitmaps) {
				b.recycle();
			}
			// removeAll given the list itself empties it, with the same effect as clear.
			bitmaps.removeAll(bitmaps);
		}
		imagePaths.clear();

		Log.logDebug("ShareActivity",
				"External MemorySize = " + StorageUtil.getAvailableExternalMemorySize());

		if (StorageUtil.getAvailableExternalMemorySize() <= 3 * 1024 * 1024) {
			Toast.makeText(
					getApplicationContext(),
					"\u7a7a\u95f4\u4e0d\u8db3\uff0c\u56fe\u7247\u89e3\u7801\u5931\u8d25\uff0c\u8bf7\u6e05\u7406\u7a7a\u95f4\u540e\u91cd\u8bd5",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(),
					"\u56fe\u7247\u89e3\u7801\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Removes one attachment, then redraws the preview from the remaining bitmaps, because the
	 * preview holds views rather than an indexed list. The caller must pass an index that is valid
	 * for imagePaths.
	 */
	private void removeImageAt(int index) {
		imagePaths.remove(index);
		// Recycles only when a bitmap exists at this index, since paths added by
		// handleGallerySelection have no entry in bitmaps.
		if (bitmaps.size() > index) {
			Bitmap b = bitmaps.get(index);
			b.recycle();
			bitmaps.remove(index);
		}
		if (imagePreview != null) {
			imagePreview.removeAllViews();
		}
		for (Bitmap t : bitmaps) {
			int bitmapSize = (int) getResources().getDimension(
					R.dimen.share_thumb_size);
			imagePreview.addRotateImage(t, bitmapSize, bitmapSize);
		}
		imagePreview.invalidate();
		// Hides the container once the last path is gone, but leaves imagePreview's own visibility
		// unchanged.
		if (imagePaths.isEmpty()) {
			imageContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts the feed first, then sends the same content to each ticked external platform. The
	 * platform ids passed to shareAsync match those initView uses for authorization: 1 pairs with
	 * the setTencentWeiboState toggle, 2 with setSinaWeiboState and 4 with setRenrenState.
	 */
	private void createFeedAndShare(int shareRange, String shareText,
			ArrayList<String> imageArray, GPSDataStruct gpsStruct,
			String venueId, ArrayList<Long> userUuidList, boolean tencentWeibo,
			boolean sinaWeibo, boolean renRen) {
		Log.logInfo("ShareActivity", "createFeed start!");
		Log.logDebug("ShareActivity", "TIME 1 = " + System.currentTimeMillis());
		creatFeedManager.createNewFeed(shareRange, userUuidList, null, shareText, imageArray, gpsStruct, venueId);
		Log.logDebug("ShareActivity", "TIME 2 = " + System.currentTimeMillis());
		Log.logInfo("ShareActivity", "createFeed end!");

		// Non-empty post text becomes the platform text unchanged. With empty text, the tag
		// alternates between an unspaced and a spaced form on each call. An empty field or any
		// unrelated earlier value gives the unspaced tag; the unspaced tag gives the spaced one;
		// the spaced one gives the unspaced one again.
		if (shareText != null && shareText.length() > 0) {
			hashTag = shareText;
		} else {
			if (hashTag.equals("")) {
				hashTag = "#爱享#";
			} else {
				if (hashTag.equals("#爱享#")) {
					hashTag = "# 爱享 #";
				} else if (hashTag.equals("# 爱享 #")) {
					hashTag = "#爱享#";
				} else {
					hashTag = "#爱享#";
				}
			}
		}
		// Only the first attachment is sent to the platforms, unless the merge below replaces it.
		String imagePath = null;
		if (imagePaths != null && imagePaths.size() > 0) {
			imagePath = imagePaths.get(0);
		}
		// Without a place, both values stay 0. With a place, the longitude fills the first
		// variable and the latitude the second, and they become the fifth and sixth shareAsync
		// arguments in that order.
		int tencentWeiboShareRange = 0;
		int sinaWeiboShareRange = 0;
		if (gpsStruct != null) {
			tencentWeiboShareRange = gpsStruct.getLongitude();
			sinaWeiboShareRange = gpsStruct.getLatitude();
		}

		// With two or more images and at least one platform ticked, all images are stacked into
		// one file at screen width. The merged file takes the last path segment of the first image
		// as its name: for "/sdcard/a/x.jpg" and "/sdcard/a/y.jpg" it is "x.jpg".
		if (tencentWeibo || sinaWeibo || renRen) {
			if (imagePath != null && imagePaths.size() > 1) {
				String path = imagePath;
				String[] temp = path.split("/");

				path = temp[temp.length - 1];
				int width = getWindowManager().getDefaultDisplay().getWidth();

				imagePath = ImageUtil.mergeImagesVertically(imagePaths, path,
						width);
			}
		}
		if (tencentWeibo)
			openPlatformMgr
					.shareAsync(1, this, hashTag, imagePath,
							tencentWeiboShareRange, sinaWeiboShareRange);
		if (sinaWeibo)
			openPlatformMgr
					.shareAsync(2, this, hashTag, imagePath,
							tencentWeiboShareRange, sinaWeiboShareRange);
		if (renRen)
			openPlatformMgr
					.shareAsync(4, this, hashTag, imagePath,
							tencentWeiboShareRange, sinaWeiboShareRange);
	}

	/**
	 * Adapters that route results arriving as an Intent (activity results) or a Bundle (saved
	 * state) to the same handleGallerySelection, using the string-list extra under the given key.
	 */
	private void handleGalleryIntent(Intent data, String key) {
		Log.logDebug("ShareActivity", "handleGallerySelect Intent");
		handleGallerySelection(data.getStringArrayListExtra(key));
	}

	private void handleGalleryBundle(Bundle data, String key) {
		Log.logDebug("ShareActivity", "handleGallerySelect Bundle");
		handleGallerySelection(data.getStringArrayList(key));
	}

	/**
	 * Decodes one image synchronously; the camera result and the single-path forwarded result use
	 * this. A null path, or four paths already attached, adds nothing, but photoCounter still
	 * advances.
	 */
	private void addImagePath(String imgPath) {
		if (imagePaths.size() < 4 && imgPath != null) {

			imagePaths.add(imgPath);

			Log.logDebug("ShareActivity", "imgPath = " + imgPath);

			Bitmap rotateBmp;

			// Scaled using thumbSize for both bounds. A null result counts as a decode failure.
			rotateBmp = ImageUtil.decodeFileScaledMin(imgPath, thumbSize,
					thumbSize);
			if (rotateBmp != null) {

				Log.logDebug("ShareActivity", "imgPath bitmap is not null");

				bitmaps.add(rotateBmp);

			} else {
				Log.logDebug("ShareActivity", "imgPath bitmap is null");
			}

			// On success, the preview is shown and the thumbnail appended. If decoding failed or
			// there is no preview view, clearImageSelection wipes every attachment, including the
			// path just added.
			if (imagePreview != null && rotateBmp != null) {
				showImageArea();
				imagePreview.addRotateImage(rotateBmp, thumbSize, thumbSize);
			}

			else {
				clearImageSelection();
			}
		}
		// Advances even when the image was rejected, so the next camera photo still gets a new
		// file path.
		photoCounter++;

	}

	/**
	 * Thumbnail edge in pixels, read from R.dimen.share_thumb_size in initView; it stays 0 until
	 * then.
	 */
	int thumbSize=0;
	/**
	 * Attaches a list of picked paths asynchronously. Each path goes into imagePaths at once, a
	 * blank placeholder goes into the preview, and an ImageLoadTask receives all the items. No
	 * four-image check is made here; openGallery limits the count by telling the gallery how many
	 * slots remain.
	 */
	private void handleGallerySelection(ArrayList<String> imageList) {

		Log.logDebug("ShareActivity",
				"handleGallerySelectDefinite imageList.size() = "
						+ (imageList != null ? imageList.size() : 0));

		if (imageList != null && imageList.size() > 0) {

			ShareImageItem[] items = new ShareImageItem[imageList.size()];
			int curSize = imagePaths.size();
			for (int i = 0; i < imageList.size(); i++) {
				ShareImageItem item = new ShareImageItem(this);
				if (item != null) {
					item.path = imageList.get(i);
					// Index the path will occupy in imagePaths. With two images already attached
					// and three picked, the items get indexes 2, 3 and 4.
					item.index = curSize + i;
					items[i] = item;
				}
				imagePaths.add(imageList.get(i));
				if (imagePreview != null) {
					// A null bitmap reserves a preview slot for this image.
					imagePreview.addRotateImage(null, thumbSize, thumbSize);
				}
			}
			imageLoadTask = new ImageLoadTask(this);
			if (imageLoadTask != null) {
				imageLoadTask.execute(items);
			}
			showImageArea();

			// Starts the spinning loading indicator; doShare clears it before posting.
			if (loadingImage != null) {

				loadingImage.setVisibility(View.VISIBLE);
				Animation operatingAnim = AnimationUtils.loadAnimation(
						appContext, R.anim.photoloading);
				loadingImage.startAnimation(operatingAnim);
			}

			if (imageContainer.getVisibility() != View.VISIBLE) {
				imageContainer.setVisibility(View.VISIBLE);
			}

		} else {
			// A null or empty list only shows a toast; nothing is attached.
			Toast.makeText(
					appContext,
					"\u672a\u68c0\u67e5\u5230SD\u5361\uff0c\u56fe\u7247\u4fdd\u5b58\u5931\u8d25",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Applies a friend-picker result. It returns false and changes nothing when the result is null
	 * or has no items. Otherwise it rebuilds selectedUserIds from the individual users plus every
	 * member of each selected circle, and the menu shows the users' nicks and the circles' names.
	 * Because the ids are a set, a user picked directly and through a circle counts once: user 10
	 * plus a circle of 10 and 11 yields ids {10, 11} and the names [nick, circle name].
	 */
	private boolean setSelectedFriends(
			FriendInfoData.SelectFriendInfoList _SelectResult) {
		boolean fromSelect = false;
		if (_SelectResult != null && _SelectResult.items != null
				&& _SelectResult.items.size() > 0) {
			Log.logDebug("ShareActivity", " SetSelectFriend _SelectResult.size()  = "
					+ _SelectResult.items.size());

			fromSelect = true;
			// The set is cleared and refilled in place. The add calls below need it non-null,
			// which initView ensures by creating it first.
			if (selectedUserIds != null) {
				selectedUserIds.clear();
			}
			ArrayList<String> userNameArray = new ArrayList<String>();
			for (FriendInfoData.SelectFriendInfo friendInfoData : _SelectResult.items) {
				IShareUserInfo friendUserInfo = friendInfoData.getUser();
				if (friendUserInfo != null) {
					selectedUserIds.add(friendUserInfo.uuid);
					userNameArray.add(friendUserInfo.nick);
				}
				IShareCircleInfo shareCircleInfo = friendInfoData.getCircle();
				if (shareCircleInfo != null) {
					userNameArray.add(shareCircleInfo.name);
					ArrayList<IShareUserInfo> infoArray = shareCircleInfo.members;
					if (infoArray != null) {
						for (IShareUserInfo info : infoArray) {
							if (info != null) {
								selectedUserIds.add(info.uuid);
							}
						}
					}
				}

			}
			// Any non-empty result switches to selected mode, even if no item carried a user or a
			// circle.
			friendMode = modeSelected;

			shareToMenu.setFriendIcon(R.drawable.share_menu_friends);

			// SharePrimaryClickListener is installed only when there is at least one name to show.
			if (userNameArray.size() > 0) {
				shareToMenu.setFriendText("");
				shareToMenu.setFriendNames(userNameArray);
				shareToMenu.setOnFriendClickListener(new SharePrimaryClickListener(this));

			}
		}
		return fromSelect;
	}

	private void showImageArea() {
		imagePreview.setVisibility(View.VISIBLE);
		imageContainer.setVisibility(View.VISIBLE);
	}

	/** initialize view and data */
	private void initView() {
		// Builds the screen and seeds the draft. The lists are created first because every helper
		// after this uses them. initShareToMenu must run before the intent block at the end, since
		// it sets quickShare. The draft then comes from one source only: nothing for a quick
		// share; otherwise the application's ShareCommonData if it holds anything; otherwise,
		// unless the activity is being recreated, the result forwarded in the launch intent.
		Log.logDebug("ShareActivity", "initView");
		thumbSize = (int) appContext.getResources().getDimension(
				R.dimen.share_thumb_size);
		imagePaths = new ArrayList<String>();
		bitmaps = new ArrayList<Bitmap>();
		allFriendIds = new ArrayList<Long>();
		selectedUserIds = new HashSet<Long>();

		contentEdit = (EditText) findViewById(R.id.share_edit_summary);
		menuBar = (ShareMenuBarView) findViewById(R.id.share_menubar_menuinfo);
		imagePreview = (CollapseImageView) findViewById(R.id.share_scroll_preview);
		shareToMenu = (ShareToMenuView) findViewById(R.id.share_shareto_sharetoinfo);
		imageContainer = (RelativeLayout) findViewById(R.id.share_image_container);

		initDialogsAndListeners();

		initTextInput();

		initTitleButton();

		initImagePreviewListener();

		initMenuBar();

		initShareToMenu();

		if (shareToMenu != null) {

			// Every platform toggle starts in state 3 and moves to 2 only when that platform is
			// authorized. State 1, which doShare and onSaveInstanceState treat as ticked, is not
			// set here.
			shareToMenu.setTencentWeiboState(3);
			shareToMenu.setSinaWeiboState(3);
			shareToMenu.setRenrenState(3);

			if (openPlatformMgr.isPlatformAuthorized(this, 1)) {
				shareToMenu.setTencentWeiboState(2);
			}

			if (openPlatformMgr.isPlatformAuthorized(this, 2)) {
				shareToMenu.setSinaWeiboState(2);

			}
			if (openPlatformMgr.isPlatformAuthorized(this, 4)) {
				shareToMenu.setRenrenState(2);

			}

		}

		loadingImage = (ImageView) findViewById(R.id.share_loading_image);

		if (loadingImage != null) {
			loadingImage.setImageResource(R.drawable.loading_bg);
			loadingImage.clearAnimation();
			loadingImage.setVisibility(View.INVISIBLE);
		}

		// The guide overlay is shown while ShareSetting says so. Clicks on it go to a
		// ShareRemoveViewClickListener that holds the overlay view.
		if (ShareSetting.isShareShowGuide(appContext)) {
			View guideView = findViewById(R.id.share_guide);
			if (guideView != null) {
				ImageView imageView = (ImageView) guideView
						.findViewById(R.id.share_guide_image);
				if (guideView != null) {
					guideView.setVisibility(View.VISIBLE);
				}
				if (imageView != null) {
					imageView.setImageResource(R.drawable.share_guide_bg);
				}
				if (guideView != null) {
					guideView.setVisibility(View.VISIBLE);
				}
				guideView.setOnClickListener(new ShareRemoveViewClickListener(
						this, guideView));
			}
		}

		Intent intent = getIntent();

		if (intent != null) {

			if (quickShare) {
				return;
			} else {
				// Data handed over through the application object is used once. After its text and
				// images are copied into this draft, it is set to null so a later share screen
				// does not pick it up again.
				ShareCommonData shareData = IShareApplication.getInstance().getShareCommonData();
				if (shareData != null && !shareData.isEmpty()) {
					if (contentEdit != null) {
						contentEdit.setText(shareData.getText());
					}

					if (shareData.getImageCount() > 0) {
						// Same asynchronous path as handleGallerySelection, except indexes start
						// at 0 because the draft is empty at this point.
						ShareImageItem[] items = new ShareImageItem[shareData
								.getImageCount()];
						for (int i = 0; i < shareData.getImageCount(); i++) {
							imagePaths.add(shareData.getImagePath(i));
							ShareImageItem item = new ShareImageItem(this);
							if (item != null) {
								item.path = shareData.getImagePath(i);
								item.index = i;
								items[i] = item;
							}

							if (imagePreview != null) {
								imagePreview.addRotateImage(null, thumbSize,
										thumbSize);
							}
						}
						imageLoadTask = new ImageLoadTask(this);
						if (imageLoadTask != null) {
							imageLoadTask.execute(items);
						}

						if (loadingImage != null) {

							loadingImage.setVisibility(View.VISIBLE);
							Animation operatingAnim = AnimationUtils
									.loadAnimation(appContext,
											R.anim.photoloading);
							loadingImage.startAnimation(operatingAnim);
						}

						if (imageContainer.getVisibility() != View.VISIBLE) {
							imageContainer.setVisibility(View.VISIBLE);
						}
					}
					IShareApplication.getInstance().setShareCommonData((ShareCommonData) null);

				} else {
					// A recreated activity gets its images from the saved bundle in restoreState,
					// so the forwarded result must not be applied a second time.
					if (fromSavedState) {
						return;
					}

					// The launcher forwards a child activity's result as extras. The -2 defaults
					// never equal RESULT_OK, so a launch without these extras adds nothing.
					// Request code 0 takes the gallery list, or a single path under "BaiBianPath"
					// when getBaibianResolveInfo is non-null. Request code 1 always takes the
					// gallery list.
					Intent data = (Intent) intent.getParcelableExtra("intent");
					int requestCode = intent.getIntExtra("requestCode", -2);
					int resultCode = intent.getIntExtra("resultCode", -2);
					if (RESULT_OK == resultCode) {
						switch (requestCode) {
						case 0:
							if (IShareApplication.getInstance().getBaibianResolveInfo() == null) {
								handleGalleryIntent(data,
										"com.qq.ishare.ui.gallery.imagelist");
							} else {
								String imageToPath = intent
										.getStringExtra("BaiBianPath");
								addImagePath(imageToPath);
								if (imageContainer.getVisibility() != View.VISIBLE) {
									imageContainer.setVisibility(View.VISIBLE);
								}

							}
							break;
						case 1:
							handleGalleryIntent(data,
									"com.qq.ishare.ui.gallery.imagelist");
							break;
						default:
							break;
						}
					}
				}
			}
		}
		Log.logDebug("ShareActivity", "initView end");
	}

	private void initImagePreviewListener() {
		imagePreview.setOnClickListener(new ShareImagePreviewClickListener(this));
	}

	final void showFriendDialog() {
		if (friendDialog != null)
			friendDialog.show();
	}

	final void showShareTargetDialog() {
		if (shareTargetDialog != null)
			shareTargetDialog.show();
	}

	/**
	 * For a quick share, preselects the audience from the "userInfo" and "circleInfo" extras and
	 * switches to selected mode. When both are present, selectedUserIds keeps the user and all
	 * circle members, but selectedFriendList and the shown names end up as the circle's, since the
	 * second block builds new ones. The sort keys 7 for a user and 4 for a circle are passed to
	 * SelectFriendInfo as written. The friend and platform click listeners are installed in every
	 * case.
	 */
	private void initShareToMenu() {
		if (shareToMenu != null) {
			Intent intent = getIntent();
			if (intent != null) {
				quickShare = intent.getBooleanExtra(
						"isQuickShare", false);
				if (quickShare) {
					IShareUserInfo userInfo = (IShareUserInfo) intent
							.getSerializableExtra("userInfo");
					if (userInfo != null) {
						selectedUserIds.clear();
						selectedUserIds.add(userInfo.uuid);
						FriendInfoData.SelectFriendInfo friendInfo = new FriendInfoData.SelectFriendInfo();
						friendInfo.setSortKey(7);
						friendInfo.setUser(userInfo);
						friendInfo.setSelected(true);
						friendInfo.setEnabled(true);
						selectedFriendList = new FriendInfoData.SelectFriendInfoList();
						selectedFriendList.items = new ArrayList<FriendInfoData.SelectFriendInfo>();
						selectedFriendList.items.add(friendInfo);
						ArrayList<String> userNameArray = new ArrayList<String>();
						userNameArray.add(userInfo.nick);
						friendMode = modeSelected;

						shareToMenu.setFriendText("");
						shareToMenu.setFriendNames(userNameArray);
						shareToMenu.setFriendIcon(R.drawable.share_menu_friends);
					}
					IShareCircleInfo circleInfo = (IShareCircleInfo) intent
							.getSerializableExtra("circleInfo");
					if (circleInfo != null) {
						ArrayList<IShareUserInfo> infoArray = circleInfo.members;
						if (infoArray != null) {
							for (IShareUserInfo info : infoArray) {
								if (info != null) {
									selectedUserIds.add(info.uuid);
								}
							}
						}
						FriendInfoData.SelectFriendInfo friendInfo = new FriendInfoData.SelectFriendInfo();
						friendInfo.setSortKey(4);
						friendInfo.setCircle(circleInfo);
						friendInfo.setSelected(true);
						friendInfo.setEnabled(true);
						selectedFriendList = new FriendInfoData.SelectFriendInfoList();
						selectedFriendList.items = new ArrayList<FriendInfoData.SelectFriendInfo>();
						selectedFriendList.items.add(friendInfo);
						ArrayList<String> userNameArray = new ArrayList<String>();
						userNameArray.add(circleInfo.name);
						friendMode = modeSelected;

						shareToMenu.setFriendText("");
						shareToMenu.setFriendNames(userNameArray);
						shareToMenu.setFriendIcon(R.drawable.share_menu_friends);
					}
				}
			}
			// setSelectedFriends later swaps this for SharePrimaryClickListener whenever it has
			// names to show.
			shareToMenu.setOnFriendClickListener(new ShareSecondaryClickListener(this));
			shareToMenu.setOnTencentWeiboClickListener(new ShareMenuFirstListener(this));
			shareToMenu.setOnSinaWeiboClickListener(new ShareMenuSecondListener(this));
			shareToMenu.setOnRenrenClickListener(new ShareMenuThirdListener(this));
		}
	}

	private void initMenuBar() {
		if (menuBar != null) {
			menuBar.setOnLbsDeleteListener(new LbsDeleteListener(this));
			menuBar.setOnEditFocusListener(new ShareEditFocusClickListener(this));
			menuBar.setOnAddImageListener(new ShareAddImageClickListener(this));
		}
	}

	/** check is upgrading */
	private boolean isUpgrading() {
		// True only when update info exists, its updateType is 2 and the application's upgrading
		// flag is set; onResume then closes this screen.
		IShareAppUpdateInfo update = IShareApplication.getInstance().getAccountManager()
				.getUpdateInfo();
		return update != null
				&& update.updateType == 2
				&& IShareApplication.getInstance().upgrading;
	}

	/**
	 * Creates the progress dialog, plus two dialogs that each receive this activity twice. Each
	 * listener field holds the class assigned here and is bound to this activity; for example,
	 * cameraClickListener holds a ShareSelfOnlyClickListener and friendClickListener a
	 * ShareCameraClickListener.
	 */
	private void initDialogsAndListeners() {
		progressDialog = CustomProgressDialog.createFromResource(this,
				R.string.share_sharing_progress);

		cancelClickListener = new ShareAllFriendsClickListener(this);
		lbsClickListener = new ShareSelectionDoneClickListener(this);
		cameraClickListener = new ShareSelfOnlyClickListener(this);
		galleryClickListener = new ShareGalleryClickListener(this);
		friendClickListener = new ShareCameraClickListener(this);
		dismissClickListener = new ShareListDismissClickListener(this);

		friendDialog = new ShareOptionsDialog(this, this);
		shareTargetDialog = new ShareListDialog(this, this);

	}

	private void initTitleButton() {
		TitleButton shareButton = (TitleButton) findViewById(R.id.share_button_ok);
		shareButton.setRightButtonClickListener(new ShareTitleButtonClickListener(this, shareButton));
	}

	/**
	 * Sets the text to 18 sp across multiple lines; ShareTextLimitWatcher and
	 * ShareTextFocusListener both receive this activity.
	 */
	private void initTextInput() {
		contentEdit = (EditText) findViewById(R.id.share_edit_summary);
		contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		contentEdit.setSingleLine(false);
		contentEdit.addTextChangedListener(new ShareTextLimitWatcher(this));
		contentEdit.setOnFocusChangeListener(new ShareTextFocusListener(this));
	}

	// share
	final boolean doShare() {
		// Returns true only when the draft was posted and the activity finished. While
		// imagesLoaded is false it refuses with a toast. It then shows the progress dialog and
		// cancels any running image load. The dialog is dismissed again on either validation
		// failure: a missing image file, or a draft with no images, no text and no place.
		boolean bRet = false;
		if (imagesLoaded == false) {
			Toast.makeText(appContext,
					"\u52a0\u8f7d\u56fe\u7247\u4e2d\uff0c\u8bf7\u7a0d\u5019...",
					Toast.LENGTH_SHORT).show();
			return bRet;
		}
		ArrayList<Long> userUuidList = null;
		if (progressDialog != null)
			progressDialog.show();
		Log.logDebug("ShareActivity", "doShare mAsyncTask = " + imageLoadTask);
		if (imageLoadTask != null) {
			// Cancelled with interruption allowed, because the draft is about to be posted and the
			// activity finished.
			imageLoadTask.cancel(true);
		}
		int shareRange = -3;
		Log.logDebug("ShareActivity",
				"doShare TIME 1 = " + System.currentTimeMillis());
		if (contentEdit != null) {
			String shareText = contentEdit.getText().toString().trim();
			String venueName = menuBar.getVenueName().trim();
			Log.logDebug("ShareActivity", " shareText = " + shareText);

			// Without a chosen place, venueName is forced to null, so the place counts toward a
			// non-empty draft only when poiInfo is set; with poiInfo set, even an empty venue name
			// counts. The coordinates are cast to int before they go into GPSDataStruct.
			GPSDataStruct gpsStruct = null;
			if (poiInfo != null) {
				gpsStruct = new GPSDataStruct();
				gpsStruct.setLatitude((int) poiInfo.location.latitude);
				gpsStruct.setLongitude((int) poiInfo.location.longitude);
			} else {
				venueName = null;
			}
			// Maps the audience mode to a share range and an id list. All friends gives -2 with
			// allFriendIds itself; selected gives 0 with a copy of selectedUserIds; self gives -1
			// with an empty list; any other mode keeps -3 with an empty list.
			switch (friendMode) {
			case modeAll: {
				userUuidList = allFriendIds;
				shareRange = -2;
				Log.logDebug("ShareActivity", " mAllFriend SIZE = "
						+ allFriendIds.size());
			}
				break;
			case modeSelected: {
				userUuidList = new ArrayList<Long>();
				for (Long id : selectedUserIds) {
					userUuidList.add(id);
				}
				shareRange = 0;
				Log.logDebug("ShareActivity", " mSelectedFriend SIZE = "
						+ userUuidList.size());
			}
				break;
			case modeSelf: {
				userUuidList = new ArrayList<Long>();
				shareRange = -1;

			}
				break;

			default:
				userUuidList = new ArrayList<Long>();
				break;
			}
			// check image
			if (imagePaths != null && !imagePaths.isEmpty()) {
				boolean bNotFound = false;
				for (String s : imagePaths) {
					if (!FileUtil.fileExists(s)) {
						bNotFound = true;
						break;
					}
				}

				if (bNotFound) {
					Toast.makeText(appContext, R.string.selected_image_not_found,
							Toast.LENGTH_SHORT).show();
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					return bRet;
				}
			}
			if (imagePaths.size() == 0 && shareText.length() == 0
					&& venueName == null) {
				Toast.makeText(appContext, "请填写分享内容", Toast.LENGTH_SHORT)
						.show();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} else {

				// Only platform state 1 counts as ticked.
				boolean tencentWeibo = shareToMenu.getTencentWeiboState() == 1 ? true
						: false;
				boolean sinaWeibo = shareToMenu.getSinaWeiboState() == 1 ? true : false;
				boolean renRen = shareToMenu.getRenrenState() == 1 ? true : false;

				if (userUuidList != null) {
					Log.logDebug("ShareActivity", "userUuidList size = "
							+ userUuidList.size());
				}

				if (loadingImage != null) {
					loadingImage.clearAnimation();
					loadingImage.setVisibility(View.GONE);
				}

				Log.logDebug("ShareActivity",
						"doShare TIME 2 = " + System.currentTimeMillis());
				createFeedAndShare(shareRange, shareText, imagePaths, gpsStruct,
						venueName, userUuidList, tencentWeibo, sinaWeibo,
						renRen);
				// The caller gets RESULT_OK with "FeedCommitParam" set to true, and the slide
				// transition is applied before finish.
				Intent data = new Intent();
				data.putExtra("FeedCommitParam", true);
				setResult(RESULT_OK, data);
				overridePendingTransition(R.anim.slide_right_in,
						R.anim.slide_left_out);
				finish();
				bRet = true;
			}
		}
		return bRet;
	}

	final void openLbsPicker() {
		// The result comes back under request code 17, with the chosen place as "ISharePOIInfo".
		Intent intent = new Intent(this, ShareLBSActivity.class);
		startActivityForResult(intent, 17);
	}

	/**
	 * The limit counts decoded bitmaps, not paths: with four thumbnails, a toast is shown and no
	 * camera opens. The photo path's parent directory is created if missing so the file can be
	 * written there. When getBaibianResolveInfo is non-null, the capture intent targets that
	 * activity by class name, with image type, the file as EXTRA_STREAM and the subject string.
	 * Otherwise the action is sent as an implicit intent.
	 */
	final void openCamera() {
		int imgCount = 0;
		imgCount = bitmaps != null ? bitmaps.size() : imgCount;
		if (imgCount == 4) {
			Toast.makeText(appContext, "一次只能分享4张图片", Toast.LENGTH_SHORT).show();
		} else {
			cameraImagePath = DirectoryUtil.createPhotoPath(photoCounter);

			// camera
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			File file = new File(cameraImagePath);

			if (file != null && !file.exists()) {
				File tmpFile = file.getParentFile();
				if (tmpFile != null && !tmpFile.exists()) {
					tmpFile.mkdirs();
				}
			}
			Uri uri = Uri.fromFile(file);
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
			ResolveInfo baibianInfo = IShareApplication.getInstance().getBaibianResolveInfo();
			if (baibianInfo == null) {
				startActivityForResult(intent, cameraRequestCode);
			} else {

				intent.setType("image/*");
				if (baibianInfo != null) {
					intent.setClassName(baibianInfo.activityInfo.packageName,
							baibianInfo.activityInfo.name);
				}
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.putExtra(Intent.EXTRA_SUBJECT, appContext.getResources()
						.getString(R.string.subject));
				startActivityForResult(intent, cameraRequestCode);
			}
		}
	}

	final void openGallery() {
		// The gallery is told how many slots remain, with crop mode off: with one thumbnail
		// attached it is passed 3. The result arrives under galleryRequestCode.
		int imgCount = 0;
		imgCount = bitmaps != null ? bitmaps.size() : imgCount;
		if (imgCount == 4) {
			Toast.makeText(appContext, "一次只能分享4张图片", Toast.LENGTH_SHORT).show();
		} else {

			Intent selectPhotoIntent = new Intent(this, IShareGalleryActivity.class);
			selectPhotoIntent.putExtra("com.qq.ishare.ui.gallery.count",
					4 - imgCount);
			selectPhotoIntent.putExtra("com.qq.ishare.photoeditor.iscropmode", false);
			startActivityForResult(selectPhotoIntent, galleryRequestCode);

		}
	}

	final void openFriendSelector() {
		// The current selection is passed under "SelectFriendsList". The result comes back under
		// request code 5 as "selectResult".
		Intent intent = new Intent(this, SelectFriendsActivity.class);
		intent.putExtra("SelectFriendsList", selectedFriendList);
		startActivityForResult(intent, 5);
	}

	/** release resources */
	private void releaseResources() {
		// Teardown for onDestroy. It unregisters both callbacks registered in onCreate, dismisses
		// and drops every dialog, empties and releases the views, recycles all bitmaps and cancels
		// the image task. Fields set to null here are never rebuilt, so nothing may use them after
		// this runs.
		openPlatformMgr.getCallbacks().unregister(platformCallback);
		newFriendManager.getCallbackHelper().unregister(friendCallback);

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (friendDialog != null) {
			friendDialog.dismiss();
			friendDialog = null;
		}

		if (shareTargetDialog != null) {
			shareTargetDialog.dismiss();
			shareTargetDialog = null;
		}
		
		contentEdit = null;
		savedText = null;
		cameraImagePath = null;

		if (imagePreview != null) {
			imagePreview.removeAllViews();
			imagePreview = null;
		}
		if (menuBar != null) {
			menuBar.removeAllViews();
			menuBar = null;
		}
		if (shareToMenu != null) {
			shareToMenu.removeAllViews();
			shareToMenu = null;
		}
		if (imagePaths != null) {
			imagePaths.removeAll(imagePaths);
		}
		if (bitmaps != null) {
			for (Bitmap b : bitmaps) {
				b.recycle();
			}
			bitmaps.removeAll(bitmaps);
		}

		if (poiInfo != null) {
			poiInfo = null;
		}
		if (selectedFriendList != null) {
			selectedFriendList = null;
		}
		if (selectedUserIds != null) {
			selectedUserIds.clear();
			selectedUserIds = null;
		}

		if (allFriendIds != null) {
			allFriendIds.clear();
			allFriendIds = null;
		}

		if (exitDialog != null) {
			exitDialog.dismiss();
			exitDialog = null;
		}
		if (loadingImage != null) {
			loadingImage.clearAnimation();

			loadingImage.setVisibility(View.INVISIBLE);
			loadingImage.setImageBitmap(null);
			loadingImage = null;
		}

		if (imageLoadTask != null) {
			imageLoadTask.cancel(true);
		}

	}

	/**
	 * Replays what onSaveInstanceState wrote, using the same keys, and runs after initView because
	 * it needs the views and lists. Images go through the asynchronous gallery path again, and the
	 * place and text are restored. friendMode decides how the audience menu is redrawn; selected
	 * mode reapplies the saved picker result through setSelectedFriends. Platform toggles are only
	 * ever set to 1 here, never cleared.
	 */
	public void restoreState(Bundle data) {
		if (data != null || fromSavedState) {
			if (data.getStringArrayList("share.image") != null
					&& data.getStringArrayList("share.image").size() > 0) {
				handleGalleryBundle(data, "share.image");
			}

			if (data.getSerializable("share.lbs") != null) {
				poiInfo = (ISharePOIInfo) data.getSerializable("share.lbs");
				menuBar.setVenueName(poiInfo.name);
			}

			if (data.getString("share.text") != null) {
				contentEdit.setText(data.getString("share.text"));
			}

			friendMode = data.getInt("share.friend.state", modeAll);

			switch (friendMode) {
			case modeAll: {
				shareToMenu.setFriendNames((ArrayList<String>) null);
				shareToMenu.setFriendIcon(R.drawable.share_menu_all);
				shareToMenu.setFriendText("全部好友");
			}
				break;
			case modeSelected: {
				if (data.getSerializable("share.friend") != null) {
					selectedFriendList = (FriendInfoData.SelectFriendInfoList) data
							.getSerializable("share.friend");

					if (!setSelectedFriends(selectedFriendList)) {
						Log.logDebug("ShareActivity", "SetSelectFriend return false");
					}
				}

			}
				break;
			case modeSelf: {
				shareToMenu.setFriendNames((ArrayList<String>) null);
				shareToMenu.setFriendIcon(R.drawable.share_menu_self);
				shareToMenu.setFriendText("仅自己");
				friendDialog.dismiss();
			}
				break;

			default:
				break;
			}
			if (data.getBoolean("share.tencentwb.state", false)) {
				shareToMenu.setTencentWeiboState(1);
			}
			if (data.getBoolean("share.sinawb.state", false)) {
				shareToMenu.setSinaWeiboState(1);
			}
			if (data.getBoolean("share.renren.state", false)) {
				shareToMenu.setRenrenState(1);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only RESULT_OK results are handled. A camera photo is first announced to the media
		// scanner. It is then attached directly when getBaibianResolveInfo is non-null, or else
		// sent to PhotoEditor, whose result at 122 is read as a gallery list. A delete result
		// removes each listed path, matched case-insensitively.
		Log.logDebug("ShareActivity",
				" onActivityResult requestCode  = " + requestCode);
		Log.logDebug("ShareActivity",
				" onActivityResult resultCode  = " + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 5: {
				selectedFriendList = (FriendInfoData.SelectFriendInfoList) data
						.getSerializableExtra("selectResult");
				if (!setSelectedFriends(selectedFriendList)) {
					Log.logDebug("ShareActivity", " onActivityResult empty ");
				}
			}
				break;
			case 17: {
				poiInfo = (ISharePOIInfo) data
						.getSerializableExtra("ISharePOIInfo");
				if (this.poiInfo != null) {
					Log.logDebug("ShareActivity", " SHARE_REQCODE_LBS name = "
							+ poiInfo.name);
					Log.logDebug("ShareActivity", " SHARE_REQCODE_LBS address = "
							+ poiInfo.address);

					menuBar.setVenueName(poiInfo.name);
				}
			}
				break;
			case galleryRequestCode: {
				if (data != null) {
					handleGalleryIntent(data, "com.qq.ishare.ui.gallery.imagelist");
				}
			}
				break;
			case cameraRequestCode: {
				sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
						Uri.parse("file://" + cameraImagePath)));
				if (IShareApplication.getInstance().getBaibianResolveInfo() != null) {
					addImagePath(cameraImagePath);
					break;
				}
				Intent editIntent = new Intent(this, PhotoEditor.class);
				editIntent.putExtra("com.qq.ishare.photoeditor.extra_input", cameraImagePath);
				// editIntent carries no such extra yet, so this always stores false.
				editIntent.putExtra("com.qq.ishare.photoeditor.iscropmode",
						editIntent.getBooleanExtra("com.qq.ishare.photoeditor.iscropmode", false));
				startActivityForResult(editIntent, photoEditRequestCode);
			}
				break;
			case deleteRequestCode: {
				if (data != null) {
					ImageFlipActivity.ImageList imageList = (ImageFlipActivity.ImageList) data
							.getSerializableExtra("ImageArray");
					ArrayList<String> deleteImages = imageList.images;
					if (deleteImages != null) {
						for (String delPath : deleteImages) {
							Log.logDebug("DEL PATH", "path = " + delPath);

							if (delPath != null) {
								// The search restarts for each path to delete because
								// removeImageAt shifts later indexes down. The break ends the scan
								// after the first match, so a shifted list is never walked
								// further.
								for (int i = 0; i < imagePaths.size(); ++i) {
									if (delPath
											.equalsIgnoreCase(imagePaths
													.get(i))) {
										removeImageAt(i);
										break;
									}
								}
							}
						}
					}
				}
			}
				break;
			case photoEditRequestCode: {

				if (data != null) {
					handleGalleryIntent(data, "com.qq.ishare.ui.gallery.imagelist");
				}
			}

			default:
				break;
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Leaves at once when the draft has no text, no images and no venue name; otherwise it
		// asks for confirmation first. The dialog is kept in exitDialog so releaseResources can
		// dismiss it.
		boolean shareTextCheck = false;
		boolean shareImageCheck = false;
		boolean shareVenueCheck = false;

		String shareText = contentEdit.getText().toString().trim();
		if (shareText == null) {
			shareTextCheck = true;
		} else {
			if (shareText.length() == 0) {
				shareTextCheck = true;
			}
		}
		if (imagePaths == null) {

			shareImageCheck = true;
		} else {
			if (imagePaths.size() == 0) {
				shareImageCheck = true;
			}
		}
		String venueName = menuBar.getVenueName();
		if (venueName == null || venueName.equals("")) {
			shareVenueCheck = true;
		}

		if (shareTextCheck && shareVenueCheck && shareImageCheck) {
			super.onBackPressed();
		} else {

			AlertDialog.Builder b = new AlertDialog.Builder(this);
			if (b != null) {
				b.setTitle("\u63d0\u793a");
				b.setMessage("\u60a8\u8f93\u5165\u7684\u5185\u5bb9\u8fd8\u6ca1\u6709\u5206\u4eab\u7ed9\u597d\u53cb,\u8981\u79bb\u5f00\u5417\uff1f");
				b.setPositiveButton("\u786e\u5b9a",
						new ShareDialogConfirmListener(this));
				b.setNegativeButton("\u53d6\u6d88",
						new ShareDialogDismissListener(this));
				exitDialog = b.show();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. openPlatformMgr must be set before initView asks it about
		// authorization. The saved "share.judge" flag and camera path are read before initView,
		// which checks fromSavedState. restoreState runs after initView so the views exist. The
		// friend callback is registered before getMyFriends is called.
		super.onCreate(savedInstanceState);
		Log.logDebug("ShareActivity", "onCreate");
		appContext = getApplicationContext();
		setContentView(R.layout.share);
		openPlatformMgr = IShareApplication.getInstance().getOpenPlatformMgr();
		openPlatformMgr.getCallbacks().register(platformCallback);
		creatFeedManager = IShareApplication.getInstance().getCreatFeedManager();
		if (savedInstanceState != null) {
			fromSavedState = savedInstanceState.getBoolean("share.judge");
			cameraImagePath = savedInstanceState.getString("share.camera.path");
		}
		initView();
		restoreState(savedInstanceState);
		newFriendManager = IShareApplication.getInstance().getNewFriendManager();
		newFriendManager.getCallbackHelper().register(friendCallback);
		newFriendManager.getMyFriends();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseResources();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		// Dismisses dialogs but keeps them for reuse; only releaseResources drops them.
		super.onPause();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (friendDialog != null) {
			friendDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// While an upgrade is in progress, shows a toast and closes the screen.
		if (isUpgrading()) {
			Toast.makeText(
					getApplicationContext(),
					"\u7231\u4eab\u5347\u7ea7\u4e2d\uff0c\u5347\u7ea7\u5b8c\u6210\u540e\u6062\u590d\u4f7f\u7528",
					Toast.LENGTH_SHORT).show();
			finish();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Writes the keys that restoreState reads. "share.judge" is always true, so a recreated
		// activity knows it has a saved draft. Platform keys are written only for ticked
		// platforms, and the camera path is always written, even when null.
		super.onSaveInstanceState(outState);

		outState.putBoolean("share.judge", true);
		outState.putInt("share.friend.state", friendMode);
		if (shareToMenu.getTencentWeiboState() == 1) {
			outState.putBoolean("share.tencentwb.state", true);
		}
		if (shareToMenu.getSinaWeiboState() == 1) {
			outState.putBoolean("share.sinawb.state", true);
		}
		if (shareToMenu.getRenrenState() == 1) {
			outState.putBoolean("share.renren.state", true);
		}

		if (imagePaths != null && imagePaths.size() > 0) {
			outState.putStringArrayList("share.image", imagePaths);
		}
		if (poiInfo != null) {
			outState.putSerializable("share.lbs", poiInfo);
		}
		if (selectedFriendList != null) {
			outState.putSerializable("share.friend", selectedFriendList);
		}
		if (contentEdit != null) {
			outState.putString("share.text", contentEdit.getText().toString());
		}
		outState.putString("share.camera.path", cameraImagePath);
	}

	/**
	 * Created when the activity is constructed, so both exist before onCreate registers them and
	 * until releaseResources unregisters them.
	 */
	private OpenPlatformCallback platformCallback = new ShareOpenPlatformCallback(this);
	private FriendCallback friendCallback = new ShareFriendsCallback(this);
}

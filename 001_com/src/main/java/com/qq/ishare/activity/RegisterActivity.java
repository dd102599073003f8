/*
 * Runs the registration screen, where the user picks an avatar and cover photos. Creation first
 * restores the pending photoPath and pickMode, then builds the layout, the scroll view of default
 * cover images, the dialogs and the listeners. It then registers the friend and account callbacks
 * and shows the current account's number. Picked photos come back through onActivityResult, where
 * pickMode decides whether the decoded bitmap becomes the avatar or a cover page. validateNickname
 * checks the text typed into the scroll view, and onDestroy unregisters the callbacks and recycles
 * both bitmaps.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.ImageScrollView;
import com.qq.ishare.component.PhotoEntryDialog;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.AccountManager;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.DefaultImageUtil;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.PhoneUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity{

	
	private TitleButton titleButton;
    CustomProgressDialog progressDialog;
    ImageScrollView imageScrollView;
    private Button confirmButton;
    String photoPath;
   
    private Bitmap coverBitmap;
    private Context appContext;
    /**
     * coverMode and avatarMode are the two values pickMode is compared against, so pickMode 0
     * selects neither branch. editRequestCode is the request code used to start PhotoEditor, and
     * its result is handled together with request 1.
     */
    private final int coverMode = 1;
    private final int avatarMode = 2;
    private final int editRequestCode = 3;
    private final String tag = "RegisterActivity";
	
    String avatarPath;
	Bitmap avatarBitmap = null;
	int pickMode = 0;
    PhotoEntryDialog photoEntryDialog;
	String coverPath;
	AccountManager accountManager = null;
	NewFriendManager friendManager = null;
	FriendCallback friendCallback = new RegisterFriendCallback(this);
	private AccountCallback accountCallback = new RegisterAccountCallback(this);
	
	/**
	 * Only hides the dialog and keeps the object, so it can be shown again. release() is the only
	 * place that nulls it.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	private void setAccountIdText(long accountId) {
		TextView accountIdText = (TextView) findViewById(R.id.account_id);
		if (accountIdText != null) {
			accountIdText.setText(Long.toString(accountId));
		}
	}
	
	/**
	 * setContentView must run before the find and bind helpers, since each of them looks views up
	 * in this layout. The two paths start as empty strings rather than null.
	 */
	private void initView() {
		appContext = getApplicationContext();
		setContentView(R.layout.register);

        initScrollView();
        confirmButton = (Button) findViewById(R.id.register_button);
        bindButtonListener();

        titleButton = (TitleButton) findViewById(R.id.register_title);
        bindTitleListener();
        bindScrollListener();
        
        createDialogs();
        coverPath = "";
		avatarPath = "";
	}
	
	/**
	 * The callbacks registered here stay registered until release() removes them. With no current
	 * account, the account id text keeps its layout value.
	 */
	private void loadAccount() {
		friendManager = IShareApplication.getInstance().getNewFriendManager();
        friendManager.getCallbackHelper().register(friendCallback);
        accountManager = IShareApplication.getInstance().getAccountManager();
        accountManager.getCallbacks().register(accountCallback);

        IShareLocalAccount account = accountManager.getCurrentAccount();
        if (account != null) {
        	setAccountIdText(account.registNumber);
        }
	}

	/**
	 * Requires that loadAccount has run, because friendManager and accountManager are used here
	 * without null checks.
	 */
	private void release() {
		friendManager.getCallbackHelper().unregister(friendCallback);
        accountManager.getCallbacks().unregister(accountCallback);
		if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        
        if (imageScrollView != null) {
        	imageScrollView.removeAllViews();
        	imageScrollView = null;
        }
        if (photoEntryDialog != null) {
			photoEntryDialog.dismiss();
			photoEntryDialog = null;
		}
        // The bitmaps are recycled only after the scroll view has dropped its child views, so no
        // view still holds them when they are freed.
        if (avatarBitmap != null){
        	avatarBitmap.recycle();
        	avatarBitmap = null;
        }
        if (coverBitmap != null){
        	coverBitmap.recycle();
        	coverBitmap = null;
        }
        if(titleButton != null){
        	titleButton.removeAllViews();
        	titleButton = null;
        }
        confirmButton = null;
        coverPath = null;
		avatarPath = null;
		// Resetting pickMode to 0 makes a late result match neither the avatar branch nor the
		// cover branch.
		pickMode = 0;
        photoPath = null;
	}
	


	private void createDialogs() {
		progressDialog = CustomProgressDialog.createFromResource(this, R.string.setting);
		photoEntryDialog = new PhotoEntryDialog(this);
	}

	
	/**
	 * Each default image is scaled to the view's width and height as they are at this point,
	 * during onCreate. The add-image drawable is set after all the defaults.
	 */
	private void initScrollView() {
		imageScrollView = (ImageScrollView) findViewById(R.id.register_content_view);
        if (imageScrollView != null) {
        	int[] imageResIds = DefaultImageUtil.getImageResIds();
        	for (int imageResId : imageResIds) {
        		imageScrollView.addScaledImage(imageResId, imageScrollView.getWidth(), imageScrollView.getHeight());
        	}
        imageScrollView.setAddImage(R.drawable.photo_add_big);
        }
	}
	
	private void bindButtonListener() {
		if (confirmButton != null) {
			confirmButton.setOnClickListener(new RegisterCoverClickListener(this));
        }
	}
	
	private void bindScrollListener() {
		if (imageScrollView != null) {
            imageScrollView.setAvatarClickListener(new RegisterAvatarClickListener(this));
        }
	}
	
	private void bindTitleListener() {
		if (titleButton != null) {
            titleButton.setRightButtonClickListener(new RegisterSubmitClickListener(this));
        }
	}
	
	/**
	 * Returns 2 when the weighted length exceeds 14, 1 when a character is not in U+4E00–U+9FA5,
	 * not an ASCII digit and not an ASCII letter, and 0 otherwise. Characters in that range weigh
	 * 2 and all others weigh 1: "ab中文" gives 1+1+2+2 = 6, and seven such ideographs give 14, which
	 * passes. The length test runs first, so an overlong name with bad characters returns 2. An
	 * empty name returns 0.
	 */
	final int validateNickname(){
		String nickname = imageScrollView.getInputText();
		//2、判断昵称长度
		int len = 0;
		int n = nickname.length();
		for (int i = 0; i < n; i++){
			// Characters are taken one UTF-16 unit at a time, so each half of a surrogate pair
			// counts 1 toward the length and fails all three patterns.
			CharSequence it = nickname.subSequence(i, i + 1);
			String p = "[\u4e00-\u9fa5]";
			Pattern pattern = Pattern.compile(p);
			Matcher matcher = pattern.matcher(it);
			if (matcher.matches()){
				len+=2;
			} else {
				len++;
			}
		}
		if (len>14){
			return 2;
		}
		//1、判断是否有非法字符
		for (int i = 0; i < n; i++){
			CharSequence it = nickname.subSequence(i, i + 1);
			String p = "[\u4e00-\u9fa5]";
			Pattern pattern = Pattern.compile(p);
			Matcher matcher = pattern.matcher(it);
			if (!matcher.matches()){
				p = "[0-9]";
				pattern = Pattern.compile(p);
				matcher = pattern.matcher(it);
				if (!matcher.matches()){
					p = "[a-zA-Z]";
					pattern = Pattern.compile(p);
					matcher = pattern.matcher(it);
					if (!matcher.matches()){
						return 1;
					}
				}
			}
		}
		return 0;
	}

    
    /**
     * The photo entry dialog is dismissed for every result. Request 0 uses the saved photoPath
     * field rather than the intent. Requests 1 and editRequestCode read the first path from the
     * intent's image list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	if (photoEntryDialog != null) {
    		photoEntryDialog.dismiss();
    	}
    	switch (requestCode) {
    	case 0:
			if (resultCode == RESULT_OK) {
				// When getBaibianResolveInfo is non-null the photo is applied directly; when it is
				// null, the photo is first sent to PhotoEditor.
				if (IShareApplication.getInstance().getBaibianResolveInfo() != null) {
					String photoPath = this.photoPath;
					if (pickMode == avatarMode) {
						avatarPath = photoPath;
						Log.logDebug("BaseActivity", "mAvatarPath = " + avatarPath);
						// The old bitmap is recycled only after the view has been given the new
						// one; if decoding returns null the old one is kept.
						Bitmap oldAvatar = this.avatarBitmap;
						int avatarWidth = (int) (getResources().getDimension(R.dimen.avatar_width));
						// The avatar is decoded at the avatar dimension for both width and height.
						avatarBitmap = ImageUtil.decodeFileScaledMin(avatarPath, avatarWidth, avatarWidth);
						if (avatarBitmap != null) {
		                    imageScrollView.setAvatarBitmap(avatarBitmap);
							if (oldAvatar != null) {
								oldAvatar.recycle();
							}
						} else {
							avatarBitmap = oldAvatar;
						}
					} else if (pickMode == coverMode) {
						coverPath = photoPath;
						Log.logDebug("BaseActivity", "mCoverPath = " + coverPath);
						Bitmap oldCover = coverBitmap;
						int coverBitmapWidth = PhoneUtil.getScreenWidth(appContext);
						int coverBitmapHeight = (int) (this.getResources().getDimension(R.dimen.cover_height));
						// The cover is decoded at the screen width and the cover_height dimension.
						coverBitmap = ImageUtil.decodeFileScaledMin(coverPath, coverBitmapWidth, coverBitmapHeight);
						if(coverBitmap != null){
							// A scroll position above the default count replaces the page at index
							// getImageCount, the first slot after the defaults. For example, with
							// 5 defaults and position 6, setImageAt(bitmap, 5) is called;
							// otherwise the bitmap is appended.
							if (imageScrollView.getScrollPosition() > DefaultImageUtil.getImageCount()) {
								imageScrollView.setImageAt(coverBitmap, DefaultImageUtil.getImageCount());
							} else {
								imageScrollView.addImage(coverBitmap);
			            }
							imageScrollView.scrollToPage(imageScrollView.getScrollPosition()-1);
							if (oldCover != null) {
								oldCover.recycle();
							}
			            } else {
							coverBitmap = oldCover;
						}
			        }
				} else {
					Intent in = new Intent(this, PhotoEditor.class);
					in.putExtra("com.qq.ishare.photoeditor.extra_input", photoPath);
					// The new intent has no crop extra at this point, so this reads the default
					// true and the editor always opens in crop mode.
					boolean isCropMode = in.getBooleanExtra("com.qq.ishare.photoeditor.iscropmode", true);
					in.putExtra("com.qq.ishare.photoeditor.iscropmode", isCropMode);
					startActivityForResult(in, editRequestCode);
					}
				}
        	break;
        	case 1:
        	case editRequestCode:
        		if (resultCode == RESULT_OK) {
	        		// A missing or empty list leaves every field unchanged. Only the first entry
	        		// is used.
	        		ArrayList<String> selectedImages = intent.getStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist");
	        		if ((selectedImages != null) && (selectedImages.size() > 0)) {
	        			String photoPath = selectedImages.get(0);
						if (pickMode == avatarMode) {
							avatarPath = photoPath;
							Log.logDebug("BaseActivity", "mAvatarPath = " + avatarPath);
							// This is the same swap as in request 0: the old avatar is recycled
							// only once the view holds the new one, and a failed decode keeps the
							// old one.
							Bitmap oldAvatar = this.avatarBitmap;
							int avatarWidth = (int) (getResources().getDimension(R.dimen.avatar_width));
							avatarBitmap = ImageUtil.decodeFileScaledMin(avatarPath, avatarWidth, avatarWidth);
							if (avatarBitmap != null) {
			                    imageScrollView.setAvatarBitmap(avatarBitmap);
								if (oldAvatar != null) {
									oldAvatar.recycle();
								}
							} else {
								avatarBitmap = oldAvatar;
							}
						} else if (pickMode == coverMode) {
							coverPath = photoPath;
							Log.logDebug("BaseActivity", "mCoverPath = " + coverPath);
							Bitmap oldCover = coverBitmap;
							int coverBitmapWidth = PhoneUtil.getScreenWidth(appContext);
							int coverBitmapHeight = (int) (this.getResources().getDimension(R.dimen.cover_height));
							coverBitmap = ImageUtil.decodeFileScaledMin(coverPath, coverBitmapWidth, coverBitmapHeight);
							if(coverBitmap != null){
								if (imageScrollView.getScrollPosition() > DefaultImageUtil.getImageCount()) {
									imageScrollView.setImageAt(coverBitmap, DefaultImageUtil.getImageCount());
								} else {
									imageScrollView.addImage(coverBitmap);
				                }
								// After the cover is placed, the view scrolls to the page just
								// before the current scroll position.
								imageScrollView.scrollToPage(imageScrollView.getScrollPosition()-1);
								if (oldCover != null) {
									oldCover.recycle();
								}
				            } else {
								coverBitmap = oldCover;
							}
				        }
	        		}
        		}
        	break;
    	}
	}
    
    /**
     * Back always logs out and opens LoginActivity, then finishes this screen instead of returning
     * to the previous one.
     */
    @Override
    public void onBackPressed() {      	
    	IShareApplication.getInstance().getLoginManager().logout();
    	Intent intent = new Intent(this, LoginActivity.class);
    	startActivity(intent);
    	finish();
    }	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keys match onSaveInstanceState. Restoring them before initView lets a result that
		// arrives after recreation still find the camera path and the pick mode.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("register.photo.path");
			pickMode = savedInstanceState.getInt("register.pick.mode");
		}
		
		initView();
		loadAccount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("register.photo.path", photoPath);
        outState.putInt("register.pick.mode", pickMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        release();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    
    /**
     * Both dialogs are hidden on pause, but their objects are kept for reuse after resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (progressDialog != null) {
        	progressDialog.dismiss();
        }
        if (photoEntryDialog != null) {
			photoEntryDialog.dismiss();
		}
    }

    @Override
    protected void onResume() {
		super.onResume();
    }
    

    @Override
    protected void onStop() {
        super.onStop();
    }
}

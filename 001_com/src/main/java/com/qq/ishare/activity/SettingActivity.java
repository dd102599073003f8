/*
 * Builds the account settings screen, where the user changes avatar, cover image and nickname,
 * toggles the verification switch, opens feedback or about pages and checks for app updates. Click
 * listeners call back into the package-visible methods here. Picture changes are a two-step flow:
 * a click handler prepares a path and records which image is targeted in pendingTarget, then
 * onActivityResult uses that target to upload through AccountManager. Image loads go through
 * ImageCacheMgr, and decoded bitmaps arrive in handleMessage. Callbacks registered in onCreate are
 * unregistered in onDestroy before local state and bitmaps are released.
 */
package com.qq.ishare.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.PhotoEntryDialog;
import com.qq.ishare.component.Switcher;
import com.qq.ishare.manager.AccountManager;
import com.qq.ishare.manager.OtherManager;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.OtherManagerCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.AppUtil;
import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Listens for image cache results for the avatar and cover, which refreshAccountInfo requests.
 */
public class SettingActivity extends BaseActivity implements
		IImageCacheListener {
	private PhotoEntryDialog photoEntryDialog = null;
	AccountManager accountManager = null;

	/**
	 * Request codes handed to other screens. Only requestCrop is used directly in this class;
	 * onActivityResult switches on the literal values.
	 */
	private final int requestGallery = 1;
	private final int requestAvatar = 2;
	private final int requestNickname = 3;
	private final int requestCrop = 4;

	/**
	 * Which picture the current pick or crop flow is for: 2 is the avatar (set by onAvatarClick),
	 * 1 is the cover (set by onCoverClick), and 0 means none yet. It survives recreation through
	 * the saved instance state.
	 */
	private int pendingTarget = 0;

	/**
	 * Destination paths prepared by the click handlers. Case 0 of onActivityResult reads them back
	 * as the image to upload or crop.
	 */
	private String avatarPath = null;
	private String coverPath = null;

	/**
	 * Kept so releaseResources can recycle the bitmaps shown in the avatar and cover views.
	 */
	private Bitmap avatarBitmap = null;
	private Bitmap coverBitmap = null;

	private ScrollView scrollView = null;

	private String coverUrl = null;
	private String avatarUrl = null;

	String nickName = null;

	private ImageView avatarView = null;
	private TextView nickNameView = null;
	private ImageView coverView = null;
	Switcher switcher = null;

	//update
	ImageView updateBadge = null;
	String updateMd5 = null;
	private TextView checkUpdateText = null;
	private IShareAppUpdateInfo updateInfo = null;

	/**
	 * Despite its name, this holds the check-update row. onResume makes it clickable again.
	 */
	View avatarItem = null;

	private ImageCacheMgr imageCacheMgr = null;

	private AccountCallback accountCallback = new SettingAccountCallback(this);
	private OtherManager otherManager = null;
	private OtherManagerCallback otherManagerCallback = new SettingUpdateCallback(this);

	/**
	 * Called from onDestroy after the callbacks are unregistered. It recycles both bitmaps and
	 * detaches the scroll view's children so large images are not held after the screen goes away.
	 */
	private void releaseResources() {
		avatarPath = null;
		coverPath = null;
		coverUrl = null;
		avatarUrl = null;

		if (avatarBitmap != null) {
			avatarBitmap.recycle();
			avatarBitmap = null;
		}

		if (coverBitmap != null) {
			coverBitmap.recycle();
			coverBitmap = null;
		}

		if (scrollView != null) {
			scrollView.removeAllViews();
			scrollView = null;
		}

		avatarView = null;
		nickNameView = null;
		coverView = null;
	}

	private void initViews() {
		// The progress dialog is created before the layout is set, so checkUpdate can show it as
		// soon as the update row is tapped.
		progressDialog = CustomProgressDialog.create(this, "检查更新...");
		
		setContentView(R.layout.activity_setting);
		View currentView = findViewById(R.id.btn_accountcenter);
		if (currentView != null) {
			currentView.setOnClickListener(new SettingPrimaryClickListener(
					this));
		}
		avatarView = (ImageView) findViewById(R.id.btn_changepwdimg);
		currentView = findViewById(R.id.btn_nickname);
		if (currentView != null) {
			currentView.setOnClickListener(new SettingNicknameClickListener(
					this));
		}
		nickNameView = (TextView) findViewById(R.id.nicknametxt);
		currentView = findViewById(R.id.btn_coverimg);
		if (currentView != null) {
			currentView.setOnClickListener(new SettingSecondaryClickListener(
					this));
		}
		coverView = (ImageView) findViewById(R.id.coverimg);
		coverView.setScaleType(ImageView.ScaleType.FIT_XY);
		currentView = findViewById(R.id.btn_feedbackimg);
		if (currentView != null) {
			currentView.setOnClickListener(new SettingTertiaryClickListener(
					this));
		}
		currentView = findViewById(R.id.btn_about);
		if (currentView != null) {
			currentView.setOnClickListener(new SettingQuaternaryClickListener(
					this));
		}
		avatarItem = findViewById(R.id.btn_check_update);
		if (avatarItem != null) {
			avatarItem.setOnClickListener(new SettingUpgradeClickListener(this));
		}
		TextView version = (TextView) findViewById(R.id.versiontxt);
		if (version != null) {
			version.setText("V " + AppUtil.getVersionName());
		}

		switcher = (Switcher) findViewById(R.id.SettingScanAddFreinds_Switch);
		switcher.setOnChangeListener(new SettingSwitchChangeListener(this));
		currentView = findViewById(R.id.scanaddfreindsSwitch);
		if (currentView != null) {
			currentView.setOnClickListener(new SettingToggleClickListener(this));
		}

		//update
		updateBadge = (ImageView) findViewById(R.id.update_badge);
		checkUpdateText = (TextView)findViewById(R.id.update_text);
		
		// The badge starts hidden and is shown only when the update info fetched in onCreate has
		// updateType 1 or 2.
		if(updateBadge != null){
			updateBadge.setVisibility(View.INVISIBLE);
		}
		
		if(updateInfo != null){
			if(updateInfo.updateType == 1 ||  updateInfo.updateType == 2){
				updateBadge.setVisibility(View.VISIBLE);
			}
		}
		
		if(checkUpdateText != null){
			checkUpdateText.setText("检查更新");
		}
		
	}

	/**
	 * Runs on every resume. With no current account or local user it returns without touching the
	 * views. Otherwise it shows the nickname only when it is non-null, starts asynchronous avatar
	 * and cover loads with this activity as listener, and syncs the switch with
	 * account.needVerify.
	 */
	final void refreshAccountInfo() {
		IShareLocalAccount account = accountManager.getCurrentAccount();
		if ((account == null) || (account.localUser == null)) {
			return;
		}

		IShareUserInfo userInfo = account.localUser;
		if (userInfo.nick != null) {
			nickName = userInfo.nick;
			nickNameView.setText(nickName);
		}
		avatarUrl = userInfo.pic;
		imageCacheMgr.loadAsyncWithSize(avatarUrl, userInfo.uuid, (byte) 1,
				this);
		coverUrl = userInfo.cover;
		imageCacheMgr.loadAsyncWithListener(coverUrl, userInfo.uuid, this);

		switcher.setChecked(account.needVerify);
	}

	/**
	 * Prepares a new avatar path and opens the photo entry dialog only when the dialog exists and
	 * is not already showing. pendingTarget is set to the avatar either way, so a late result is
	 * still routed to the avatar.
	 */
	final void onAvatarClick() {
		Log.logVerbose("SettingActivity", "AvatarOnClick");
		avatarPath = null;
		if (photoEntryDialog != null && !photoEntryDialog.isShowing()) {
			avatarPath = DirectoryUtil.createAvatarPath();
			photoEntryDialog.showDialog(avatarPath, 1, true);
		}
		pendingTarget = 2;
	}

	/**
	 * Mirror of onAvatarClick for the cover picture, which sets pendingTarget to 1.
	 */
	final void onCoverClick() {
		coverPath = null;
		if (photoEntryDialog != null && !photoEntryDialog.isShowing()) {
			coverPath = DirectoryUtil.createCoverPath();
			photoEntryDialog.showDialog(coverPath, 1, true);
		}
		pendingTarget = 1;
	}

	/**
	 * Opens the feedback page in an external viewer. When no activity can handle the intent, the
	 * failure is only logged.
	 */
	final void openFeedback() {
		try {
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri
					.parse("http://support.example/g/s?aid=wapsupport&fid=821"));
			startActivity(viewIntent);
		} catch (ActivityNotFoundException e) {
			Log.logVerbose("SettingActivity", " Feedback CLICK failed!~ ");
		}
	}

	final void openAbout() {
		startActivity(new Intent(this, AboutActivity.class));
	}

	/**
	 * Requests update info. The reply arrives through the registered OtherManagerCallback, and the
	 * dialog stays visible until that side hides it.
	 */
	final void checkUpdate() {
		otherManager.requestAppUpdate();
		if(progressDialog != null)
		   progressDialog.show();
	}

	/**
	 * Assumes this activity is hosted inside MainActivity. getParent is cast without a check, so
	 * any other host would throw.
	 */
	private void hideMainTabs() {
		MainActivity mainActivity = (MainActivity) this.getParent();
		mainActivity.setSlideEnabled(false);
	}

	private void showMainTabs() {
		MainActivity mainActivity = (MainActivity) this.getParent();
		mainActivity.setSlideEnabled(true);
	}

	@Override
	public void handleMessage(Message msg) {
		// Only messages with what 1024 carrying a non-null bitmap are handled. The result key
		// decides whether the bitmap is the avatar or the cover, and bitmaps with any other key
		// are dropped.
		if (msg != null && msg.what == 1024) {
			BitmapResult bitmapResult = (BitmapResult) msg.obj;
			if (bitmapResult != null && bitmapResult.bitmap != null) {
				if (bitmapResult.key
						.equals(IShareApplication.getInstance().getAvatarCacheKey())) {
					avatarBitmap = bitmapResult.bitmap;
					avatarView.setImageBitmap(avatarBitmap);
				} else if (bitmapResult.key
						.equals(IShareApplication.getInstance().getCoverCacheKey())) {
					coverBitmap = bitmapResult.bitmap;
					coverView.setImageBitmap(coverBitmap);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent intent = null;
		String tempPath;

		Log.logVerbose("SettingActivity", "onActivityResult");
		// Every result closes the photo entry dialog first, including cancelled ones.
		photoEntryDialog.dismiss();
		switch (requestCode) {
		case 3:
			// -1 is Activity.RESULT_OK. Any other result, such as a cancel, leaves everything
			// unchanged.
			if (resultCode != -1) {
				return;
			}
			nickName = data.getStringExtra("NickName").toString();
			// The nickname is saved and broadcast only when it differs from the account's current
			// nick. Re-entering the same nick sends no update.
			if ((nickName != null)
					&& (!nickName
							.equals(accountManager.getCurrentAccount().localUser.nick))) {
				nickNameView.setText(nickName);
				accountManager.setNickname(nickName, null);
				intent = new Intent("com.qq.ishare.ui.return.broadcast");
				intent.putExtra("com.qq.ishare.ui.return.type", this
						.getLocalClassName());
				intent.putExtra("SetNickName", nickName);
				this.sendBroadcast(intent);
			}
			break;
		case 1:
		case 4:
			if (resultCode != -1) {
				return;
			}
			// Gallery and crop results both return a list of paths, and only the first entry is
			// used.
			ArrayList<String> selectList = data
					.getStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist");
			if ((selectList == null) || (selectList.size() <= 0)) {
				return;
			}
			tempPath = selectList.get(0);
			if (pendingTarget == 2) {
				avatarPath = tempPath;
				Log.logVerbose("SettingActivity", "mAvatarPath = " + avatarPath);
				if (avatarPath != null)
					accountManager.addAvatar(avatarPath);
			} else {
				// With no pending target, the picked image is ignored.
				if (pendingTarget != 1) {
					return;
				}
				coverPath = tempPath;
				Log.logVerbose("SettingActivity", "mCoverPath = " + coverPath);
				if (coverPath != null)
					accountManager.addCover(coverPath);
			}
			break;
		case 0:
			if (resultCode != -1) {
				return;
			}
			// Request code 0 carries no data to read. The image is the file at the path the click
			// handler prepared for the current target.
			tempPath = null;
			if (pendingTarget == 2) {
				tempPath = avatarPath;
			} else if (pendingTarget == 1) {
				tempPath = coverPath;
			}
			// When the application holds a Baibian resolve info, the prepared image is uploaded
			// directly and the crop step is skipped.
			if (IShareApplication.getInstance().getBaibianResolveInfo() != null){
				if(pendingTarget == 2){
					avatarPath = tempPath;
					Log.logVerbose("SettingActivity", "mAvatarPath = " + avatarPath);
					if (avatarPath != null)
						accountManager.addAvatar(avatarPath);
				}else if(pendingTarget == 1){
					coverPath = tempPath;
					Log.logVerbose("SettingActivity", "mCoverPath = " + coverPath);
					if (coverPath != null)
						accountManager.addCover(coverPath);
				}
				return;
			}

			intent = new Intent(this, PhotoEditor.class);
			intent.putExtra("com.qq.ishare.photoeditor.extra_input", tempPath);
			// The new intent has no crop-mode extra yet, so this lookup falls back to its default
			// and always puts true.
			intent.putExtra("com.qq.ishare.photoeditor.iscropmode", intent
					.getBooleanExtra("com.qq.ishare.photoeditor.iscropmode",
							true));
			// The crop result returns through case 4, which uploads to the same pendingTarget.
			startActivityForResult(intent, requestCrop);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoring the paths and target here means a result that arrives after the activity was
		// recreated still reaches the right picture.
		if (savedInstanceState != null) {
			avatarPath = savedInstanceState.getString("setting.avatar.path");
			coverPath = savedInstanceState.getString("setting.cover.path");
			pendingTarget = savedInstanceState.getInt("setting.target");
		}

		photoEntryDialog = new PhotoEntryDialog(this);

		accountManager = IShareApplication.getInstance().getAccountManager();
		// Both callbacks are registered before initViews, and onDestroy must unregister them to
		// avoid keeping this activity reachable from the managers.
		accountManager.getCallbacks().register(accountCallback);

		imageCacheMgr = IShareApplication.getInstance().getImageCacheManager();
		
		otherManager = IShareApplication.getInstance().getOtherManager();
		otherManager.getCallbacks().register(otherManagerCallback);
		
		updateInfo = IShareApplication.getInstance().getAccountManager().getUpdateInfo();
		

		initViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("setting.avatar.path", avatarPath);
		outState.putString("setting.cover.path", coverPath);
		outState.putInt("setting.target", pendingTarget);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		accountManager.getCallbacks().unregister(accountCallback);
		otherManager.getCallbacks().unregister(otherManagerCallback);
		releaseResources();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		showMainTabs();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The update row is re-enabled on each resume, in case something disabled it while a check
		// was running.
		if ((avatarItem != null) && !avatarItem.isClickable())
			avatarItem.setClickable(true);

		// Sliding between main tabs is disabled while this screen is in front, and onPause enables
		// it again.
		hideMainTabs();
		refreshAccountInfo();
	}
}

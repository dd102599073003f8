/*
 * Application that builds every manager module in onCreate, starts the network layer once per
 * process, and serves as the network layer's HelperCallbacker. Responses reach the modules through
 * a ProtocolDispatcher registered on the ProtocolManager. The static instance and the activity
 * list give static helpers such as logout and exitApplication their targets, so those helpers need
 * onCreate to have run first. It also keeps unshared content across process death through
 * saveState and restoreState, and opens the upgrade screen when UpdateHandler receives messages.
 */
package com.qq.ishare;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.pelsavex.net.kernel.NetManagerImpl;
import com.pelsavex.net.utility.BaseApplication;
import com.pelsavex.net.utility.HelperCallbacker;
import com.qq.ishare.cache.BitmapResultDispatcher;
import com.qq.ishare.cache.ImageCacheManagerImpl;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.event.EventController;
import com.qq.ishare.manager.AccountManager;
import com.qq.ishare.manager.ActivityStacksMgr;
import com.qq.ishare.manager.CreatFeedManager;
import com.qq.ishare.manager.ExceptionMgr;
import com.qq.ishare.manager.FeedMgr;
import com.qq.ishare.manager.LBSManager;
import com.qq.ishare.manager.LoginManager;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.NotificationMgr;
import com.qq.ishare.manager.OpenPlatformMgr;
import com.qq.ishare.manager.OtherManager;
import com.qq.ishare.manager.ReportManager;
import com.qq.ishare.manager.SettingManager;
import com.qq.ishare.manager.SyncManager;
import com.qq.ishare.manager.UploadImageMgr;
import com.qq.ishare.manager.WebpManager;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.protocol.ProtocolManager;
import com.qq.ishare.service.webp.IWebpService;
import com.qq.ishare.service.webp.WebpService;
import com.qq.ishare.utility.AppUtil;
import com.qq.ishare.utility.CrashHandler;
import com.qq.ishare.utility.CrashUploadThread;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.SdcardLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序：按依赖顺序创建各管理模块，初始化网络层并把服务器的响应交给各模块
 */
public class IShareApplication extends BaseApplication implements HelperCallbacker {
	/**
	 * Set at the start of onCreate and null until then; every static method here reads it.
	 */
	private static IShareApplication instance;

	// 正在下载新版本
	public boolean upgrading = false;
	// 可选升级已在后台提示过
	public boolean inBackground = false;
	// 用户已确认或拒绝了升级提示，不再提示
	public boolean updateHandled = false;
	public String updateDescription;

	private ExceptionMgr exceptionMgr;
	private ProtocolManager protocolManager;
	private SettingManager settingManager;
	private WebpManager webpManager;
	private IWebpService webpService;
	private UploadImageMgr uploadImageMgr;
	private AccountManager accountManager;
	private LoginManager loginManager;
	private NewFriendManager newFriendManager;
	private FeedMgr feedManager;
	private ImageCacheMgr imageCacheManager;
	private CreatFeedManager creatFeedManager;
	private LBSManager lbsManager;
	private NotificationMgr notificationManager;
	private OpenPlatformMgr openPlatformMgr;
	private OtherManager otherManager;
	private ReportManager reportManager;
	private BitmapResultDispatcher bitmapResultDispatcher;
	private Handler updateHandler;
	private ActivityStacksMgr activityStacksMgr;
	private SyncManager syncManager;
	/**
	 * Content waiting to be shared; saveState and restoreState carry it across process death.
	 */
	private ShareCommonData shareCommonData;
	private ResolveInfo baibianResolveInfo;
	/**
	 * Open activities; every access here synchronizes on the list itself.
	 */
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	/**
	 * Tracks the WebpService binding. webpService is set when the service connects and cleared
	 * when it disconnects, so it may be null at any time.
	 */
	private final ServiceConnection webpConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			webpService = IWebpService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			webpService = null;
		}
	};

	public static IShareApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set right after super.onCreate() and before any manager is built, so anything reached
		// during startup that calls getInstance() finds this object.
		instance = this;

		// Crash handling, logging and the upload of earlier crash logs all start before any module
		// is built.
		CrashHandler.getInstance().init(this);
		Log.configure(true, SdcardLogger.MODE_LOGCAT);
		exceptionMgr = new ExceptionMgr();
		exceptionMgr.init();
		// 上次崩溃留下的日志在启动时上报
		new CrashUploadThread(CrashHandler.getInstance()).start();

		// 网络层必须第一个初始化，之后的响应才能交给各模块；它在一个进程里只初始化一次，
		// 应用再次创建时（同一进程）沿用已经启动的网络层
		if (NetManagerImpl.getBaseApplication() == null) {
			// This object serves as both the application and the HelperCallbacker.
			NetManagerImpl.init(this, this);
		}
		protocolManager = new ProtocolManager(AppUtil.getVersionCode(), new Handler(Looper.getMainLooper()));
		// The dispatcher looks managers up through the app on every call instead of holding them,
		// so it needs none at construction. Replies then rely on onCreate having assigned the
		// managers.
		protocolManager.registerListener(new ProtocolDispatcher(this));

		settingManager = new SettingManager();
		webpManager = new WebpManager();
		uploadImageMgr = new UploadImageMgr();
		// Binding completes asynchronously, so webpService stays null until onServiceConnected
		// runs.
		bindService(new Intent(this, WebpService.class), webpConnection, Context.BIND_AUTO_CREATE);

		accountManager = new AccountManager();
		loginManager = new LoginManager();
		newFriendManager = new NewFriendManager();
		feedManager = new FeedMgr();
		imageCacheManager = new ImageCacheManagerImpl();
		creatFeedManager = new CreatFeedManager();
		lbsManager = new LBSManager();
		notificationManager = new NotificationMgr();
		openPlatformMgr = new OpenPlatformMgr();
		otherManager = new OtherManager();
		reportManager = new ReportManager();

		bitmapResultDispatcher = new BitmapResultDispatcher();
		updateHandler = new UpdateHandler();
		activityStacksMgr = new ActivityStacksMgr();
		syncManager = new SyncManager();

		// 能接收图片流的拍照程序：拍照后由它编辑，不再经过PhotoEditor
		List<ResolveInfo> cameras = getPackageManager().queryIntentActivities(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).setType("image/*"), 0);
		// Only the first match is kept, in the order the package manager returns them.
		baibianResolveInfo = cameras.isEmpty() ? null : cameras.get(0);
	}

	/**
	 * 升级流程的消息：0 有新版本，1 下载失败，2 下载完成（obj为安装包路径），4 文件校验失败
	 */
	private class UpdateHandler extends Handler {
		/**
		 * Bound to the main looper, so messages are handled on the main thread whichever thread
		 * sends them.
		 */
		UpdateHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// Update info may be null; in that case only the step, and the path if there is one,
			// go into the intent.
			IShareAppUpdateInfo info = accountManager.getUpdateInfo();
			Intent intent = new Intent();
			intent.setClassName(IShareApplication.this, "com.qq.ishare.activity.UpdateActivity");
			// Needed because the activity is started from the application context rather than from
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("update.step", msg.what);
			if (info != null) {
				intent.putExtra("update.type", info.updateType);
				intent.putExtra("update.url", info.downloadUrl);
				intent.putExtra("update.md5", info.md5);
				intent.putExtra("update.des", info.updateDesc);
			}
			// For step 2 the sender puts the package path in obj; an obj that is not a String adds
			// no path.
			if (msg.obj instanceof String) {
				intent.putExtra("update.path", (String) msg.obj);
			}
			startActivity(intent);
		}
	}

	public ExceptionMgr getExceptionMgr() {
		return exceptionMgr;
	}

	public ProtocolManager getProtocolManager() {
		return protocolManager;
	}

	public SettingManager getSettingManager() {
		return settingManager;
	}

	public WebpManager getWebpManager() {
		return webpManager;
	}

	/**
	 * 在WebpService绑定之前为null，此时重新绑定
	 */
	public IWebpService getWebpService() {
		// The rebind does not fill webpService right away, so this call still returns null and a
		// later call may get the service.
		if (webpService == null) {
			bindService(new Intent(this, WebpService.class), webpConnection, Context.BIND_AUTO_CREATE);
		}
		return webpService;
	}

	public UploadImageMgr getUploadImageMgr() {
		return uploadImageMgr;
	}

	public AccountManager getAccountManager() {
		return accountManager;
	}

	public LoginManager getLoginManager() {
		return loginManager;
	}

	public NewFriendManager getNewFriendManager() {
		return newFriendManager;
	}

	public FeedMgr getFeedManager() {
		return feedManager;
	}

	public ImageCacheMgr getImageCacheManager() {
		return imageCacheManager;
	}

	public CreatFeedManager getCreatFeedManager() {
		return creatFeedManager;
	}

	public LBSManager getLbsManager() {
		return lbsManager;
	}

	public NotificationMgr getNotificationManager() {
		return notificationManager;
	}

	public OpenPlatformMgr getOpenPlatformMgr() {
		return openPlatformMgr;
	}

	public OtherManager getOtherManager() {
		return otherManager;
	}

	public ReportManager getReportManager() {
		return reportManager;
	}

	public BitmapResultDispatcher getBitmapResultDispatcher() {
		return bitmapResultDispatcher;
	}

	public Handler getUpdateHandler() {
		return updateHandler;
	}

	public SyncManager getSyncManager() {
		return syncManager;
	}

	public EventController getEventController() {
		return EventController.getInstance();
	}

	public ActivityStacksMgr getActivityStacksMgr() {
		return activityStacksMgr;
	}

	public ShareCommonData getShareCommonData() {
		// Null until setShareCommonData or restoreState stores content.
		return shareCommonData;
	}

	public void setShareCommonData(ShareCommonData data) {
		shareCommonData = data;
	}

	/** 当前账号头像的缓存键（头像图片id），没有账号时为null */
	public String getAvatarCacheKey() {
		IShareLocalAccount account = accountManager.getCurrentAccount();
		// Null when there is no current account or when it has no local user.
		return account == null || account.localUser == null ? null : account.localUser.pic;
	}

	/** 当前账号封面的缓存键（封面图片id），没有账号时为null */
	public String getCoverCacheKey() {
		IShareLocalAccount account = accountManager.getCurrentAccount();
		return account == null || account.localUser == null ? null : account.localUser.cover;
	}

	/**
	 * 进程被回收后恢复尚未分享的内容
	 */
	public void restoreState(Bundle state) {
		// Runs only when nothing is in memory already and the saved images key is present;
		// saveState always writes that key together with the text.
		if (state != null && shareCommonData == null && state.containsKey("ishare.share.images")) {
			ShareCommonData data = new ShareCommonData();
			data.setText(state.getString("ishare.share.text"));
			for (String path : state.getStringArrayList("ishare.share.images")) {
				data.addImagePath(path);
			}
			shareCommonData = data;
		}
	}

	public void saveState(Bundle state) {
		// Images are saved in index order, so restoreState adds them back in the same order. An
		// empty image list is still written and restores as content with no images.
		if (state != null && shareCommonData != null) {
			ArrayList<String> images = new ArrayList<String>();
			for (int i = 0; i < shareCommonData.getImageCount(); i++) {
				images.add(shareCommonData.getImagePath(i));
			}
			state.putString("ishare.share.text", shareCommonData.getText());
			state.putStringArrayList("ishare.share.images", images);
		}
	}

	/**
	 * 能接收图片流的拍照程序，没有时为null
	 */
	public ResolveInfo getBaibianResolveInfo() {
		return baibianResolveInfo;
	}

	/**
	 * 当前用户的ID，图片缓存以它区分自己的封面
	 */
	public String getCurrentUserId() {
		return String.valueOf(accountManager.getUuid());
	}

	public void addActivity(Activity activity) {
		synchronized (activities) {
			activities.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		synchronized (activities) {
			activities.remove(activity);
		}
	}

	/**
	 * 退出登录
	 */
	public static void logout() {
		// Static, so it needs onCreate to have set instance.
		instance.loginManager.logout();
	}

	/**
	 * 关闭所有界面
	 */
	public static void exitApplication() {
		ArrayList<Activity> list;
		// Copies and clears the list under the lock, then finishes the activities outside it. An
		// activity that calls removeActivity while finishing therefore neither changes the list
		// being walked nor waits on the lock.
		synchronized (instance.activities) {
			list = new ArrayList<Activity>(instance.activities);
			instance.activities.clear();
		}
		for (Activity activity : list) {
			activity.finish();
		}
		// The stack manager is cleared only after finish() has been called on every activity.
		instance.activityStacksMgr.clear();
	}

	/**
	 * 崩溃日志写完后结束进程
	 */
	public static void handleCrash() {
		exitApplication();
		// Ends this process after every open activity has been told to finish.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onConnOpened(String serverEndpoint, String localIpPort) {
		// Only logs the endpoint; no module is told about the connection.
		Log.logInfo("IShareApplication", "connection opened " + serverEndpoint + " " + localIpPort);
	}

	@Override
	public void onConnClose() {
		Log.logInfo("IShareApplication", "connection closed");
	}

	@Override
	public byte[] getReconnectPackage() {
		// 网络层可能是更早创建的应用启动的：重连包取当前应用的
		return instance.protocolManager.getReconnectPackage();
	}

	/**
	 * The network-type callbacks need no action in this app; the empty bodies only satisfy the
	 * interface.
	 */
	@Override
	public void onNetNone2Mobile() {
	}

	@Override
	public void onNetWifi2Mobile() {
	}

	@Override
	public void onNetNone2Wifi() {
	}

	@Override
	public void onNetMobile2Wifi() {
	}

	@Override
	public void onNetMobile2None() {
	}

	@Override
	public void onNetWifi2None() {
	}
}

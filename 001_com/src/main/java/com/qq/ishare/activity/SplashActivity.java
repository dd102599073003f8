/*
 * Decides where the app goes after launch. In onCreate it stores any content shared in through a
 * send intent, starts QQServiceMgr on splashHandler, registers a login callback and tries
 * auto-login. onResume posts a delayed launch message and a longer timeout message to
 * splashHandler, and onPause removes both so nothing fires while the screen is hidden. loginState
 * holds the login outcome (-1 while none is known). navigateNext turns it into the next screen
 * (share, home, register or login) and then finishes the splash.
 */
package com.qq.ishare.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.ShareCommonData;
import com.qq.ishare.manager.LoginManager;
import com.qq.ishare.manager.QQServiceMgr;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.utility.CaptureUtil;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/*
 * Splash screen of the IShare.
 * If nobody is logined, pop up the Login Activity.
 * Previously logined, pop up the HomeActivity.
 */
public class SplashActivity extends BaseActivity
{
	private QQServiceMgr serviceMgr;
	private LoginManager loginManager;
	/**
	 * -1 means no outcome yet. onCreate sets 1 when autoLogin returns a negative value; other
	 * values are set from outside this class. navigateNext sends every value other than 0 and 1 to
	 * the login screen with a failure toast.
	 */
	int loginState = -1;
	Context appContext;

	/**
	 * Passed as extras to LoginActivity when loginState is 1. Nothing in this class assigns them,
	 * so they stay null unless set from elsewhere in the package.
	 */
	String loginUin;
	String loginA8;
	String loginNickname;

	/**
	 * Codes for messages posted to splashHandler in onResume: msgLaunch after 2000 ms and
	 * msgTimeout after 15000 ms. onPause removes pending messages by these same codes.
	 */
	private final int msgLaunch = 1;
	private final int msgTimeout = 2;
	private final long splashDelay = 2000;
	private final long timeoutDelay = 15000;
	
	private LoginCallback loginCallback = new SplashLoginCallback(this);

	/**
	 * For state 0, an unregistered current account goes to RegisterActivity. A registered account
	 * goes to ShareActivity when parseIntent stored non-empty share data, and to HomeActivity
	 * otherwise. For state 1 the login screen receives the uin, a8 and nickname extras; any other
	 * state shows a toast first. In every case the splash finishes and plays the push-left
	 * transition.
	 */
	private void navigateNext()
	{
		switch (loginState)
		{
		case 0:
			if (IShareApplication.getInstance().getAccountManager().getCurrentAccount().registered)
			{
				ShareCommonData shareData = IShareApplication.getInstance().getShareCommonData();
				if ((shareData != null) && (shareData.isEmpty() == false))
				{
					final Intent launchShare = new Intent(this, ShareActivity.class);
					startActivity(launchShare);
				}
				else
				{
					final Intent launchFrame = new Intent(this, HomeActivity.class);
					startActivity(launchFrame);
				}
			}
			else
			{
				final Intent launch = new Intent(this, RegisterActivity.class);
				startActivity(launch);
			}
			break;

		case 1:
			final Intent launch = new Intent(this, LoginActivity.class);
			launch.putExtra("login_uin", loginUin);
			launch.putExtra("login_a8", loginA8);
			launch.putExtra("login_nickname", loginNickname);
			startActivity(launch);
			break;
		default:
			final Intent lastLogin = new Intent(this, LoginActivity.class);
			Toast.makeText(this, "\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
			startActivity(lastLogin);
			break;
		}

		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * True only for an ACTION_SEND intent while the application's upgrading flag is set. A send
	 * intent outside an upgrade, any other action or a null intent all give false.
	 */
	private boolean isShareIntent(Intent intent)
	{
		boolean result = false;
		if (null != intent)
		{
			String intentAction = intent.getAction();
			if (null != intentAction && Intent.ACTION_SEND.equals(intentAction))
			{
				result = true;
			}
			
			if (result == true && IShareApplication.getInstance().upgrading == true)
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}
		
		return result;
	}

	/**
	 * Resolves both the path and the app's data directory canonically, so ".." segments and
	 * symlinks are followed before comparing. It then reports whether the path is that directory
	 * or lies inside it. For example, with dataDir /data/data/x, the path /data/data/x/../x/f is
	 * inside, while /data/data/xy/f is not, because the prefix includes the separator. If
	 * resolution fails the path counts as private, so parseIntent drops it.
	 */
	private boolean isPrivatePath(String path)
	{
		try
		{
			String canonical = new File(path).getCanonicalPath();
			String dataDir = new File(appContext.getApplicationInfo().dataDir).getCanonicalPath();
			return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
		}
		catch (IOException e)
		{
			return true;
		}
	}

	Handler splashHandler = new SplashHandler(this);
	
	/**
	 * While loginState is still -1 it re-posts msgLaunch for another 2000 ms, so navigation waits
	 * for an outcome; any other state navigates at once.
	 */
	final void scheduleLaunch()
	{
		if (-1 == loginState)
		{
			splashHandler.sendEmptyMessageDelayed(msgLaunch, splashDelay);
		}
		else
		{
			navigateNext();
		}
	}
	
	/**
	 * Copies shared content into a new ShareCommonData and stores it on the application, where
	 * navigateNext reads it to choose ShareActivity. Intents with other actions leave the
	 * application's share data untouched.
	 */
	private void parseIntent(Intent intent)
	{
		Log.logDebug("SplashActivity", "parseIntent");
		if (null == intent)
		{
			return;
		}
		
		final ShareCommonData shareCommon = new ShareCommonData();
		if (null == shareCommon)
		{
			return;
		}
		
		final Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		if (null != action && Intent.ACTION_SEND.equals(action))
		{
			if (intent.hasExtra(Intent.EXTRA_STREAM))
			{
				final Uri bitmapUri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
				String imagePath = null;
				if (bitmapUri != null && null != bitmapUri.toString())
				{
					//string startWith file:
					if (bitmapUri.toString().trim().startsWith("file"))
					{
						// A file URI gives its path directly. That path is dropped when it lies
						// inside the app's data directory, so such a share adds no image.
						imagePath = bitmapUri.getPath();
						if (imagePath != null && isPrivatePath(imagePath))
						{
							imagePath = null;
						}
					}
					else
					{
						// Any URI not starting with "file" is resolved to a path by CaptureUtil.
						imagePath = CaptureUtil.getPathFromUri(appContext, bitmapUri);
					}
				}
				
				// A single shared image is added with both its path and its URI, or not at all.
				if (imagePath != null)
				{
					shareCommon.addImagePath(imagePath);
					shareCommon.addImageUri(bitmapUri);
				}
			}
			
			if (intent.hasExtra(Intent.EXTRA_TEXT))
			{
				final CharSequence sharedText = bundle.getCharSequence(Intent.EXTRA_TEXT);
				shareCommon.setText(sharedText != null ? sharedText.toString() : null);
			}
			
			IShareApplication.getInstance().setShareCommonData(shareCommon);
		}
		else if (null != action && Intent.ACTION_SEND_MULTIPLE.equals(action))
		{
			if (intent.hasExtra(Intent.EXTRA_STREAM))
			{
				final ArrayList<Uri> bitmapUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
				if (null != bitmapUris)
				{
					final Iterator<Uri> uriIterator = bitmapUris.iterator();
					while (uriIterator.hasNext())
					{
						// Each non-null URI is added together with whatever path CaptureUtil
						// resolves for it.
						final Uri bitmapUri = uriIterator.next();
						if (null != bitmapUri)
						{
							shareCommon.addImageUri(bitmapUri);
							final String imagePath = CaptureUtil.getPathFromUri(appContext, bitmapUri);
							shareCommon.addImagePath(imagePath);
						}
					}
				}
			}
			
			if (intent.hasExtra(Intent.EXTRA_TEXT))
			{
				final StringBuilder shareText = new StringBuilder();
				final ArrayList<CharSequence> textArray = intent.getCharSequenceArrayListExtra(Intent.EXTRA_TEXT);
				if (null != textArray)
				{
					final Iterator<CharSequence> textIterator = textArray.iterator();
					while (textIterator.hasNext())
					{
						final CharSequence text = textIterator.next();
						// Only the first non-empty text is kept; the break stops the loop there,
						// so texts ["", "a", "b"] give "a".
						if (false == TextUtils.isEmpty(text))
						{
							shareText.append(text);
							break;
						}
					}
					
					// If the list exists but has no non-empty entry, the text becomes an empty
					// string rather than staying unset.
					shareCommon.setText(shareText.toString());
				}
			}
			
			IShareApplication.getInstance().setShareCommonData(shareCommon);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Checked before any setup, so during an upgrade a share closes the splash without
		// starting the service or the login.
		if (isShareIntent(getIntent()))
		{
			Toast.makeText(getApplicationContext(), "\u7231\u4eab\u5347\u7ea7\u4e2d\uff0c\u5347\u7ea7\u5b8c\u6210\u540e\u6062\u590d\u4f7f\u7528", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		appContext = getApplicationContext();

		NotificationManager notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Clears any notification shown under id 10010 when the splash opens.
		notifyManager.cancel(10010);
		
		getWindow().setBackgroundDrawableResource(R.drawable.background_splash);

		// Share data must be stored before navigation, because navigateNext reads it to pick
		// ShareActivity.
		parseIntent(getIntent());

		serviceMgr = new QQServiceMgr(appContext);
		// QQServiceMgr reports to the same handler that carries the launch and timeout messages.
		serviceMgr.setHandler(splashHandler);
		serviceMgr.start();
		
		loginManager = IShareApplication.getInstance().getLoginManager();
		// The callback is registered before autoLogin runs, so results the login manager reports
		// from then on reach SplashLoginCallback; onDestroy removes it.
		loginManager.getCallbackHelper().register(loginCallback);

		// A negative result sets loginState to 1, which navigateNext routes to the login screen;
		// otherwise the state stays -1 until something else sets it.
		if (loginManager.autoLogin() < 0)
		{
			loginState = 1;
		}
	}

	@Override
    protected void onDestroy()
	{
		super.onDestroy();
		IShareApplication.getInstance().getLoginManager().getCallbackHelper().unregister(loginCallback);

		// serviceMgr is null when onCreate returned early for an upgrade share, hence the check.
		if (serviceMgr != null)
		{
			serviceMgr.release();
			serviceMgr = null;
		}
		
		appContext = null;
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Log.logDebug("SplashActivity", " splash onPause 1");
		if (null != splashHandler)
		{
			Log.logDebug("SplashActivity", " splash onPause 2");
			// Removing both messages keeps navigation and timeout from firing while the screen is
			// in the background.
			splashHandler.removeMessages(msgLaunch);
			splashHandler.removeMessages(msgTimeout);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.logDebug("SplashActivity", " splash onResume 1");
		if (null != splashHandler)
		{
			Log.logDebug("SplashActivity", " splash onResume 2");
			// Each resume restarts the full 2000 ms splash delay and the 15000 ms timeout.
			splashHandler.sendEmptyMessageDelayed(msgLaunch, splashDelay);
			splashHandler.sendEmptyMessageDelayed(msgTimeout, timeoutDelay);
		}

		FileUtil.copyDefaultCovers(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}

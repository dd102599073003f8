/*
 * Hosts three child activities side by side in a MainSildeView, all owned by the ActivityGroup's
 * LocalActivityManager: the menu under id "left", the center screen (first "homecenter"), and the
 * friends screen "myfriend". The friends screen is started only when the user first scrolls to
 * screen index 2. The decor view of each child's window is handed to slideView, and currentTabId
 * records which id holds the center. onNewIntent swaps the center child using the "target-intent"
 * and "target-key" extras. dispatchKeyEvent implements a two-press back-to-exit on home, and
 * onPause and onResume forward lifecycle calls to children the manager does not report as current.
 */
package com.qq.ishare.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.component.MainSildeView;
import com.qq.ishare.component.MainSildeView.OnScreenChangeListener;
import com.qq.ishare.utility.Log;

/** 应用的主界面 */
public class MainActivity extends ActivityGroup implements
		OnScreenChangeListener {
	/** Activity的管理器 */
	private LocalActivityManager activityManager;
	/** 3个屏幕切换的布局 */
	private MainSildeView slideView;
	/** 切换账户标志 */
	private boolean switchingAccount = false;
	/** 主Window */
	private Window homeWindow = null;
	/** 左边Window */
	private Window leftWindow = null;
	/** 右边Window */
	private Window friendsWindow = null;
	/**
	 * Built once in onCreate and reused every time a child is started again.
	 */
	private Intent homeIntent;
	private Intent menuIntent;
	private Intent friendsIntent;
	/**
	 * Counts back presses while home is centered at screen state 1; it is reset on most other
	 * events, so exiting takes two consecutive back presses.
	 */
	private int backPressCount = 0;
	private String currentTabId;
	/**
	 * Set once, on the first scroll to screen index 2, and never cleared.
	 */
	private boolean friendsStarted = false;

	private void handleIntent(Intent intent) {
		// An intent without extras does nothing, not even a slide.
		Bundle args = intent.getExtras();
		if (args != null) {
			Intent targetIntent = (Intent) args.get("target-intent");
			setCurrentTabId(args.getString("target-key"));

			if (targetIntent != null) {
				// A child already running under this id gets the new intent first, so code that
				// reads getIntent, such as MessagesActivity's refresh flag, sees the new extras.
				Activity activity = activityManager
						.getActivity(currentTabId);

				if (activity != null) {
					activity.setIntent(targetIntent);
				}

				// The returned window replaces the center view; moving to any tab other than home
				// resets the back counter.
				homeWindow = activityManager.startActivity(currentTabId,
						targetIntent);

				if (homeWindow != null) {
					if (!currentTabId.equalsIgnoreCase("homecenter")) {
                        backPressCount = 0;
                    }
					slideView.setCenterView(homeWindow.getDecorView());
				}
			}

			// Runs for every intent that has extras, whether or not a target intent came with
			// them.
			slideView.showRightScreen();
		}
	}

	/**
	 * <p>设置当前activity的id.</p>
	 *
	 * @param currentTabId a {@link java.lang.String} object.
	 */
	private void setCurrentTabId(String currentTabId) {
		this.currentTabId = currentTabId;
	}

	/**
	 * <p>更新屏幕位置.</p>
	 */
	public void updateSlideLayout() {
		slideView.moveToNextScreen();
	}

	/* (non-Javadoc)
	 * @see com.qq.ishare.component.MainSildeView.OnScreenChangeListener#onScreenSelected(int)
	 */
	@Override
	public void onScreenSelected(int index) {
		// Only acts when home is centered, and the cast requires the "homecenter" child to be a
		// HomeActivity.
		if (currentTabId.equalsIgnoreCase("homecenter")) {
			HomeActivity homeActivity = (HomeActivity) activityManager
					.getActivity("homecenter");
			homeActivity.stopListRefreshing();
		}
	}

	public void toggleSlide() {
		slideView.toggleScreen();
	}

	/**
	 * <p>设置是否允许屏幕切换.</p>
	 *
	 * @param enabled a boolean.
	 */
	public void setSlideEnabled(boolean enabled) {
		if (slideView != null) {
			slideView.animateToScreen(enabled);
		}
	}

	/* (non-Javadoc)
	 * @see com.qq.ishare.component.MainSildeView.OnScreenChangeListener#onScreenScrolled(boolean, int)
	 */
	@Override
	public void onScreenScrolled(boolean slidingLeft, int screenIndex) {
		// Scrolling to index 1 with home centered starts the two-press back count over.
		if ((screenIndex == 1) 
				&& (currentTabId.equalsIgnoreCase("homecenter"))) {
			backPressCount = 0;
		}

		if (!friendsStarted && (screenIndex == 2)) {
			// 当滑动到第3屏，第一次启动好友界面
			friendsStarted = true;
			// Cleared background, matching what onCreate does for the other two windows.
			friendsWindow = activityManager.startActivity("myfriend",
					friendsIntent);
			friendsWindow.setBackgroundDrawable(null);
			slideView.setRightView(friendsWindow.getDecorView());
		}

		// This also runs on the first arrival, just after the start above, and calls onResume on
		// the friends child directly only when the manager reports it as current.
		if (friendsStarted && (screenIndex == 2)) {
			if ("myfriend".equals(activityManager.getCurrentId())) {
				BaseActivity activity = (BaseActivity) activityManager
						.getActivity("myfriend");
				if (activity != null) {
                    activity.onResume();
                }
			}
		}
	}

	/**
	 * 退出程序
	 * @param logout 切换账户标志
	 */
	public void exitApp(boolean logout) {
		// Stored so onDestroy can log whether this exit was an account switch.
		switchingAccount = logout;
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = true;
		// Menu key: only the first ACTION_DOWN of a press acts, as for back: state 1 toggles the
		// screen and state 0 shows the right screen without the default call. Every menu key
		// event then falls through to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			if (slideView.getScreenState() == 1) {
				slideView.toggleScreen();
			} else if (slideView.getScreenState() == 0) {
				slideView.showRightScreen(false);
			}
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				// Screen state 1: off home, one back press toggles the screen; on home, the first
				// press shows a toast and the second exits, for example press one gives count 1
				// and press two calls exitApp(false).
				if (slideView.getScreenState() == 1) {
					if (!currentTabId.equalsIgnoreCase("homecenter")) {
						backPressCount = 0;
						slideView.toggleScreen();
					} else {
						setCurrentTabId("homecenter");

						if (backPressCount == 0) {
							Toast.makeText(getApplicationContext(),
									"再按一次回退键退出",
									Toast.LENGTH_SHORT).show();
							backPressCount++;
						} else {
							Log.logDebug("MainActivity", "finishall(false)");
							exitApp(false);
						}
					}
				} else if (slideView.getScreenState() == 0) {
					// Screen state 0: home is restarted in the center only if another tab was
					// there, then the view slides.
					backPressCount = 0;
					if (!currentTabId.equalsIgnoreCase("homecenter")) {
						homeWindow = activityManager.startActivity("homecenter",
								homeIntent);
						slideView.setCenterView(homeWindow.getDecorView());
					}
					setCurrentTabId("homecenter");
					slideView.showRightScreen();
				} else {
					backPressCount = 0;
					slideView.showRightScreen();
				}

				// Every back event, down, repeat or up, returns true without reaching super, so
				// the children never receive back.
				return flag;
			} else {
				return flag;
			}
		}

		// Any event that reaches this point, including every menu key event, breaks a pending
		// back-to-exit sequence.
		backPressCount = 0;
		flag = super.dispatchKeyEvent(event);
		
		return flag;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		BaseActivity activity = null;

		// Results go only to the friends child, and only when its local class name is
		// "activity.MyFriendsActivity".
		if (activityManager.getActivity("myfriend")
				.getLocalClassName().equals("activity.MyFriendsActivity")) {
			activity = (MyFriendsActivity) activityManager
					.getActivity("myfriend");
			((MyFriendsActivity) activity).onActivityResult(requestCode,
					resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Application state is restored before any child is started.
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("MainActivity",
				"MainActivity-onCreate-RestoreInstanceState");
		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activityManager = getLocalActivityManager();
		// 实例化布局控件
		slideView = new MainSildeView(getApplicationContext(), null);
		slideView.setOnScreenChangeListener(this);
		setContentView(slideView);

		homeIntent = new Intent(this, HomeActivity.class);
		menuIntent = new Intent(this, MenuActivity.class);
		friendsIntent = new Intent(this, MyFriendsActivity.class);
		// The menu is started before home, and both windows get their background cleared before
		// their decor views are added.
		leftWindow = activityManager.startActivity("left", menuIntent);
		leftWindow.setBackgroundDrawable(null);
		slideView.setLeftView(leftWindow.getDecorView());
		homeWindow = activityManager.startActivity("homecenter",
				homeIntent);
		homeWindow.setBackgroundDrawable(null);
		slideView.setCenterView(homeWindow.getDecorView());
		// Matches the id used just above, which every later tab comparison relies on.
		currentTabId = "homecenter";
	}

	@Override
	protected void onDestroy() {
		Log.logDebug("MainActivity", "onDestroy-start");
		super.onDestroy();

		if (activityManager != null) {
			// Children are torn down with the group and the manager is dropped.
			activityManager.removeAllActivities();
			activityManager = null;
		}

		IShareApplication.getInstance().inBackground = false;
		// 释放图片的缓存管理器
		IShareApplication.getInstance()
				.getImageCacheManager().clearMemory();
		// 回收处理
		System.gc();
		Log.logDebug("MainActivity", "switchaccount = "
				+ switchingAccount);
		if (!switchingAccount) {
			
		}
		Log.logDebug("MainActivity", "onDestroy-end");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	@Override
	protected void onPause() {
		// super.onPause pauses only the child the manager reports as current, so the center,
		// friends and menu children are paused directly here when they are not that one.
		String id = activityManager.getCurrentId();
		if (!currentTabId.equalsIgnoreCase(id)) {
            ((BaseActivity) activityManager.getActivity(currentTabId)).onPause();
        }

		if (!"myfriend".equals(id)) {
			BaseActivity myFriendsActivity = (BaseActivity) activityManager
					.getActivity("myfriend");
			if (myFriendsActivity != null) {
                myFriendsActivity.onPause();
            }
		}

		if (!"left".equals(id)) {
            ((BaseActivity) activityManager.getActivity("left")).onPause();
        }

		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("MainActivity",
				"MainActivity-onRestoreInstanceState");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to the screen starts the back-press count from zero.
		backPressCount = 0;
		String homeId = activityManager.getCurrentId();
		if (!currentTabId.equalsIgnoreCase(homeId)) {
			// The same forwarding as onPause, in the resume direction; here each child is
			// null-checked.
			BaseActivity homeActivity = (BaseActivity) activityManager
					.getActivity(currentTabId);
            if (homeActivity != null) {
                homeActivity.onResume();
            }
		}

		if (!"myfriend".equals(homeId)) {
			BaseActivity myFriendsActivity = (BaseActivity) activityManager
					.getActivity("myfriend");
			if (myFriendsActivity != null) {
                myFriendsActivity.onResume();
            }
		}

		if (!"left".equals(homeId)) {
			BaseActivity leftActivity = (BaseActivity) activityManager
					.getActivity("left");

			if (leftActivity != null) {
                leftActivity.onResume();
            }
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Application state is saved alongside the activity's own state and read back in onCreate
		// or onRestoreInstanceState.
		IShareApplication.getInstance().saveState(savedInstanceState);
		Log.logInfo("MainActivity", "MainActivity-onSaveInstanceState");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.logDebug("MainActivity", "onStart");
	}
}

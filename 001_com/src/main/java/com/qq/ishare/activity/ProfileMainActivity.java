/*
 * Hosts the profile as an activity group on a MainSildeView. ProfileActivity runs in the centre
 * under the id profilecenter. TheirFriendsActivity is started under theirfriend the first time
 * screen 2 is reached and is then placed as the right view. ProfileActivity switches sliding
 * through setSlideEnabled. Depending on the screen state, the back key either leaves the profile
 * or slides the view back. Pause and resume are passed by hand to embedded activities that are not
 * current, and application state is saved and restored along with this activity.
 */
package com.qq.ishare.activity;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.MainSildeView;
import com.qq.ishare.component.MainSildeView.OnScreenChangeListener;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

public class ProfileMainActivity extends ActivityGroup implements OnScreenChangeListener
{
	private LocalActivityManager activityManager;
	private MainSildeView slideView;

	private Intent profileIntent;

	public static String EXTRA_USER_INFO = "userinfo";

	private IShareUserInfo userInfo;

	private boolean hasOpenedFriends = false;

	public void resetScreen()
	{
		slideView.showRightScreen();
	}

	/**
	 * The title button of the profile shows the friends on the right screen, and again brings back
	 * the centre.
	 */
	public void toggleSlide()
	{
		if (slideView.getScreenState() == 1)
		{
			slideView.moveToNextScreen();
		}
		else
		{
			slideView.showRightScreen(true);
		}
	}

	@Override
	public void onScreenSelected(int whichScreen)
	{
		System.out.println("---------onScreenChangeStart whichScreen=" + whichScreen);
	}

	public void startFriendActivity(Intent intent)
	{
		// If the local activity manager returns no window, the right view is left as it was.
		Window win = activityManager.startActivity("theirfriend", intent);
		if (win != null)
		{
			slideView.setRightView(win.getDecorView());
		}
	}

	public void setSlideEnabled(boolean enabled)
	{
		slideView.animateToScreen(enabled);
	}

	@Override
	public void onScreenScrolled(boolean inCenter, int whichScreen)
	{
		System.out.println("---------onScreenChangeEnd change=" + inCenter + "whichScreen=" + whichScreen);
		// Only the first arrival at screen 2 starts the friends activity, and the flag keeps later
		// arrivals from starting it again.
		if (!hasOpenedFriends && whichScreen == 2)
		{
			hasOpenedFriends = true;
			Intent intent = new Intent(this, TheirFriendsActivity.class);
			intent.putExtra("userifo", userInfo);
			startFriendActivity(intent);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{

		// Every back event is consumed, including key-up events and repeats, but only the first
		// key-down acts. In screen state 1 it goes back through the activity stack manager, or
		// finishes with a slide-right animation when that call returns false. In any other state
		// it calls showRightScreen(true).
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
			{
				if (slideView.getScreenState() == 1)
				{
					if (!IShareApplication.getInstance().getActivityStacksMgr().backToPrevious(this))
					{
						finish();
						overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
					}
				}
				else
				{

					slideView.showRightScreen(true);
				}

			}

			return true;

		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// The group is pushed on the activity stack manager before application state is restored.
		// The no-title feature is requested before setContentView, as the window requires.
		IShareApplication.getInstance().getActivityStacksMgr().push(this);
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("ProfileMainActivity", "ProfileMainActivity-onCreate-RestoreInstanceState");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activityManager = getLocalActivityManager();
		slideView = new MainSildeView(this, null);
		slideView.setOnScreenChangeListener(this);
		slideView.setLeftSlideEnabled(false);
		Intent intent = this.getIntent();
		// The intent must carry a serialized IShareUserInfo. It is forwarded to ProfileActivity
		// together with SelectPos, which defaults to -1.
		userInfo = (IShareUserInfo) intent.getExtras().getSerializable(EXTRA_USER_INFO);
		setContentView(slideView);
		profileIntent = new Intent(this, ProfileActivity.class);
		profileIntent.putExtra(ProfileActivity.EXTRA_USER_INFO, userInfo);
		profileIntent.putExtra("SelectPos", getIntent().getIntExtra("SelectPos", -1));
		Window window = activityManager.startActivity("profilecenter", profileIntent);
		window.setBackgroundDrawable(null);
		slideView.setCenterView(window.getDecorView());
		// When the isBack extra is true, the slide-left entry animation is skipped.
		if (!intent.getBooleanExtra("isBack", false))
		{
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}

	}

	@Override
	protected void onDestroy()
	{
		Log.logInfo("ProfileMainActivity", "--onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{

		// Embedded activities that are not current, if they have been started, get onPause called
		// directly before the group's own onPause. Both are cast to BaseActivity.
		String activityId = activityManager.getCurrentId();
		if (!"profilecenter".equals(activityId) && activityManager.getActivity("profilecenter") != null)
		{
			((BaseActivity) activityManager.getActivity("profilecenter")).onPause();
		}
		if (!"theirfriend".equals(activityId) && activityManager.getActivity("theirfriend") != null)
		{
			((BaseActivity) activityManager.getActivity("theirfriend")).onPause();
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("ProfileMainActivity", "ProfileMainActivity-onRestoreInstanceState");

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Mirrors onPause: after the group resumes, embedded activities that are not current get
		// onResume called directly.
		String activityId = activityManager.getCurrentId();
		if (!"profilecenter".equals(activityId) && activityManager.getActivity("profilecenter") != null)
		{
			((BaseActivity) activityManager.getActivity("profilecenter")).onResume();
		}
		if (!"theirfriend".equals(activityId) && activityManager.getActivity("theirfriend") != null)
		{
			((BaseActivity) activityManager.getActivity("theirfriend")).onResume();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Application state is saved in this activity's bundle and restored in both onCreate and
		// onRestoreInstanceState.
		IShareApplication.getInstance().saveState(outState);
		Log.logInfo("ProfileMainActivity", "ProfileMainActivity-onSaveInstanceState");
	}

	@Override
	protected void onStop()
	{
		Log.logInfo("ProfileMainActivity", "--onStop");
		super.onStop();
	}
}

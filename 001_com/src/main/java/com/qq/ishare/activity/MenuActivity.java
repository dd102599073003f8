/*
 * Side menu with four navigation rows and a logout row. onClick highlights the chosen row and
 * starts its activity, and the logout row opens a confirmation dialog. onEvent updates the
 * nickname when its type is 1; otherwise it matches the given class name against pageClassNames to
 * move the highlight. The user info is read once in onCreate, and logoutDialog lives from onCreate
 * until onDestroy.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

/** 侧边栏Activity类 */
public class MenuActivity extends BaseActivity implements View.OnClickListener {
	/** 名字布局 */
	private TextView nameView;
	/** 首页按钮 */
	private LinearLayout homeButton;
	/** 个人资料按钮 */
	private LinearLayout profileButton;
	/** 消息按钮 */
	private LinearLayout messagesButton;
	/** 设置按钮 */
	private LinearLayout settingButton;
	/** 退出按钮 */
	private LinearLayout logoutButton;
	/** 用户信息 */
	private IShareUserInfo userInfo = null;
	/** 登出进度条 */
	private CustomProgressDialog logoutDialog;
	/** 界面名 */
	private String[] pageClassNames = new String[4];

	/** 初始化各界面的类名 */
	private void notifyHandler() {
		// Indexes line up with the highlightTab cases: 0 home, 1 profile, 2 messages, 3 settings;
		// names use the "activity.X" form that getLocalClassName returns.
		pageClassNames[0] = "activity.HomeActivity";
		pageClassNames[1] = "activity.MyProfileActivity";
		pageClassNames[2] = "activity.MessagesActivity";
		pageClassNames[3] = "activity.SettingActivity";

	}

	/**
	 * <p>高亮显示当前按键.</p>
	 *
	 * @param index int
	 */
	private void highlightTab(int index) {
		// Exactly one row gets the selected background and the other three are cleared with
		// resource 0; the logout row is never touched, and any other index changes nothing.
		switch (index) {
		case 0:
			homeButton.setBackgroundResource(R.drawable.menu_item_selected);
			profileButton.setBackgroundResource(0);
			messagesButton.setBackgroundResource(0);
			settingButton.setBackgroundResource(0);
			break;
		case 1:
			profileButton.setBackgroundResource(R.drawable.menu_item_selected);
			homeButton.setBackgroundResource(0);
			messagesButton.setBackgroundResource(0);
			settingButton.setBackgroundResource(0);
			break;
		case 2:
			messagesButton.setBackgroundResource(R.drawable.menu_item_selected);
			profileButton.setBackgroundResource(0);
			homeButton.setBackgroundResource(0);
			settingButton.setBackgroundResource(0);
			break;
		case 3:
			settingButton.setBackgroundResource(R.drawable.menu_item_selected);
			profileButton.setBackgroundResource(0);
			messagesButton.setBackgroundResource(0);
			homeButton.setBackgroundResource(0);
			break;
		default:
		}
	}

	/** 显示登出确认对话框 */
	private void getTopActivityName() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.logout_dialog_title);
		builder.setMessage(R.string.logout_dialog_msg);
		builder.setPositiveButton(R.string.logout_dialog_positive,
				new MenuLogoutClickListener(this));
		builder.setNegativeButton(R.string.logout_dialog_negative,
				new MenuDismissClickListener(this));
		builder.show();
	}

	@Override
	public void onEvent(int type, String param) {
		// Type 1 carries the new nickname; every other type must carry a non-null class name.
		if (type == 1) {
			nameView.setText(param);
			return;
		}

		// Linear search over the four names, for example "activity.MessagesActivity" stops at
		// index 2; a name not in the list leaves the highlight unchanged.
		int i = 0;
		while (true) {
			if (i >= pageClassNames.length)
                break;
			if (param.equals(pageClassNames[i])) {
                highlightTab(i);
                break;
            }
			i++;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent;
		switch (id) {
		case R.id.go_to_home:
			highlightTab(0);
			intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			break;
		case R.id.go_to_myprofile:
			// The profile opens only if the user info was loaded in onCreate; otherwise the click
			// is only logged and the highlight stays where it was.
			if (userInfo != null) {
				highlightTab(1);
				intent = new Intent(this, MyProfileActivity.class);
				intent.putExtra(MyProfileActivity.EXTRA_USER_INFO, userInfo);
				intent.putExtra(MyProfileActivity.EXTRA_MENU_ENTRY, true);
				startActivity(intent);
			} else {
				Log.logDebug("MenuActivity", "onClick mUserInfo = null");
			}
			break;
		case R.id.go_to_messages:
			highlightTab(2);
			intent = new Intent(this, MessagesActivity.class);
			// This flag makes MessagesActivity clear its list and sync again when it resumes.
			intent.putExtra("MsgRefresh", true);
			startActivity(intent);
			break;
		case R.id.go_to_settings:
			highlightTab(3);
			intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.go_to_logout:
			getTopActivityName();
			break;
		default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// 设置界面只能竖屏使用
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		nameView = (TextView) findViewById(R.id.go_to_myprofile_text);
		homeButton = (LinearLayout) findViewById(R.id.go_to_home);
		profileButton = (LinearLayout) findViewById(R.id.go_to_myprofile);
		messagesButton = (LinearLayout) findViewById(R.id.go_to_messages);
		settingButton = (LinearLayout) findViewById(R.id.go_to_settings);
		logoutButton = (LinearLayout) findViewById(R.id.go_to_logout);

		// 绑定不同按钮的事件监听
		homeButton.setOnClickListener(this);
		profileButton.setOnClickListener(this);
		messagesButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		// 实例化登出的对话框实例
		logoutDialog = CustomProgressDialog.create(this, "登出ing...");
		logoutDialog.setCancelable(false);
		notifyHandler();
		// 设置昵称文本
		userInfo = IShareApplication.getInstance().getAccountManager()
				.getUserInfo();
		if (userInfo != null) {
            nameView.setText(userInfo.nick);
        }
	}

	@Override
	protected void onDestroy() {
		// 释放登出对话框
		if (logoutDialog != null) {
			// Dismissed before super.onDestroy and cleared so the dialog does not outlive the
			// activity.
			logoutDialog.dismiss();
			logoutDialog = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}

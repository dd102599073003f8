/*
 * Manages one friend circle: it reads the circle's id and name from the launching intent, asks
 * NewFriendManager to fetch that circle behind a progress dialog, and lists members through
 * CircleManagerAdapter. A drop-down menu placed just under the title bar holds the delete-member
 * and rename actions, and toggleMenu shows and hides it. Each action starts a child activity with
 * its own request code: 14 for add, 15 for delete and 13 for rename. onActivityResult then updates
 * the title, fetches the circle again or finishes. friendCallback is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.CircleManagerAdapter;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

public class CircleManagerActivity extends BaseListActivity implements View.OnClickListener {

	/**
	 * Circle handed to the add, delete and rename screens; onClick refuses every action while it
	 * is null, and onDestroy clears it.
	 */
	IShareCircleInfo circleInfo;
	/**
	 * Friend total from the AllUserCount extra, or -1 when that extra is absent; add-member
	 * compares it with memberCount.
	 */
	private int allUserCount = 0;

	private NewFriendManager friendManager;
	/**
	 * Shown in the title as name(count) and checked against allUserCount and the 100-member cap;
	 * this file only reads it.
	 */
	int memberCount = 0;
	/**
	 * -1 means no circle came with the intent, so onCreate skips the fetch and shows the
	 * out-of-date dialog instead.
	 */
	private int circleId = -1;
	String circleName = "";
	private int unusedCounter = 0;
	private boolean unusedFlag = false;
	CircleManagerAdapter memberAdapter;
	/**
	 * Handed to the adapter when the adapter is first built; onDestroy clears it and drops the
	 * reference.
	 */
	ArrayList<IShareUserInfo> memberList = new ArrayList<IShareUserInfo>();

	TitleButton titleButton;
	private TextView addMemberView;
	RelativeLayout headerLayout;
	LinearLayout menuLayout;
	private RelativeLayout deleteLayout;
	private RelativeLayout renameLayout;
	private ListView memberListView;

	/**
	 * Built once per activity with this activity passed in, and registered and unregistered as a
	 * pair in onCreate and onDestroy.
	 */
	private FriendCallback friendCallback = new CircleManagerCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_manager);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		friendManager = IShareApplication.getInstance().getNewFriendManager();
		// finish() only schedules the close, so the setup below still runs for this call.
		if(!friendManager.hasCircles() || !friendManager.hasFriends()){
			finish();
		}

		titleButton = (TitleButton) findViewById(R.id.circle_manage_title_btn);
		addMemberView = (TextView) findViewById(R.id.add_member);
		headerLayout = (RelativeLayout) findViewById(R.id.listview_header);

		// Hidden at first; in this file it is shown again only in the no-circle branch below.
		headerLayout.setVisibility(View.GONE);

		menuLayout = (LinearLayout) findViewById(R.id.menu);
		deleteLayout = (RelativeLayout) findViewById(R.id.delete_member);
		renameLayout = (RelativeLayout) findViewById(R.id.rename_circle);
		memberListView = (ListView) findViewById(R.id.circle_manage_list);

		// 初始化数据
		menuLayout.setVisibility(View.INVISIBLE);

		// 挂接
		addMemberView.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		renameLayout.setOnClickListener(this);
		// Passing this compiles because BaseListActivity is an AbsListView.OnScrollListener.
		memberListView.setOnScrollListener(this);
		memberListView.setOnTouchListener(new CircleTouchListener(this));
		memberListView.setOnItemClickListener(new CircleManagerItemClickListener(this));

		titleButton.setRightButtonClickListener(new CircleManagerButtonListener(this));

		// 从activity传参数
		circleInfo = new IShareCircleInfo();

		progressDialog = CustomProgressDialog.create(CircleManagerActivity.this, "获取圈子信息ing...");

		// The extra is read and cast to IShareCircleInfo each time; its id is cast to int to fit
		// circleId.
		if (getIntent().getSerializableExtra("CircleInfoToUI") != null) {
			circleId = (int) ((IShareCircleInfo) getIntent().getSerializableExtra("CircleInfoToUI")).id;
			circleName = ((IShareCircleInfo) getIntent().getSerializableExtra("CircleInfoToUI")).name;
		}

		allUserCount = getIntent().getIntExtra("AllUserCount", -1);

		// 添加回调
		friendManager.getCallbackHelper().register(friendCallback);

		// The callback is already registered at this point, before getCircle is called.
		if (circleId != -1) {
			progressDialog.setMessage("获取圈子信息ing...");
			progressDialog.show();
			friendManager.getCircle(circleId);
		} else {
			// 初始化标题
			titleButton.setTitleText(circleName + "(0)");
			headerLayout.setVisibility(View.VISIBLE);

			// Skipped when finish() was already requested above.
			if (!isFinishing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(CircleManagerActivity.this);
				builder.setTitle(R.string.data_out_of_date);
				builder.setMessage(R.string.refresh_circle_message);
				builder.setPositiveButton(R.string.refresh_circle_title,
						new CircleManagerExitListener(
						CircleManagerActivity.this));
				// Not cancelable, so the positive button is the only way to close the dialog.
				builder.setCancelable(false);
				builder.show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed and nulled before super.onDestroy, so it is not left showing
		// over a destroyed activity.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		// 删除回调
		friendManager.getCallbackHelper().unregister(friendCallback);

		super.onDestroy();

		if (memberList != null) {
			memberList.clear();
			memberList = null;
		}

		if (memberAdapter != null) {
			memberAdapter.recycle();
		}

		if (memberListView != null) {
			memberListView = null;
		}

		circleInfo = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows when coming back to the screen, but only if the adapter exists and has
		// items.
		if (memberAdapter != null && memberAdapter.getCount() > 0) {
			memberAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds the adapter once, over memberList rather than the argument, and attaches it to the
	 * list view again on every call.
	 */
	void refreshMemberList(ArrayList<IShareUserInfo> memberListNew) {
		// 刷新userlist适配器
		if (memberAdapter == null) {
			memberAdapter = new CircleManagerAdapter(CircleManagerActivity.this, memberListView, memberList);
		}
		memberListView.setAdapter(memberAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An empty intent; only the RESULT_OK code carries meaning to the caller.
		Intent result = new Intent();
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// After a rename the title becomes name(count). For example, name Home with
				// memberCount 3 gives Home(3). A null member list gives Home(0) and shows a
				// data-error toast.
				case 13:
					if (circleInfo != null) {
						circleInfo.name = data.getStringExtra("changename");
						circleName = circleInfo.name;

						if (circleInfo.members != null) {
							if (memberCount > 0) {
								titleButton.setTitleText(circleName + "(" + memberCount + ")");
							} else {
								titleButton.setTitleText(circleName + "(0)");
							}
						} else {
							titleButton.setTitleText(circleName + "(0)");
							CustomToast.showMessage("数据异常", 2);
						}
					}
					// RESULT_OK is passed up even when circleInfo was null and nothing was
					// renamed.
					setResult(RESULT_OK, result);
					break;
				// After the add screen succeeds, the circle is fetched again to pick up new
				// members.
				case 14:
					progressDialog.setMessage("获取圈子信息ing...");
					progressDialog.show();
					friendManager.getCircle((int) circleInfo.id);
					break;
				// A type of circle, in any case, closes this screen with RESULT_OK; any other or
				// missing type fetches the circle again.
				case 15:
					if (data.getStringExtra("type") != null
							&& data.getStringExtra("type").equalsIgnoreCase("circle")) {
						setResult(RESULT_OK, result);
						finish();
					} else {
						progressDialog.setMessage("获取圈子信息ing...");
						progressDialog.show();
						friendManager.getCircle((int) circleInfo.id);

					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * When the menu is visible it is hidden, the right button is highlighted and both items are
	 * disabled; otherwise the menu is shown, the button background is reset, the items are enabled
	 * and the menu is repositioned. isShown also requires every ancestor to be visible.
	 */
	final void toggleMenu() {
		if (menuLayout.isShown()) {
			titleButton.highlightRightButton();
			menuLayout.setVisibility(View.INVISIBLE);
			deleteLayout.setEnabled(false);
			renameLayout.setEnabled(false);
		} else {
			titleButton.resetRightButtonBackground();
			menuLayout.setVisibility(View.VISIBLE);
			deleteLayout.setEnabled(true);
			renameLayout.setEnabled(true);
			adjustMenuLayout();
		}
	}

	/**
	 * Closes the menu if it is open; a closed menu stays closed.
	 */
	final void hideMenu() {
		if (menuLayout.isShown()) {
			toggleMenu();
		}
	}

	@Override
	protected void onScrollStateUpdated(AbsListView view, int scrollState) {
		if (memberAdapter != null && isScrollEnabled()) {
			memberAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 让弹出菜单的位置刚好紧接标题栏
	 * 
	 */
	private void adjustMenuLayout() {
		// Example: a 60 px title gives topMargin 60 - 60/5 = 48, so the menu overlaps the title's
		// lower fifth; the division is integer.
		int marginTop = titleButton.getHeight();// 标题栏的高度，作为距离顶部的top值
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuLayout.getLayoutParams();
		params.gravity = Gravity.RIGHT;
		params.topMargin = marginTop - (marginTop / 5);
		menuLayout.setLayoutParams(params);
	}

	@Override
	protected BaseImageAdapter getImageAdapter() {
		// Returns null until refreshMemberList has built the adapter.
		return memberAdapter;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 快捷菜单显示时按下返回键的处理
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes an open menu instead of leaving, and the super handler is not called in
			// that case.
			if (menuLayout.isShown()) {
				toggleMenu();
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
		// space closes an open menu.
		if (menuLayout.isShown()) {
			// 隐藏快捷菜单）
			toggleMenu();
			return false;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View view) {
		// Every button here needs circleInfo, because it is passed to the child screens.
		if (circleInfo == null) {
			CustomToast.showMessage("数据异常,无法启动", 2);
			return;
		}
		switch (view.getId()) {
			case R.id.add_member: {

				// The checks run in order. With allUserCount -1 (the extra missing) and
				// memberCount 0, the first check fires already. The <= 0 check is reached only
				// when allUserCount exceeds memberCount.
				if (allUserCount <= memberCount) {
					CustomToast.showMessage("所有好友已在圈子中", 2);
					break;
				}
				if (allUserCount <= 0) {
					CustomToast.showMessage("已无可添加好友，邀请好友一起来使用爱享吧！", 2);
					break;
				}

				// Hard cap of 100 members per circle.
				if (memberCount >= 100) {
					CustomToast.showMessage("圈子人数已达上限，不能再添加！", 2);
					break;
				}

				Intent addIntent = new Intent(CircleManagerActivity.this,
						CircleAddOrDelMemberActivity.class);
				addIntent.putExtra("type", "CircleManagerActivity-Add");
				addIntent.putExtra("CircleInfoToUI", circleInfo);

				startActivityForResult(addIntent, 14);
				// Closed only when open, so starting an add with the menu hidden leaves it hidden.
				if (menuLayout.isShown()) {
					toggleMenu();
				}

			}
				break;

			case R.id.delete_member: {

				// Delete needs a non-null member list and a positive memberCount; both failures
				// show the same toast.
				if (circleInfo.members == null) {
					CustomToast.showMessage("已无可删除好友", 2);
					break;
				}

				if (memberCount <= 0) {
					CustomToast.showMessage("已无可删除好友", 2);
					break;
				}

				Intent delIntent = new Intent(CircleManagerActivity.this,
						CircleAddOrDelMemberActivity.class);
				delIntent.putExtra("type", "CircleManagerActivity-Del");
				delIntent.putExtra("CircleInfoToUI", circleInfo);

				startActivityForResult(delIntent, 15);
				toggleMenu();
			}
				break;

			// Rename has no guard beyond the circleInfo check above.
			case R.id.rename_circle:
				Intent renameIntent = new Intent(CircleManagerActivity.this,
						ChangeCircleNameActivity.class);
				renameIntent.putExtra("CircleInfoToUI", circleInfo);
				startActivityForResult(renameIntent, 13);
				toggleMenu();
				break;

			default:
				break;
		}
	}

}

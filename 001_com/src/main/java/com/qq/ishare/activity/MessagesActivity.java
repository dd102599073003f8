/*
 * Shows the user's notifications in a list, with an empty view swapped in when there is nothing to
 * show. onCreate builds the adapter over the notifications list, shows a loading dialog, and
 * registers notificationCallback and feedCallback; onDestroy unregisters both and releases the
 * rest. When a resumed intent carries "MsgRefresh", onResume clears the list and asks the
 * notification manager to sync. While the page is visible it turns off the parent MainActivity's
 * sliding. attachFeedDetail attaches fetched feed details to matching comment notifications.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.MessagesAdapter;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.FeedMgr;
import com.qq.ishare.manager.NotificationMgr;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareNotificationInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesActivity extends BaseListActivity {
	MessagesAdapter adapter;
	/** 缓存上下文 */
	private Context context;
	ListView listView;
	/** 为空的布局 */
	View emptyView;
	private ArrayList<IShareNotificationInfo> notifications;
	private NotificationMgr notificationMgr;
	FeedMgr feedMgr;
	/**
	 * Both are reset to 0 whenever a refresh clears the list.
	 */
	int startIndex = 0;
	int endIndex = 0;
	ArrayList<Long> feedIds = new ArrayList<Long>();
	/** State of the local and the new notification loads: 0 pending, 1 some, 2 none. */
	int localState;
	int newState;
	private ArrayList<String> listImageKeys = new ArrayList<String>();
	CustomProgressDialog loadingDialog;
	
	private NotificationCallback notificationCallback = new MessagesNotificationCallback(
			this);

	private FeedManagerCallback feedCallback = new MessagesFeedCallback(this);

	public NotifyListener notifyListener = new MessagesNotifyListener(this);

	/**
	 * Only type 1 notifications are examined, and their extra is cast to IShareCommentInfo. A
	 * detail fills every matching comment whose detail is still empty and never replaces an
	 * existing one. For example, feed id 42 with two comments whose replyId is 42, one already
	 * filled, updates only the other. The adapter is refreshed once, and only if something
	 * changed.
	 */
	void attachFeedDetail(IShareFeedDetailInfo feedDetail) {
		if (notifications == null 
				|| notifications.size() <= 0
				|| feedDetail == null
				|| feedDetail.feed == null) {
			return;
		}

		boolean isFound = false;
		for (int i = 0; i < notifications.size(); i++) {
			IShareNotificationInfo notificationInfo = notifications.get(i);
			if (notificationInfo != null) {
				if (notificationInfo.type == 1) {
					IShareCommentInfo commentInfo = (IShareCommentInfo) notificationInfo.extra;
					if (commentInfo != null 
							&& commentInfo.replyId == feedDetail.feed.id) {
						if (commentInfo.feedDetail == null) {
							commentInfo.feedDetail = feedDetail;
							isFound = true;
						}
					}
				}
			}
		}
		
		if (isFound && (adapter != null)) {
			adapter.notifyDataSetChanged();
		}
	}

	/** 根据是否有数据切换列表和空布局的显示 */
	final void getTopActivityName() {
		// Needs the adapter from onCreate; the list and empty view are always shown one at a time.
		if (adapter.getCount() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
	
	private void showLoading() {
		// Each call builds a new dialog, and the user can cancel it with back.
		loadingDialog = CustomProgressDialog.create(this,
				getResources().getString(R.string.on_loading));
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	/**
	 * 在本页面显示期间禁用MainActivity的屏幕滑动，离开时再启用
	 */
	private void disableSlide() {
		((MainActivity) getParent()).setSlideEnabled(false);
	}

	/**
	 * Both slide helpers cast the parent, so this page must run inside MainActivity.
	 */
	private void enableSlide() {
		((MainActivity) getParent()).setSlideEnabled(true);
	}

	public void notifyHandler() {
		Log.logDebug("MessagesActivity", "initLayout");

		// 修改标题右侧按钮
		TitleButton addRightButton = (TitleButton) findViewById(R.id.title_right_btn);
		if (addRightButton != null) {
            // Resource 0 removes the right-hand title icon.
            addRightButton.setIconResource(0);
        }

		// 设置Listview相关
		listView = (ListView) findViewById(R.id.msg_list_view);
		if (listView != null) {
			listView.setDivider(new ColorDrawable(getResources().getColor(
					R.color.line_bg)));
			listView.setDividerHeight(1);
			// Scroll events come back to this activity, and onScrollStateUpdated refreshes the
			// adapter.
			listView.setOnScrollListener(this);
		}
	}

	@Override
	protected void onScrollStateUpdated(AbsListView view, int scrollState) {
		// Rows are redrawn only when the base class reports scrolling as enabled.
		if (adapter != null && this.isScrollEnabled()) {
            adapter.notifyDataSetChanged();
        }
	}

	public void setNotifications(List<IShareNotificationInfo> notificationsList) {
		Log.logDebug("MessageActivity", "message list size = "
				+ notificationsList.size());
		// The list is cleared and refilled in place, keeping the same object that onCreate handed
		// to the adapter.
		notifications.clear();

		if (notificationsList != null 
				&& notificationsList.size() > 0) {
			for (IShareNotificationInfo notification : notificationsList) {
				notifications.add(notification);
			}
		}
		
		// Sorts by IShareNotificationInfo's natural ordering, so that type has to be Comparable.
		Collections.sort(notifications);
	}

	@Override
	protected BaseImageAdapter getImageAdapter() {
        return adapter;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.logDebug("MessagesActivity", "onCreate");
		super.onCreate(savedInstanceState);
		this.context = this.getApplicationContext();
		// Must exist before the adapter is built below.
		notifications = new ArrayList<IShareNotificationInfo>();
		// 设置界面
		setContentView(R.layout.message);

		// Must run before the adapter is created, because it is what assigns listView.
		notifyHandler();

		// 初始化消息列表的adapter
		adapter = new MessagesAdapter(this, listView, notifications,
				notifyListener);
		listView.setAdapter(adapter);

		emptyView = findViewById(R.id.msg_list_empty);
		emptyView.setVisibility(View.GONE);
		// The loading dialog is shown before the callbacks are registered, so it is already up
		// when the first data arrives.
		showLoading();
		// 消息管理器
		notificationMgr = IShareApplication.getInstance()
				.getNotificationManager();
		// 注册消息管理器的回调函数
		notificationMgr.getCallbacks().register(
				notificationCallback);
		// 帖子管理器
		feedMgr = IShareApplication.getInstance().getFeedManager();
		// 注册帖子管理器的回调函数
		feedMgr.getCallbackHelper().register(feedCallback);
	}

	@Override
	protected void onDestroy() {
		// The callbacks are unregistered first so no late result reaches the fields cleared below.
		super.onDestroy();

		// 注销消息管理器的回调函数
		notificationMgr.getCallbacks().unregister(
				notificationCallback);
		// 注销帖子管理器的回调函数
		feedMgr.getCallbackHelper().unregister(feedCallback);

		// 视图
		if (adapter != null && listView != null) {
			adapter.releaseImageViews(listView);
			adapter = null;
		}

		if (context != null) {
            context = null;
        }

		if (emptyView != null) {
            emptyView = null;
        }
		// 帖子ID
		if (feedIds != null) {
			feedIds.clear();
			feedIds = null;
		}

		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		// 缓存图片key
		if (listImageKeys != null) {
			listImageKeys.clear();
			listImageKeys = null;
		}

		if (notifications != null) {
			notifications.clear();
			notifications = null;
		}

		// 列表
		if (listView != null) {
            listView = null;
        }
	}

	@Override
	protected void onPause() {
		Log.logDebug("MessagesActivity", "onPause");
		// Sliding is turned back on before the page pauses, undoing onResume.
		enableSlide();
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.logDebug("MessagesActivity", "onResume");
		super.onResume();
		disableSlide();
		// 获取是否要刷新的标志
		Intent intent = getIntent();
		boolean needRefresh = false;
		if (intent != null) {
			needRefresh = intent.getBooleanExtra("MsgRefresh", false);
			// Clearing the intent means the refresh flag is used only once; a later resume without
			// a new intent keeps the current list.
			setIntent(null);
		}
		if (needRefresh) {
			if (loadingDialog != null) {
				loadingDialog.show();
			}
			// 清空通知数据
			notifications.clear();
			startIndex = 0;
			endIndex = 0;
			// 触发消息的异步同步
			notificationMgr.onSyncEvent(0, 0L);
		}
		// Rows are redrawn after every resume, whether or not a refresh started.
		if (adapter != null && adapter.getCount() >= 0) {
			// 通知adapter刷新数据
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStart() {
		Log.logDebug("MessagesActivity", "onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.logDebug("MessagesActivity", "onStop");
		super.onStop();
	}
}

/*
 * Lists another user's friends. onCreate reads that user from the "userifo" extra, builds the
 * background and the list view, and binds a TheirFriendListAdapter over friendList. It then
 * registers a friend callback and asks NewFriendManager for that user's friends. addFriends wraps
 * each given user as an entry of friendList, the list handed to the adapter. The adapter is
 * refreshed on resume and on scroll updates, and onDestroy unregisters the callback and clears the
 * list.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.adapter.TheirFriendListAdapter;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TheirFriendsActivity extends BaseListActivity
{
	long selfId = 0;
	
	Context context;
	ArrayList<FriendInfoData.NormalFriendInfo> friendList;
	TheirFriendListAdapter friendAdapter;

	private NewFriendManager friendManager = null;
	private ListView friendListView;

	// cache
	private ImageCacheMgr imageCache;

	private BitmapDrawable tileDrawable;
	private BitmapDrawable dividerDrawable;

	IShareUserInfo userInfo;

	public NotifyListener notifyListener = new TheirFriendsNotifyListener(this);

	private FriendCallback friendCallback = new TheirFriendsCallback(this);

	/**
	 * Wraps a user as a list entry with sort key 7; a null user gives null.
	 */
	public FriendInfoData.NormalFriendInfo toFriendInfo (IShareUserInfo userInfo)
	{
		FriendInfoData.NormalFriendInfo friendInfo = null;

		if (null != userInfo)
		{
			friendInfo = new FriendInfoData.NormalFriendInfo();
			friendInfo.setSortKey(7);
			friendInfo.setUser(userInfo);
		}

		return friendInfo;
	}

	/**
	 * Decodes the bitmaps again on every call and applies the tiled one as the screen background.
	 * It also sets dividerDrawable, which initLayout then applies to the list.
	 */
	public void refreshBackground()
	{
		loadBitmaps();
		findViewById(R.id.list_activity_background).setBackgroundDrawable(tileDrawable);
	}

	/**
	 * Redraws rows on scroll-state updates, but only while isScrollEnabled reports true.
	 */
	@Override
	protected void onScrollStateUpdated(AbsListView view, int first)
	{
		if (friendAdapter != null && true == isScrollEnabled())
		{
			friendAdapter.notifyDataSetChanged();
		}

		return;
	}

	/**
	 * Appends to friendList without clearing it, so repeated calls accumulate entries. Null or
	 * empty input is ignored, as is any call after onDestroy, when friendList is null. The adapter
	 * is not notified here.
	 */
	public void addFriends(List<IShareUserInfo> newFriendList)
	{
		if (newFriendList != null && newFriendList.size() > 0 && friendList != null)
		{
			Iterator<IShareUserInfo> friendIterator = newFriendList.iterator();
			while (friendIterator.hasNext())
			{
				IShareUserInfo userinfo = friendIterator.next();
				FriendInfoData.NormalFriendInfo friendInfo = toFriendInfo(userinfo);
				friendList.add(friendInfo);
			}
		}

		return;
	}

	/**
	 * The tile repeats in both directions with dithering; both drawables are replaced on each
	 * call.
	 */
	public void loadBitmaps()
	{
		// tile drawable
		Bitmap tile = BitmapFactory.decodeResource(getResources(), R.drawable.bg_android_item);
		tileDrawable = new BitmapDrawable(tile);
		tileDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		tileDrawable.setDither(true);

		// divider
		Bitmap dividerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.divier_line);
		dividerDrawable = new BitmapDrawable(dividerBitmap);
	}

	public void initLayout()
	{
		Log.logDebug("TheirFriendsActivity","initLayout");

		friendListView = (ListView) findViewById(R.id.other_friend_list);
		if (null != friendListView)
		{
			friendListView.setDivider(dividerDrawable);
			friendListView.setDividerHeight(2);

			friendListView.setOnScrollListener(this);
		}

		TextView title = (TextView) findViewById(R.id.other_friend_title);
		if (title != null && userInfo != null)
		{
			// The title is the user's nick followed by a fixed suffix; it stays unset when no user
			// came with the intent.
			title.setText(userInfo.nick + "\u7684\u597d\u53cb");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.their_friend);

		context = this;

		friendList = new ArrayList<FriendInfoData.NormalFriendInfo>();

		Intent intent = getIntent();
		// This extra must be present, because userInfo.uuid is read below without a null check.
		userInfo = (IShareUserInfo) intent.getSerializableExtra("userifo");
		selfId = IShareApplication.getInstance().getAccountManager().getUuid();
		// Order matters: refreshBackground loads the divider that initLayout applies, and
		// initLayout must find friendListView before the adapter is attached.
		refreshBackground();
		initLayout();

		friendAdapter = new TheirFriendListAdapter(this, friendListView, friendList, notifyListener);

		friendListView.setAdapter(friendAdapter);

		friendManager = IShareApplication.getInstance().getNewFriendManager();
		// Registered before the request is sent; onDestroy unregisters it.
		friendManager.getCallbackHelper().register(friendCallback);
		friendManager.getOtherUserFriends(userInfo.uuid);
		
		imageCache = IShareApplication.getInstance().getImageCacheManager();
	}

	@Override
	protected BaseImageAdapter getImageAdapter()
	{
		return friendAdapter;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Stops friend results from reaching this activity. friendList is then cleared and nulled,
		// which turns any later addFriends call into a no-op.
		friendManager.getCallbackHelper().unregister(friendCallback);
		friendManager = null;

		if (null != friendList)
		{
			friendList.clear();
			friendList = null;
		}

		if (null != friendListView)
		{
			friendListView = null;
		}
	}

	@Override
	protected void onPause()
	{
		Log.logDebug("TheirFriendsActivity","onPause");
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		Log.logDebug("TheirFriendsActivity","onResume");
		super.onResume();

		// Refreshes only when the list already has entries.
		if (friendAdapter != null && friendAdapter.getCount() >0)
		{
			friendAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStart()
	{
		Log.logDebug("TheirFriendsActivity","onStart");
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		Log.logDebug("TheirFriendsActivity","onStop");
		super.onStop();
	}
}

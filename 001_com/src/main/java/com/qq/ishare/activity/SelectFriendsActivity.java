/*
 * Lets the user choose friends and circles and shows the current choices in a grid. onCreate takes
 * the already-selected entries from the "SelectFriendsList" extra, or starts with an empty list.
 * It then creates the candidate list friendItems, shows a non-cancelable progress dialog,
 * registers a callback and requests both friends and circles from NewFriendManager.
 * convertDataToSelectFriendList turns each loaded batch into items, marking an item selected when
 * it matches an incoming entry. onFriendsLoaded sorts the items and closes the progress dialog
 * once both friendsLoaded and circlesLoaded are set. syncSelectedList rebuilds the selection from
 * the items' flags, and the nested grid adapter reads selectedList directly, so it shows changes
 * only after notifyDataSetChanged.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.adapter.SelectFriendAdapter;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class SelectFriendsActivity extends BaseListActivity {

	private GridView gridView;
	private View listContainer;
	private View confirmView;
	private CustomProgressDialog progressDialog;
	private Context appContext;
	private SelectFriendsActivity.SelectFriendsGridAdapter gridAdapter;
	private ListView listView;
	SelectFriendAdapter adapter;
	
	ArrayList<FriendInfoData.SelectFriendInfo> friendItems;
	FriendInfoData.SelectFriendInfoList selectedList;
	boolean friendsLoaded = false;
	boolean circlesLoaded = false;
	private NewFriendManager friendManager = null;
	private FriendCallback friendCallback = new SelectFriendsCallback(this);
	public NotifyListener notifyListener = new SelectFriendsNotifyListener(this);
	
	/**
	 * Creates a new dialog on each call. It cannot be cancelled, so it stays until onFriendsLoaded
	 * sees both loads done.
	 */
	private void showProgress() {
		progressDialog = CustomProgressDialog
				.create(this, getResources().getString(R.string.loading));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * A circle counts as already selected when a selected entry with sort key 4 has the same id.
	 */
	public FriendInfoData.SelectFriendInfo createCircleItem(IShareCircleInfo circle) {
		if (circle != null) {
			FriendInfoData.SelectFriendInfo item = new FriendInfoData.SelectFriendInfo();
			item.setSortKey(4);
			item.setCircle(circle);

			// Relies on selectedList being non-null, which onCreate guarantees before any item is
			// built.
			for (FriendInfoData.SelectFriendInfo it : selectedList.items) {
				if ((it != null) && 
						(it.getSortKey() == 4) &&
						(it.getCircle() != null) &&
						(it.getCircle().id == circle.id)) {
					item.setSelected(true);
					break;
				}
			}
			return item;
		}
		return null;
	}
	
	/**
	 * A user item has sort key 7. It is marked selected when a selected entry with key 7 has the
	 * same uuid. A null user returns null, and callers skip null items.
	 */
	public FriendInfoData.SelectFriendInfo createUserItem(IShareUserInfo user) {
		if (user != null) {
			FriendInfoData.SelectFriendInfo item = new FriendInfoData.SelectFriendInfo();
			item.setSortKey(7);
			item.setUser(user);
			
			for (FriendInfoData.SelectFriendInfo it : selectedList.items) {
				if ((it != null) && 
						(it.getSortKey() == 7) &&
						(it.getUser() != null) &&
						(it.getUser().uuid == user.uuid)) {
					item.setSelected(true);
					break;
				}
			}
			return item;
		}
		return null;
	}
	
	 /**
	  * The confirm view is dereferenced without a check, so the layout must contain it.
	  */
	 public void initLayout() {
	    	Log.logDebug("SelectFriendsActivity", "initLayout");
	    	listView = (ListView) findViewById(R.id.select_friends_listview);
	        if (listView != null) {
	        	listView.setOnScrollListener(this);
	        	listView.setDivider(new ColorDrawable(getResources().getColor(R.color.activity_background)));
	        	listView.setDividerHeight(1);
	        }
	        listContainer = findViewById(R.id.select_friend_grid_container);
	        confirmView = findViewById(R.id.select_friends_view_confirm);
	        confirmView.setOnClickListener(new SelectFriendsDoneClickListener(this));
	    }
	 
	 @Override
	protected void onScrollStateUpdated(AbsListView view, int scrollState) {
		 if (adapter != null && isScrollEnabled()) {
			 adapter.notifyDataSetChanged();
		 }
	 }
	 
	 /**
	  * Category 0 means a list of users: a group item (key 5) is added, then one item per user.
	  * Category 1 means a list of circles: an add item (key 3) is added, then one item per circle.
	  * Null or empty data, a null friendItems or any other category adds nothing. The elements
	  * must match the category's type, or the cast in the loop throws.
	  */
	 public void convertDataToSelectFriendList(List data, int category) {
		 if ((data != null) && (data.size() > 0) && (friendItems != null)) {
			 Log.logDebug("SelectFriendsActivity", "convertDataToSelectFriendList1 ");
			 if (category == 0) {
				 Log.logDebug("SelectFriendsActivity", "convertDataToSelectFriendList2 ");
				 if (data.size() > 0) {
						FriendInfoData.SelectFriendInfo item = createGroupItem();
						if (item != null) {
							friendItems.add(item);
						}
				 }
				 for (IShareUserInfo user : (List<IShareUserInfo>) data) {
					 FriendInfoData.SelectFriendInfo item = createUserItem(user);
					 if (item != null) {
						 friendItems.add(item);
					 }
				 }
			 }  else if (category == 1) {
					if (data.size() > 0) {
						FriendInfoData.SelectFriendInfo item = createAddItem();
						if (item != null) {
							friendItems.add(item);
						}
					}
				 for (IShareCircleInfo circle : (List<IShareCircleInfo>) data) {
					 FriendInfoData.SelectFriendInfo item = createCircleItem(circle);
					 if (item != null) {
						 friendItems.add(item);
					 }
				 }
			 }
		 }
	 }

	 /**
	  * More than 3 selected entries gives the container two grid rows of height, otherwise one.
	  * For example, 4 entries gives twice select_grid_height. gridAdapter must already exist.
	  */
	 public void refreshGridHeight() {
		 if (selectedList != null && selectedList.items != null) {
			 if (selectedList.items.size() > 3) {
				 LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) listContainer.getLayoutParams();
				 params.height = getResources().getDimensionPixelSize(R.dimen.select_grid_height) * 2;
				 listContainer.setLayoutParams(params);  
			 } else {
				 LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) listContainer.getLayoutParams();
				 params.height = getResources().getDimensionPixelSize(R.dimen.select_grid_height);
				 listContainer.setLayoutParams(params);  
			 }
			 gridAdapter.notifyDataSetChanged();
		 }
	 }
	 
	 /**
	  * Rebuilds the selection from scratch in friendItems order, so incoming selections with no
	  * loaded item are dropped. Here 5 or more entries doubles the height, while 4 keeps one row.
	  * The height cast assumes listContainer sits in a LinearLayout.
	  */
	 public void syncSelectedList() {
		 selectedList.items.clear();
		 for (FriendInfoData.SelectFriendInfo item : friendItems) {
		 	if (item != null && item.isSelected()) {
				selectedList.items.add(item);
		 	}
		 }
		if (selectedList.items.size() > 4) {
			 LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) listContainer.getLayoutParams();
			 params.height = getResources().getDimensionPixelSize(R.dimen.select_grid_height) * 2;
			 listContainer.setLayoutParams(params);  
		 } else {
			 LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) listContainer.getLayoutParams();
			 params.height = getResources().getDimensionPixelSize(R.dimen.select_grid_height);
			 listContainer.setLayoutParams(params);  
		 }
		 gridAdapter.notifyDataSetChanged();
	 }
	 
	 /**
	  * An add item has sort key 3 and carries neither a user nor a circle.
	  */
	 public FriendInfoData.SelectFriendInfo createAddItem() {
			FriendInfoData.SelectFriendInfo item = new FriendInfoData.SelectFriendInfo();
			item.setSortKey(3);
			return item;
		}
	 
	/**
	 * Returns the list adapter, which is null after onDestroy.
	 */
	@Override
	protected BaseImageAdapter getImageAdapter() {
		return adapter;
	}
	
	/**
	 * A group item has sort key 5 and carries neither a user nor a circle.
	 */
	public FriendInfoData.SelectFriendInfo createGroupItem() {
		FriendInfoData.SelectFriendInfo item = new FriendInfoData.SelectFriendInfo();
		item.setSortKey(5);
		return item;
	}
	
	/**
	 * Sorts on every call, while the progress dialog closes only once both flags are true.
	 */
	public void onFriendsLoaded() {
		Log.logDebug("SelectFriendsActivity", "list size = " + friendItems.size());
		if (circlesLoaded && friendsLoaded) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		Collections.sort(friendItems);
	}
	
	public void initGrid() {
		gridAdapter = new SelectFriendsActivity.SelectFriendsGridAdapter(this);
		gridView = (GridView) findViewById(R.id.select_friends_grid);
		gridView.setAdapter(gridAdapter);
	}
	
	/**
	 * selectedList and friendItems must exist before the list adapter is given friendItems.
	 * initGrid must precede refreshGridHeight, which notifies gridAdapter. The callback is
	 * registered before the two requests so that no reply is missed.
	 */
	@Override 
    protected void onCreate(Bundle savedInstanceState) {
    	Log.logDebug("SelectFriendsActivity", "onCreate");
    	super.onCreate(savedInstanceState);
    	appContext = getApplicationContext();
    	setContentView(R.layout.select_friends);
    	
    	Intent intent = getIntent();
        if (intent != null) {
        	selectedList = (FriendInfoData.SelectFriendInfoList) intent.getSerializableExtra("SelectFriendsList");
        }
        if (selectedList == null) {
        	selectedList = new FriendInfoData.SelectFriendInfoList();
        	selectedList.items = new ArrayList<FriendInfoData.SelectFriendInfo>();
        }
        friendItems = new ArrayList<FriendInfoData.SelectFriendInfo>();
        
    	initLayout();
    	adapter = new SelectFriendAdapter(this, listView, friendItems, notifyListener);
    	listView.setAdapter(adapter);
    	
    	showProgress();
    	initGrid();
    	refreshGridHeight();
    	
    	friendManager =  IShareApplication.getInstance().getNewFriendManager();
    	friendManager.getCallbackHelper().register(friendCallback);
    	friendManager.getMyFriends();
    	friendManager.getCircleList();
    }
	
	/**
	 * The callback is unregistered and the adapter destroyed before the superclass teardown runs.
	 */
	@Override
	protected void onDestroy() {
		friendManager.getCallbackHelper().unregister(friendCallback);
		if (adapter != null) {
			adapter.destroy(listView);
			adapter = null;
		}
		super.onDestroy();
	}

    @Override
    protected void onPause() {
        Log.logDebug("SelectFriendsActivity", "onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.logDebug("SelectFriendsActivity", "onResume");
        super.onResume();
        // The grid is refreshed on resume only when it has entries to show.
        if (gridAdapter != null && gridAdapter.getCount() > 0) {
        	gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        Log.logDebug("SelectFriendsActivity", "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.logDebug("SelectFriendsActivity", "onStop");
        super.onStop();
    }

	/**
	 * The count and items come straight from the activity's selectedList, and each item id is its
	 * position.
	 */
	public static class SelectFriendsGridAdapter extends BaseAdapter
{

	final SelectFriendsActivity activity;

	public SelectFriendsGridAdapter(SelectFriendsActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		return activity.selectedList.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return activity.selectedList.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}
	
	/**
	 * A new view is inflated and its button found by id, while a recycled view is cast straight to
	 * Button. That cast holds only if the item layout's root is the button itself. The button
	 * shows the circle name when a circle is set, otherwise the user's nick. An entry with neither
	 * keeps the button's earlier text.
	 */
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		Button button = null;
		if (view == null) {
			android.view.LayoutInflater layoutinflater = LayoutInflater.from(activity);
			
			view = layoutinflater.inflate(R.layout.select_friends_grid_item, null);
			button = (Button) view.findViewById(R.id.select_friends_grid_button);
		} else {
			button = (Button) view;
		}
		if (button != null) {
			FriendInfoData.SelectFriendInfo selectfriendinfo = activity.selectedList.items.get(i);
			if (selectfriendinfo.getCircle() != null) {
				button.setText(selectfriendinfo.getCircle().name);
			} else if (selectfriendinfo.getUser() != null) {
				button.setText(selectfriendinfo.getUser().nick);
			}
		}
		return button;
	}
}
}

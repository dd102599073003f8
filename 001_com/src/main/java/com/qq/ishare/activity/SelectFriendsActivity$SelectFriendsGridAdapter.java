package com.qq.ishare.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.qq.ishare.adapter.FriendInfoData$SelectFriendInfo;

	public class SelectFriendsActivity$SelectFriendsGridAdapter extends BaseAdapter
{

	final SelectFriendsActivity activity;

	public SelectFriendsActivity$SelectFriendsGridAdapter(SelectFriendsActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		// Backed directly by the activity's selectedList, so notifyDataSetChanged must follow any
		// change to it.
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
	
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		Button button = null;
		if (view == null) {
			android.view.LayoutInflater layoutinflater = LayoutInflater.from(activity);
			
			// A new view is inflated and the button looked up inside it, while a recycled view is
			// cast straight to Button; the method returns the button, not the inflated root.
			view = layoutinflater.inflate(0x7f030050, null);
			button = (Button) view.findViewById(0x7f0c016c);
		} else {
			button = (Button) view;
		}
		if (button != null) {
			FriendInfoData$SelectFriendInfo selectfriendinfo = activity.selectedList.items.get(i);
			// A circle name takes priority over a user nickname; an item with neither keeps the
			// text the button already has.
			if (selectfriendinfo.getCircle() != null) {
				button.setText(selectfriendinfo.getCircle().name);
			} else if (selectfriendinfo.getUser() != null) {
				button.setText(selectfriendinfo.getUser().nickname);
			}
		}
		return button;
	}
}

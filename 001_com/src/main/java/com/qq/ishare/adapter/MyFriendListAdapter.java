/*
 * Binds friend entries to rows that show a nick and an avatar on a shared tiled background.
 * getItemView inflates a row and its MyFriendsHolder once, then on every call rebinds the
 * listeners, text and image. The avatar is tagged with the picture URL, which is also the key
 * passed to loadBitmap and requestImage.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;

import java.util.List;

public class MyFriendListAdapter extends
		BaseListAdapter<FriendInfoData.NormalFriendInfo> {

	public List<FriendInfoData.NormalFriendInfo> friends = null;
	public LayoutInflater inflater = null;

	private BitmapDrawable tileBackground = null;
	NotifyListener listener = null;

	public MyFriendListAdapter(
			Context context,
			ListView listView,
			List<FriendInfoData.NormalFriendInfo> friends,
			NotifyListener listener) {
		super(context, listView, friends);

		inflater = LayoutInflater.from(context);
		this.friends = friends;
		this.listener = listener;
		initBackground();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		FriendInfoData.NormalFriendInfo friend = friends.get(position);

		if (friend == null)
			return null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myfriendlistitem, parent,
					false);
			FriendInfoData.MyFriendsHolder holder = new FriendInfoData.MyFriendsHolder();
			if (convertView != null) {

				holder.rowView = convertView
						.findViewById(R.id.friendRow);
				holder.divider = convertView
						.findViewById(R.id.friend_divider);

				holder.avatar = (ImageView) convertView
						.findViewById(R.id.myfriend_head_image);

				holder.nameText = (TextView) convertView
						.findViewById(R.id.myfriend_name_text);
				convertView.setTag(holder);
			}
		}

		// Reused rows reach here with their holder already stored in the tag.
		FriendInfoData.MyFriendsHolder holder = (FriendInfoData.MyFriendsHolder) convertView.getTag();
		holder.imageUrl = friend.getUser().pic;
		holder.rowView.setBackgroundDrawable(tileBackground);
		holder.divider.setOnClickListener(
				new MyFriendClickListener(this, holder.divider, friend));

		// Long click is enabled only for users whose uuid is at least 20000; for all others it is
		// switched off, so a reused row does not keep the previous friend's long-click state.
		if(friend.getUser() != null && friend.getUser().uuid >= 20000)
		{
			holder.divider.setLongClickable(true);
			holder.divider.setOnLongClickListener(
					new MyFriendLongClickListener(this, friend));
		}
		else
		{
			holder.divider.setLongClickable(false);
		}

		holder.nameText.setText(friend.getUser().nick);

		BitmapResult result = loadBitmap(friend.getUser().pic, (byte) 1, 101);
		holder.avatar.setTag(friend.getUser().pic);
		// The default bitmap goes in first so a reused row shows no stale avatar; a non-empty
		// cached result replaces it, and requestImage is called when isCompleteResult reports
		// true.
		holder.avatar.setImageBitmap(cacheMgr.getDefaultBitmap());
		if(!isEmptyResult(result)) {
			holder.avatar.setImageBitmap(result.bitmap);
		}
		if (isCompleteResult(result)) {
			requestImage(friend.getUser().pic, friend.getUser().uuid, (byte) 1, 101);
		}
		return convertView;
	}
	
	/**
	 * Drops the inflater and the friend list, which getItemView dereferences, so no rows may be
	 * bound afterwards; the list view argument is not used.
	 */
	public void release(ListView listview){
		inflater = null;
		friends = null;
	}
	/**
	 * Decodes blue_background and wraps it in a drawable that tiles in both directions with
	 * dithering; every row gets this same drawable object. It runs from the constructor, so the
	 * drawable exists before the first row is bound.
	 */
	public void initBackground() {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.blue_background);
		tileBackground = new BitmapDrawable(bitmap);
		tileBackground.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		tileBackground.setDither(true);
	}
}

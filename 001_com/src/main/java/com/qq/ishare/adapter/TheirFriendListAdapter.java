/*
 * List adapter for another user's friend list, where each row shows a friend's nickname and avatar
 * over a tiled background. Clicks on the row's divider view go to a per-row click listener.
 * Avatars come from the base class cache: the default bitmap is set first, a non-empty cached
 * bitmap replaces it, and requestImage is called when isCompleteResult is true. The tiled
 * background is built once in the constructor and every row uses it.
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
import com.qq.ishare.adapter.FriendInfoData.MyFriendsHolder;
import com.qq.ishare.adapter.FriendInfoData.NormalFriendInfo;
import com.qq.ishare.cache.BitmapResult;

import java.util.List;

public class TheirFriendListAdapter extends BaseListAdapter<NormalFriendInfo> {

	// UI成员变量
	public LayoutInflater inflater;
	private BitmapDrawable tileBackground;
	/**
	 * This is the same list handed to the base class; rows are read from it by position.
	 */
	public List<NormalFriendInfo> friends;
	/**
	 * Receives the code 8 notifications sent by the row click listeners.
	 */
	NotifyListener listener;

	public TheirFriendListAdapter(Context context, ListView listView, List<NormalFriendInfo> friends, NotifyListener listener){
		super(context, listView, friends);
		this.inflater = LayoutInflater.from(context);
		this.friends = friends;
		this.listener = listener;
		initBackground();
	}
	
	@Override
	public View getItemView(int listPos, View convertView, ViewGroup parent) {
		NormalFriendInfo info = friends.get(listPos);
		if (info == null) {
			return null;
		}
		
		MyFriendsHolder holder;
		if (convertView == null) {
			holder = new MyFriendsHolder();
			convertView = inflater.inflate(R.layout.sharefriendlistitem, parent, false);

			if (convertView != null) {
				holder.rowView = convertView.findViewById(R.id.shareFriendListItem);
				holder.divider = convertView.findViewById(R.id.shareFriendListItemDivider);
				holder.avatar = (ImageView)convertView.findViewById(R.id.shareFriendAvatar);
				holder.nameText = (TextView)convertView.findViewById(R.id.shareFriendName);
				convertView.setTag(holder);
			}
		} else {
			holder = (MyFriendsHolder)convertView.getTag();
		}
		
		holder.imageUrl = info.getUser().pic;
		// Every row, whether new or reused, gets the same shared tiled drawable.
		holder.rowView.setBackgroundDrawable(tileBackground);
		// A new listener is attached on each bind, so a reused row always reports the friend it
		// currently shows.
		holder.divider.setOnClickListener(new TheirFriendClickListener(this, info));
		holder.nameText.setText(info.getUser().nick);
		
		BitmapResult result = loadBitmap(info.getUser().pic, (byte) 1, 101);
		// The avatar view is tagged with the picture url of the friend it now displays.
		holder.avatar.setTag(info.getUser().pic);
		// The default bitmap is set first so a reused row does not keep the previous friend's
		// avatar. A non-empty cache result then replaces it at once.
		holder.avatar.setImageBitmap(cacheMgr.getDefaultBitmap());		
		if(!isEmptyResult(result))
			holder.avatar.setImageBitmap(result.bitmap);
		
		if(isCompleteResult(result))
			requestImage(info.getUser().pic, info.getUser().uuid, (byte) 1, 101);
		
		return convertView;
	}
	
	/**
	 * Decodes the background resource and sets REPEAT on both axes so it tiles over rows of any
	 * size; dithering smooths the bitmap on displays with fewer colors.
	 */
	public void initBackground()
	{
		Bitmap sBackground=BitmapFactory.decodeResource(this.context.getResources(), R.drawable.find_btn80);
		tileBackground=new BitmapDrawable(sBackground);
		tileBackground.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		tileBackground.setDither(true);
	}
	
}

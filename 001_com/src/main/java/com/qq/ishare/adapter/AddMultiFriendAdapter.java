/*
 * Adapter for a list of users to add or invite, tied to AddMultiFriendsActivity. The constructor
 * casts the context to that activity, and bindHolder reads resources through it. getItemView
 * reuses or builds an AddFriendHolder, then bindHolder always shows the body panel. It fetches the
 * avatar with the QQ fields, using the first picture URL as the path, and picks buttons and status
 * text from the item's sort key. Each bind creates new listeners tied to this adapter, the holder
 * and either the item or its position.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.activity.AddMultiFriendsActivity;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.utility.Log;

import java.util.List;

public class AddMultiFriendAdapter extends BaseListAdapter<FriendInfoData.AddFriendInfo> {
    private static final String TAG = "AddMultiFriendAdapter";
    private List<FriendInfoData.AddFriendInfo> friends;
    AddMultiFriendsActivity activity;
    NotifyListener listener;
    private LayoutInflater inflater;
    private long ownUin = 0;

    public AddMultiFriendAdapter(Context context, ListView listView, List<FriendInfoData.AddFriendInfo> objects, NotifyListener l) {
        super(context, listView, objects);
        this.inflater = LayoutInflater.from(context);
        this.friends = objects;
        // objects must not be null, since its size is logged here.
        Log.logInfo(TAG, "friList === " + objects.size());
        // Any other context type makes this cast throw ClassCastException.
        this.activity = (AddMultiFriendsActivity) context;
        this.listener = l;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        FriendInfoData.AddFriendInfo addFriendInfo = null;
        FriendInfoData.AddFriendHolder holder = null;
        try {
            addFriendInfo = this.friends.get(position);
            // A null item makes this log line throw, and the null check below then returns null;
            // an out-of-range position ends the same way. A null user leaves the item set, so
            // execution continues.
            Log.logVerbose(TAG, "addFriendInfo === " + addFriendInfo.getUser().state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addFriendInfo == null) {
            return null;
        }
        // Unlike AddFriendAdapter, this holder leaves headerView, actionView and divider unset, so
        // bindHolder touches only the body panel and its controls.
        if (convertView == null) {
            holder = new FriendInfoData.AddFriendHolder();
            convertView = this.inflater.inflate(R.layout.fri_findlist_item, parent, false);
            if (convertView != null) {
                holder.headerView = convertView.findViewById(R.id.fri_find_header_panel);
                holder.stateView = convertView.findViewById(R.id.fri_find_body_panel);
                holder.avatar = (ImageView) convertView.findViewById(R.id.fri_findlist_avatar);
                holder.nameText = (TextView) convertView.findViewById(R.id.fri_findlist_tv_name);
                holder.remarkText = (TextView) convertView.findViewById(R.id.fri_findlist_tv_remark);
                holder.addButton = (Button) convertView.findViewById(R.id.fri_findlist_btn_add);
                holder.ignoreButton = (Button) convertView.findViewById(R.id.fri_findlist_btn_ignore);
                holder.statusText = (TextView) convertView.findViewById(R.id.fri_findlist_tv_has_added);
                convertView.setTag(holder);
            }
        } else {
            holder = (FriendInfoData.AddFriendHolder) convertView.getTag();
        }
        bindHolder(position, addFriendInfo, holder);
        return convertView;
    }

    public void bindHolder(int position, FriendInfoData.AddFriendInfo addFriendInfo, FriendInfoData.AddFriendHolder holder) {
        // imageUrl comes from pic, while the avatar below is loaded through the QQ fields.
        holder.imageUrl = addFriendInfo.getUser().pic;
        holder.stateView.setVisibility(View.VISIBLE);
        String nickname = addFriendInfo.getUser().qq.sNickName;
        holder.nameText.setText(nickname);
        String mobile = this.activity.getResources().getString(R.string.mobile_contact);
        holder.remarkText.setText(mobile);
        Log.logVerbose(TAG, "addFriendInfo.getUserInfo().stQQ.lQQ == " + addFriendInfo.getUser().qq.lQQ);
        // vPicUrl must hold at least one entry; get(0) feeds the log, the cache path, the view tag
        // and the async request.
        Log.logVerbose(TAG, "addFriendInfo.getUserInfo().stQQ.vPicUrl.get(0) == " + addFriendInfo.getUser().qq.vPicUrl.get(0));
        // Option 104 routes to getBitmapResultWithPath, keyed by lQQ with the first picture URL as
        // the path. The avatar view is tagged with that URL.
        BitmapResult result = loadBitmap(addFriendInfo.getUser().qq.lQQ, (byte) 1, 104, addFriendInfo.getUser().qq.vPicUrl.get(0));
        holder.avatar.setTag(addFriendInfo.getUser().qq.vPicUrl.get(0));
        if (!isEmptyResult(result)) {
            holder.avatar.setImageBitmap(result.bitmap);
        }
        // A complete result (bitmap present, kind 0) triggers the path overload of requestImage.
        // That overload also needs scrolling enabled and a non-blank key.
        if (isCompleteResult(result)) {
            requestImage(addFriendInfo.getUser().qq.lQQ, addFriendInfo.getUser().uuid, (byte) 1, 104, addFriendInfo.getUser().qq.vPicUrl.get(0));
        }
        String defaddadd;
        Log.logInfo(TAG, "Username :" + addFriendInfo.getUser().qq.sNickName + " addFriendInfo.getInfoType  == " + addFriendInfo.getSortKey());
        // The sort key alone drives the controls here, with no separate switch on state. Keys -1
        // and 1 show the same waiting text, and 0 and 5 put a resend button wired to
        // InviteListener in the ignore slot. Keys 2, 3 and 6 show fixed status texts, and 4 shows
        // add and ignore wired to the multi agree and ignore listeners. Key 7 shows an invite
        // button whose SendInviteListener gets the row position rather than the item. Anything
        // else shows an ellipsis.
        switch (addFriendInfo.getSortKey()) {
            case -1:
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("等待回复");
                break;
            case 0:
                holder.statusText.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.VISIBLE);
                String defaddback = this.activity.getResources().getString(R.string.add_again);
                holder.ignoreButton.setText(defaddback);
                holder.ignoreButton.setOnClickListener(new InviteListener(this, holder, addFriendInfo));
                break;
            case 1:
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("等待回复");
                break;
            case 2:
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已添加");
                break;
            case 3:
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已拒绝");
                break;
            case 4:
                holder.statusText.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.VISIBLE);
                defaddadd = this.activity.getResources().getString(R.string.add);
                holder.addButton.setText(defaddadd);
                holder.addButton.setOnClickListener(new AgreeMultiListener(this, holder, addFriendInfo));
                holder.ignoreButton.setVisibility(View.VISIBLE);
                String defignore = this.activity.getResources().getString(R.string.ignore);
                holder.ignoreButton.setText(defignore);
                holder.ignoreButton.setOnClickListener(new IgnoreMultiListener(this, holder, addFriendInfo));
                break;
            case 5:
                holder.statusText.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.VISIBLE);
                defaddback = this.activity.getResources().getString(R.string.add_again);
                holder.ignoreButton.setText(defaddback);
                holder.ignoreButton.setOnClickListener(new InviteListener(this, holder, addFriendInfo));
                break;
            case 6:
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已邀请");
                break;
            case 7:
                holder.statusText.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.VISIBLE);
                holder.ignoreButton.setText("邀请");
                holder.ignoreButton.setOnClickListener(new SendInviteListener(this, holder, position));
                break;
            default:
                holder.addButton.setVisibility(View.GONE);
                holder.ignoreButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("...");
                break;
        }
        // The current user's row hides its status text; ownUin stays 0 until setOwnUin is called.
        if (addFriendInfo.getUser().uuid == this.ownUin) {
            holder.statusText.setVisibility(View.GONE);
        }
    }

    public void setOwnUin(long pOwnUin) {
        this.ownUin = pOwnUin;
    }
}

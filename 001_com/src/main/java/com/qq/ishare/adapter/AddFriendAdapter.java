/*
 * List adapter for friend-adding rows. Each row is inflated once from one layout that holds a
 * header panel, an action panel, a divider and a body panel, and each bind shows one of them.
 * getItemView reuses or builds an AddFriendHolder and hands it to bindHolder. bindHolder picks the
 * panel from the item's sort key and, for body rows, picks the buttons from the user's state.
 * Avatars come from the image cache through the base class's loadBitmap and requestImage. Every
 * bind creates new click listeners tied to this adapter, the holder and the item.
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
import com.qq.ishare.cache.BitmapResult;

import java.util.List;

public class AddFriendAdapter extends BaseListAdapter<FriendInfoData.AddFriendInfo> {
    /**
     * Same list passed to the base constructor; getItemView indexes it directly by position.
     */
    private List<FriendInfoData.AddFriendInfo> friends;
    NotifyListener listener;
    private LayoutInflater inflater;
    /**
     * Uuid of the current user, 0 until setOwnUin is called; rows for this uuid hide their status
     * text.
     */
    private long ownUin = 0;

    public AddFriendAdapter(Context context, ListView listView, List<FriendInfoData.AddFriendInfo> objects, NotifyListener l) {
        super(context, listView, objects);
        this.inflater = LayoutInflater.from(context);
        this.friends = objects;
        this.listener = l;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        FriendInfoData.AddFriendInfo addFriendInfo = null;
        FriendInfoData.AddFriendHolder holder = null;
        // An out-of-range position is caught and logged, and the method then returns null instead
        // of a row view.
        try {
            addFriendInfo = this.friends.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addFriendInfo == null) {
            return null;
        }
        // A fresh row looks up every sub-view once and stores the holder as the view's tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            holder = new FriendInfoData.AddFriendHolder();
            convertView = this.inflater.inflate(R.layout.fri_findlist_item, parent, false);
            if (convertView != null) {
                holder.headerView = convertView.findViewById(R.id.fri_find_header_panel);
                holder.actionView = convertView.findViewById(R.id.fri_post_message_layout);
                holder.stateView = convertView.findViewById(R.id.fri_find_body_panel);
                holder.avatar = (ImageView) convertView.findViewById(R.id.fri_findlist_avatar);
                holder.nameText = (TextView) convertView.findViewById(R.id.fri_findlist_tv_name);
                holder.remarkText = (TextView) convertView.findViewById(R.id.fri_findlist_tv_remark);
                holder.addButton = (Button) convertView.findViewById(R.id.fri_findlist_btn_add);
                holder.ignoreButton = (Button) convertView.findViewById(R.id.fri_findlist_btn_ignore);
                holder.statusText = (TextView) convertView.findViewById(R.id.fri_findlist_tv_has_added);
                holder.divider = convertView.findViewById(R.id.fri_find_header_divider);
                convertView.setTag(holder);
            }
        } else {
            // The cast assumes a recycled row came from this adapter's layout and carries an
            // AddFriendHolder tag.
            holder = (FriendInfoData.AddFriendHolder) convertView.getTag();
        }
        bindHolder(position, addFriendInfo, holder);
        return convertView;
    }

    public void bindHolder(int position, FriendInfoData.AddFriendInfo addFriendInfo, FriendInfoData.AddFriendHolder holder) {
        int sortKey = addFriendInfo.getSortKey();
        // Reset on every bind; only the body-row branch sets it again.
        holder.imageUrl = "";
        // Sort key 8 shows only the divider, made clickable with a HeaderClickListener. Key 9
        // shows only the action panel and key 2 only the header panel. Any other key shows the
        // body panel with avatar, name and buttons.
        if (sortKey == 8) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.divider.setClickable(true);
            holder.divider.setOnClickListener(new HeaderClickListener(this));
            holder.stateView.setVisibility(View.GONE);
            holder.headerView.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.GONE);
        } else if (sortKey == 9) {
            holder.headerView.setVisibility(View.GONE);
            holder.stateView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.VISIBLE);
        } else if (sortKey != 2) {
            holder.imageUrl = addFriendInfo.getUser().pic;
            holder.headerView.setVisibility(View.GONE);
            holder.stateView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.GONE);
            holder.stateView.setOnClickListener(new ContactClickListener(this, addFriendInfo));
            String name = addFriendInfo.getUser().nick;
            holder.nameText.setText(name);
            // Every body row gets the same fixed remark string, not a per-user value.
            String mobile = this.context.getResources().getString(R.string.mobile_contact);
            holder.remarkText.setText(mobile);
            // Option 101 selects the cache's getBitmapResultOfType lookup with type 1. The avatar
            // is then tagged with the pic URL so that refreshImage can find this view when the
            // bitmap arrives.
            BitmapResult result = loadBitmap(addFriendInfo.getUser().pic, (byte) 1, 101);
            holder.avatar.setTag(addFriendInfo.getUser().pic);
            if (!isEmptyResult(result)) {
                holder.avatar.setImageBitmap(result.bitmap);
            }
            // A request goes out only for a complete result, meaning a bitmap is present and its
            // kind is 0. The base class further requires scrolling to be enabled and a non-blank
            // URL.
            if (isCompleteResult(result)) {
                requestImage(addFriendInfo.getUser().pic, addFriendInfo.getUser().uuid, (byte) 1, 101);
            }
            String defAdd;
            String defIgnore;
            // Sort key 1 ignores the user's state and shows both buttons, wired to the accept and
            // reject listeners.
            if (sortKey == 1) {
                holder.statusText.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.VISIBLE);
                defAdd = this.context.getResources().getString(R.string.add);
                holder.addButton.setText(defAdd);
                holder.addButton.setOnClickListener(new AcceptFriendListener(this, holder, addFriendInfo));
                holder.ignoreButton.setVisibility(View.VISIBLE);
                defIgnore = this.context.getResources().getString(R.string.ignore);
                holder.ignoreButton.setText(defIgnore);
                holder.ignoreButton.setOnClickListener(new RejectFriendListener(this, holder, addFriendInfo));
            } else {
                // For other body rows the user's state picks the controls. States -1 and 1 show
                // the same waiting text, and 0 and 5 put a resend button in the ignore slot.
                // States 2 and 3 show fixed status texts, and 4 shows add and ignore buttons wired
                // to the agree and ignore listeners. Any other state shows an ellipsis.
                switch (addFriendInfo.getUser().state) {
                    case -1:
                        holder.addButton.setVisibility(View.GONE);
                        holder.ignoreButton.setVisibility(View.GONE);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText("等待回复");
                        break;
                    case 0:
                    case 5:
                        holder.statusText.setVisibility(View.GONE);
                        holder.addButton.setVisibility(View.GONE);
                        holder.ignoreButton.setVisibility(View.VISIBLE);
                        String defResend = this.context.getResources().getString(R.string.add_again);
                        holder.ignoreButton.setText(defResend);
                        // The resend action reuses ignoreButton while the add button stays hidden.
                        holder.ignoreButton.setOnClickListener(new ResendRequestListener(this, holder, addFriendInfo));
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
                        defAdd = this.context.getResources().getString(R.string.add);
                        holder.addButton.setText(defAdd);
                        holder.addButton.setOnClickListener(new AgreeListener(this, holder, addFriendInfo));
                        holder.ignoreButton.setVisibility(View.VISIBLE);
                        defIgnore = this.context.getResources().getString(R.string.ignore);
                        holder.ignoreButton.setText(defIgnore);
                        holder.ignoreButton.setOnClickListener(new IgnoreListener(this, holder, addFriendInfo));
                        break;
                    default:
                        holder.addButton.setVisibility(View.GONE);
                        holder.ignoreButton.setVisibility(View.GONE);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText("...");
                        break;
                }
                // Rows for the current user keep their buttons but lose the status text. While
                // ownUin is still 0, only a uuid of 0 matches.
                if (addFriendInfo.getUser().uuid == this.ownUin) {
                    holder.statusText.setVisibility(View.GONE);
                }
            }
        } else {
            // Sort key 2: header panel only.
            holder.headerView.setVisibility(View.VISIBLE);
            holder.stateView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is redrawn here, so rows already bound keep their old status text until they bind
     * again.
     */
    public void setOwnUin(long pOwnUin) {
        this.ownUin = pOwnUin;
    }
}

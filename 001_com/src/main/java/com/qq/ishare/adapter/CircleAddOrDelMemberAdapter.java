/*
 * Adapter for choosing circle members, showing each user's avatar, nickname and a check box. The
 * check box state comes from a parallel list of Booleans indexed like the users list. getItemView
 * inflates or reuses a ViewHolder and bindHolder fills it. recycle empties and drops both lists
 * and the inflater, so the adapter must not bind rows afterwards.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.component.RoundImageView;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

public class CircleAddOrDelMemberAdapter extends BaseListAdapter<IShareUserInfo> {
    private Context context;
    /**
     * Must hold one entry per user at the same index; setCheckedStates swaps it without refreshing
     * the list.
     */
    private ArrayList<Boolean> checkedStates = null;
    private LayoutInflater inflater;
    private ArrayList<IShareUserInfo> users = null;

    public CircleAddOrDelMemberAdapter(Context context, ListView listView, ArrayList<IShareUserInfo> users, ArrayList<Boolean> checkedStates) {
        super(context, listView, users);
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.users = users;
        this.checkedStates = checkedStates;
    }

    private void bindHolder(int position, CircleAddOrDelMemberAdapter.ViewHolder holder) {
        // The user comes from the base class's getItem, while the checked flag below comes from
        // checkedStates at the same position.
        IShareUserInfo share_userinfo = (IShareUserInfo) getItem(position);
        holder.name.setTag(share_userinfo);
        // holder.checked ends up false only when the cache already held a complete avatar.
        if (loadAvatar(share_userinfo.pic, share_userinfo.uuid, holder.avatar)) {
            holder.checked = true;
        } else {
            holder.checked = false;
        }
        if (share_userinfo.nick != null) {
            holder.name.setText(share_userinfo.nick);
        }
        boolean isChecked = this.checkedStates.get(position).booleanValue();
        // The check box is tagged with the Boolean state it had at bind time.
        holder.checkBox.setTag(Boolean.valueOf(isChecked));
        if (isChecked) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    /**
     * Sets the default bitmap first so a recycled row never keeps a previous avatar, then any
     * cached one. Returns false only for a complete result, which is also the only case where
     * requestImage is called.
     */
    private boolean loadAvatar(String url, long userId, ImageView imageView) {
        boolean notComplete = true;
        BitmapResult result = loadBitmap(url, (byte) 1, 101);
        imageView.setTag(url);
        imageView.setImageBitmap(this.cacheMgr.getDefaultBitmap());
        if (!isEmptyResult(result)) {
            imageView.setImageBitmap(result.bitmap);
        }
        if (isCompleteResult(result)) {
            requestImage(url, userId, (byte) 1, 101);
            notComplete = false;
        }
        return notComplete;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        CircleAddOrDelMemberAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.iss_circle_add_or_del_user_item, parent, false);
            holder = new CircleAddOrDelMemberAdapter.ViewHolder();
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.circle_add_or_del_user_item_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.circle_add_or_del_user_item_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.circle_add_or_del_user_item_check_box);
            convertView.setTag(holder);
        } else {
            holder = (CircleAddOrDelMemberAdapter.ViewHolder) convertView.getTag();
        }
        bindHolder(position, holder);
        return convertView;
    }

    public void setCheckedStates(ArrayList<Boolean> checkedStates) {
        this.checkedStates = checkedStates;
    }

    /**
     * Clears the lists in place, so any other holder of the same list objects also sees them
     * emptied.
     */
    public void recycle() {
        if (this.users != null) {
            this.users.clear();
            this.users = null;
        }
        if (this.checkedStates != null) {
            this.checkedStates.clear();
            this.checkedStates = null;
        }
        this.context = null;
        this.inflater = null;
    }

public static class ViewHolder {
    public RoundImageView avatar;
    public CheckBox checkBox;
    public boolean checked;
    public TextView name;
}
}

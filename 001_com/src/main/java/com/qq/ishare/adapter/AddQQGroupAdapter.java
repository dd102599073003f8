/*
 * Adapter that lists groups by name, one fri_group_cell row each. A click on a row's name
 * container hands that row's group to a new GroupClickListener. getItemView reuses the ViewHolder
 * stored as the row's tag, or inflates and fills a new one, and bindHolder then sets the text and
 * the listener.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.ishare.R;

import java.util.List;

public class AddQQGroupAdapter extends BaseListAdapter<FriendInfoData.AddQQGroupInfo> {
    private List<FriendInfoData.AddQQGroupInfo> groups;
    private LayoutInflater inflater;

    public AddQQGroupAdapter(Context context, ListView listView, List<FriendInfoData.AddQQGroupInfo> objects) {
        super(context, listView, objects);
        this.inflater = LayoutInflater.from(context);
        this.groups = objects;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        AddQQGroupAdapter.ViewHolder holder = null;
        FriendInfoData.AddQQGroupInfo qqGroupInfo = null;
        // An out-of-range position is caught and logged, and the method then returns null.
        try {
            qqGroupInfo = this.groups.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (qqGroupInfo == null) {
            return null;
        }
        if (convertView == null) {
            holder = new AddQQGroupAdapter.ViewHolder();
            convertView = this.inflater.inflate(R.layout.fri_group_cell, parent, false);
            if (convertView != null) {
                holder.title = (TextView) convertView.findViewById(R.id.fri_group_cell_name);
                holder.container = (RelativeLayout) convertView.findViewById(R.id.fri_group_cell_name_layout);
                convertView.setTag(holder);
            }
        } else {
            holder = (AddQQGroupAdapter.ViewHolder) convertView.getTag();
        }
        bindHolder(position, qqGroupInfo, holder);
        return convertView;
    }

    public void bindHolder(int position, FriendInfoData.AddQQGroupInfo qqGroupInfo, AddQQGroupAdapter.ViewHolder holder) {
        holder.title.setText(qqGroupInfo.getName());
        // A new listener is created on every bind, so a recycled row points at the group it now
        // shows.
        holder.container.setOnClickListener(new GroupClickListener(this, qqGroupInfo));
    }

/**
 * Holds the row's name text and its clickable container, stored as the row view's tag.
 */
public static class ViewHolder {
    public RelativeLayout container;
    public TextView title;
}
}

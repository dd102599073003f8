/*
 * Adapts a list of rows for a ListView on top of BaseImageAdapter's image loading: getView hands
 * every row to the subclass's getItemView, and the count and item lookups read the shared list.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

/**
 * Image adapter over a list of rows; subclasses build each row in getItemView.
 */
public abstract class BaseListAdapter<T> extends BaseImageAdapter {
    /**
     * The list is held by reference, so changes the caller makes to it show up on the next count
     * or lookup.
     */
    protected List<T> list;

    public BaseListAdapter(Context context, ListView listView, List<T> list) {
        super(context, listView);
        this.list = list;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list or a position out of range gives null instead of throwing.
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

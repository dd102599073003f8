/*
 * Shows circle members as list rows, each with a round avatar and a nickname. getItemView inflates
 * a row or reuses one, keeping a ViewHolder in the row's tag, and then bindView fills it from the
 * item at that position. loadAvatar puts the default bitmap in first and replaces it with a cached
 * bitmap when the lookup is not empty. In one lookup case it also starts a download. recycle
 * empties the shared item list and drops the context and inflater, so the adapter must not draw
 * rows after it.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.component.RoundImageView;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

/**
 * 成员管理适配器
 */
public class CircleManagerAdapter extends BaseListAdapter<IShareUserInfo> {

    /**
     * This is the same list object the constructor also passes to the base class, and recycle
     * empties it in place.
     */
    private ArrayList<IShareUserInfo> items = null;

    private LayoutInflater inflater;

    private Context context;

    public CircleManagerAdapter(Context context, ListView viewHost,
            ArrayList<IShareUserInfo> items) {
        super(context, viewHost, items);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    /**
     * The name view's tag holds the bound item, and defaultShown keeps loadAvatar's result: true
     * unless a download was requested.
     */
    private void bindView(int position, CircleManagerAdapter.ViewHolder holder) {
        IShareUserInfo item = (IShareUserInfo) getItem(position);
        holder.nameView.setTag(item);
        if (this.loadAvatar(item.pic, item.uuid, holder.avatar)) {
            holder.defaultShown = true;
        } else {
            holder.defaultShown = false;
        }
        if (null != item.nick) {
            holder.nameView.setText(item.nick);
        }
    }

    /**
     * 返回 false 表示头像需要重新下载
     */
    private boolean loadAvatar(String imageUrl, long uin, ImageView view) {
        boolean result = true;
        BitmapResult br = loadBitmap(imageUrl, (byte) 1, 101);
        // The URL tag and the default bitmap are set before any cached bitmap, so a reused row
        // never keeps the avatar of the user it last showed.
        view.setTag(imageUrl);
        view.setImageBitmap(cacheMgr.getDefaultBitmap());
        if (!isEmptyResult(br)) {
            view.setImageBitmap(br.bitmap);
        }
        // When isCompleteResult accepts the lookup, the same URL is requested with the user's
        // uuid, using the type 1 and size 101 of the cache lookup, and the method returns false.
        if (isCompleteResult(br)) {
            requestImage(imageUrl, uin, (byte) 1, 101);
            result = false;
        }
        return result;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        CircleManagerAdapter.ViewHolder holder;
        View view = convertView;
        // A ViewHolder is built only on a fresh inflate, because a recycled view already carries
        // one in its tag.
        if (view == null) {
            view = inflater
                    .inflate(R.layout.circle_manager_item, parent, false);
            holder = new CircleManagerAdapter.ViewHolder(this);
            holder.avatar = (RoundImageView) view
                    .findViewById(R.id.circle_member_avatar_img);
            holder.nameView = (TextView) view
                    .findViewById(R.id.circle_member_nick_name);

            view.setTag(holder);
        } else {
            holder = (CircleManagerAdapter.ViewHolder) view.getTag();
        }
        bindView(position, holder);
        return view;
    }

    /**
     * The list is cleared and not just released, so the caller's list, which is the same object,
     * becomes empty too.
     */
    public void recycle() {
        if (null != items) {
            items.clear();
            items = null;
        }
        context = null;
        inflater = null;
    }

public static final class ViewHolder {
    public RoundImageView avatar;
    public TextView nameView;
    public boolean defaultShown;

    final CircleManagerAdapter adapter;

    public ViewHolder(CircleManagerAdapter adapter) {
        this.adapter = adapter;
    }
}
}

package com.qq.ishare.adapter;

import android.widget.TextView;

import com.qq.ishare.component.RoundImageView;

/**
 * Caches the row's child views so findViewById runs once per inflated row.
 */
public final class CircleManagerAdapter$ViewHolder {
    public RoundImageView avatar;
    public TextView nameView;
    public boolean defaultShown;

    /**
     * Keeps the owning adapter, which it was created for.
     */
    final CircleManagerAdapter adapter;

    public CircleManagerAdapter$ViewHolder(CircleManagerAdapter adapter) {
        this.adapter = adapter;
    }
}

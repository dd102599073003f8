package com.qq.ishare.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the row views of a group cell.
 */
public class AddQQGroupAdapter$ViewHolder {
    public RelativeLayout container;
    public TextView title;
}

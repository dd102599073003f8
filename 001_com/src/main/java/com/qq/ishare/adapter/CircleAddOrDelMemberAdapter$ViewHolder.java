package com.qq.ishare.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.qq.ishare.component.RoundImageView;

/**
 * Caches member row views; checked records whether the avatar load left the image incomplete, not
 * the checkbox state.
 */
public class CircleAddOrDelMemberAdapter$ViewHolder {
    public RoundImageView avatar;
    public CheckBox checkBox;
    public boolean checked;
    public TextView name;
}

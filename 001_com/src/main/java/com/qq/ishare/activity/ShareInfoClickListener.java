/*
 * Click handler that narrows the circle id to int and passes it, together with the activity's
 * selectedIds, to the friend manager reached through the host.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.model.IShareCircleInfo;

/**
 * Removes the selected members from this circle.
 */
class ShareInfoClickListener implements View.OnClickListener {
    final CircleConfirmClickListener host;
    final IShareCircleInfo info;

    ShareInfoClickListener(CircleConfirmClickListener host, IShareCircleInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        this.host.activity.friendManager.removeCircleMembers((int) this.info.id, this.host.activity.selectedIds);
    }
}

package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.model.IShareCircleInfo;

/**
 * Forwards a tap to the activity's member list, asking it to confirm the circle using this info's
 * member count and the activity's current circle key.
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
        this.host.activity.members.confirmCircle(this.info.memberCount, this.host.activity.circleKey);
    }
}

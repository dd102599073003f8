/*
 * Long-pressing a circle view loads the circle from the view's tag into the activity's shared
 * circle dialog and shows it unless it is already showing; returning true consumes the press.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.model.IShareCircleInfo;

class CircleLongClickListener implements View.OnLongClickListener {

    final MyFriendsActivity friendsActivity;

    CircleLongClickListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        IShareCircleInfo info = (IShareCircleInfo) v.getTag();
        if (info != null) {
            friendsActivity.circleDialog.setCircleInfo(info);
            if (!friendsActivity.circleDialog.isShowing()) {
                friendsActivity.circleDialog.show();
            }
        }
        return true;
    }
}

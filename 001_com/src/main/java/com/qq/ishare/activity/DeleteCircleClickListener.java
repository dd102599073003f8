/*
 * Handles the delete option of the circle dialog by closing that dialog and asking for
 * confirmation in an AlertDialog that names the circle. The confirm button hands the circle to
 * DeleteCircleConfirmListener, which asks the friend manager to delete it; cancel only dismisses.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.model.IShareCircleInfo;

/**
 * Click listener for 'delete' option in circle dialog.
 */
class DeleteCircleClickListener implements View.OnClickListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new delete circle click listener.
     * 
     * @param activity
     *            the friends activity
     */
    DeleteCircleClickListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (friendsActivity.circleDialog != null) {
            friendsActivity.circleDialog.dismiss();
        }
        // The circle comes from the tag that CircleActionDialog sets on this view, and its name is
        // read below.
        final IShareCircleInfo circleInfo = (IShareCircleInfo) v.getTag();
        AlertDialog.Builder builder = new AlertDialog.Builder(friendsActivity);
        builder.setTitle(R.string.delete_circle_title);
        // The circle name fills the format slot of the message resource.
        builder.setMessage(String.format(friendsActivity.getResources().getString(R.string.delete_circle_message),
                circleInfo.name));
        builder.setPositiveButton(R.string.dialog_sure, new DeleteCircleConfirmListener(this, circleInfo));
        builder.setNegativeButton(R.string.dialog_cancel, new DeleteCircleCancelListener(this));
        builder.show();
    }

}

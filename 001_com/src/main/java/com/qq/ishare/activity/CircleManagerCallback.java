/*
 * Receives circle results through a FriendCallback stub and writes them straight into fields of
 * the CircleManagerActivity it was built with. The callback and the activity therefore share state
 * such as progressDialog, circleInfo, memberCount and memberList. On success the title shows the
 * circle name with its member count and the list is refilled. On failure the title shows a zero
 * count, the header is shown and a dialog that cannot be cancelled is raised.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;

class CircleManagerCallback extends FriendCallback.Stub {
    final CircleManagerActivity activity;

    CircleManagerCallback(CircleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCircleLoaded(IShareCircleInfo circleInfo) {
        // Both outcomes first dismiss the progress dialog, if one exists.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.circleInfo = circleInfo;
        // A null member list leaves the title, header and list untouched. An empty list takes the
        // zero-count branch, which builds the title from circleName rather than circleInfo.name,
        // giving "Name(0)".
        if (this.activity.circleInfo.members != null) {
            this.activity.memberCount = this.activity.circleInfo.members.size();
            if (this.activity.memberCount > 0) {
                this.activity.titleButton.setTitleText(this.activity.circleInfo.name + "(" + this.activity.memberCount + ")");
                this.activity.headerLayout.setVisibility(View.GONE);
                // The shared memberList is cleared and refilled in place, so an existing adapter
                // only needs notifyDataSetChanged.
                this.activity.memberList.clear();
                this.activity.memberList.addAll(this.activity.circleInfo.members);
                if (this.activity.memberAdapter != null) {
                    this.activity.memberAdapter.notifyDataSetChanged();
                } else {
                    this.activity.refreshMemberList(this.activity.circleInfo.members);
                }
            } else {
                this.activity.titleButton.setTitleText(this.activity.circleName + "(0)");
                this.activity.headerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCircleFailed(int type, int result, String data) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        // No view is touched and no dialog is built once the activity is finishing.
        if (!this.activity.isFinishing()) {
            this.activity.titleButton.setTitleText(this.activity.circleName + "(0)");
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(R.string.data_out_of_date);
            builder.setMessage(R.string.refresh_circle_message);
            // The dialog's only button is handed this callback, and setCancelable(false) leaves
            // that button as the only way out.
            builder.setPositiveButton(R.string.dialog_sure, new FinishOnClickListener(this));
            builder.setCancelable(false);
            builder.show();
        }
    }
}

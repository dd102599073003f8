/*
 * Dialog offering two choices for a home-screen feed, resend or delete. Its two text buttons reuse
 * click listeners held by the home activity, so their actions are defined there.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomDialog;

class ResendOrDeleteDialog extends CustomDialog {
    final HomeActivity homeActivity;

    public ResendOrDeleteDialog(HomeActivity activity, Context context) {
        super(context);
        this.homeActivity = activity;
    }
    private TextView titleView;
    private TextView resendView;
    private TextView deleteView;

	@Override
	protected void onCreate(Bundle bundle) {
		// The views are looked up only after setContentView, because findViewById searches the
		// dialog's content.
		super.onCreate(bundle);
		setContentView(R.layout.resend_or_delete_dialog);

		titleView = (TextView) findViewById(R.id.dialog_title);
		// The layout's exit and cancel views are reused as the resend and delete buttons.
		resendView = (TextView) findViewById(R.id.btn_exit);
		deleteView = (TextView) findViewById(R.id.btn_cancel);

		titleView.setText("提示");
		resendView.setText("重新发送");
		deleteView.setText("删除此分享");

		// 重新发送
		resendView.setOnClickListener(homeActivity.feedShareListener);
		// 删除
		deleteView.setOnClickListener(homeActivity.feedActionListener);
	}
}

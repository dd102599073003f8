/*
 * Dialog whose confirm, cancel and gallery views use click listeners held by ShareActivity. The
 * listeners are read when onCreate runs, so each must already be assigned in the activity by then.
 * Otherwise that view gets a null listener.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomListDialog;

class ShareListDialog extends CustomListDialog {
    private TextView confirmView;
    private TextView cancelView;
    private Context context;
    final ShareActivity activity;

    public ShareListDialog(ShareActivity activity, Context context) {
        super(context);
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById lookups below run only after the base class's onCreate has completed.
        super.onCreate(savedInstanceState);
        confirmView = (TextView) findViewById(R.id.alert_dialog_button_2);
        cancelView = (TextView) findViewById(R.id.customlist_dialog_cancel);
        confirmView.setOnClickListener(activity.friendClickListener);
        cancelView.setOnClickListener(activity.dismissClickListener);
        findViewById(R.id.tv_galleryBtn).setOnClickListener(activity.galleryClickListener);
    }
}

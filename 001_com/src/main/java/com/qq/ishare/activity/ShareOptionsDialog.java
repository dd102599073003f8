/*
 * Share options dialog with three buttons. Its first, second and third buttons use ShareActivity's
 * cancel, location and camera click listeners, read when onCreate runs.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomDialog;

class ShareOptionsDialog extends CustomDialog {

    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;

    final ShareActivity activity;

    public ShareOptionsDialog(ShareActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null and
        // setting the listeners throws.
        setContentView(R.layout.alert_dialog_share_menu_portrait);
        firstButton = (TextView) findViewById(R.id.alert_dialog_button_1);
        secondButton = (TextView) findViewById(R.id.alert_dialog_button_2);
        thirdButton = (TextView) findViewById(R.id.alert_dialog_button_3);
        firstButton.setOnClickListener(activity.cancelClickListener);
        secondButton.setOnClickListener(activity.lbsClickListener);
        thirdButton.setOnClickListener(activity.cameraClickListener);
    }
}

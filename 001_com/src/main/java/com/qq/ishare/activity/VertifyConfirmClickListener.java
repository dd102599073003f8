/*
 * Confirm button that calls VertifyActivity's submitCode.
 */
package com.qq.ishare.activity;

import android.view.View;

class VertifyConfirmClickListener implements View.OnClickListener {

    final VertifyActivity activity;

    VertifyConfirmClickListener(VertifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCode();
    }
}

/*
 * Refresh button that calls VertifyActivity's refreshCode.
 */
package com.qq.ishare.activity;

import android.view.View;

class VertifyRefreshClickListener implements View.OnClickListener {

    final VertifyActivity activity;

    VertifyRefreshClickListener(VertifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshCode();
    }
}

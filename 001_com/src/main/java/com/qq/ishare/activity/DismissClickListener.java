/*
 * Closes the activity's alertDialog on click, reaching it through the CircleConfirmClickListener
 * host it was created with.
 */
package com.qq.ishare.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CircleConfirmClickListener host;

    DismissClickListener(CircleConfirmClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.activity.alertDialog.dismiss();
    }
}

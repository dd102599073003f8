/*
 * Forwards every click on the attached view to the action's listener through onFilterDone,
 * ignoring which view was clicked.
 */
package com.qq.ishare.photoeditor.action;

import android.view.View;

// Click listener that notifies the action's listener
class FilterClickListener implements View.OnClickListener {
    final FilterEffectAction action;

    FilterClickListener(FilterEffectAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.listener.onFilterDone();
    }

}

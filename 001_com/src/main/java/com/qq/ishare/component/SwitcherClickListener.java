package com.qq.ishare.component;

import android.view.View;

/**
 * Toggles the switcher when the view is clicked.
 */
class SwitcherClickListener implements View.OnClickListener {
    final Switcher switcher;
    
    SwitcherClickListener(Switcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onClick(View v) {
        switcher.setChecked(!switcher.checked);
    }
}

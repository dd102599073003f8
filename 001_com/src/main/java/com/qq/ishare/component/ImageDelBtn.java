/*
 * A frame that holds a delete button and a mask image, with setClickable switching both together.
 * Clickable hides the mask and enables the button; not clickable shows the mask and disables the
 * button. The frame's own clickable flag is left as it was, because super is not called.
 */
package com.qq.ishare.component;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

public class ImageDelBtn extends FrameLayout {
    private ImageButton deleteButton;
    private ImageView maskView;

    @Override
    public void setClickable(boolean clickable) {
        if (clickable) {
            if (maskView != null) {
                maskView.setVisibility(View.GONE);
            }
            if (deleteButton != null) {
                deleteButton.setClickable(true);
            }
        } else {
            if (maskView != null) {
                maskView.setVisibility(View.VISIBLE);
            }
            if (deleteButton != null) {
                deleteButton.setClickable(false);
            }
        }
    }

    protected ImageDelBtn() {
        super(null);
    }
}

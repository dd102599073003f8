/*
 * Draws a row of page dots. addItem appends one dot per page, highlightItem marks a single dot as
 * selected, and count records how many dots addItem has added.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qq.ishare.R;

public class ImageScrollIndex extends LinearLayout {
    private Context context = null;
    private int count = 0;

    private final int ITEM_PADDING = 6;

    public ImageScrollIndex(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    /**
     * count is raised before the dot is added, and getChildAt(count - 1) then picks the new dot.
     * This holds only while every child of this layout comes from addItem.
     */
    public void addItem() {
        this.count++;

        ImageView  dot = new ImageView(this.context);
        if (null == dot) {
            return;
        }

        LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dot.setLayoutParams(params);

        dot.setImageResource( R.drawable.point);

        this.addView(dot);

        View  view = this.getChildAt(this.count - 1);
        if (null == view) {
            this.requestLayout();
            return;
        }

        // A right padding of 6 px spaces each dot from the next one; the last dot gets it too.
        view.setPadding( 0, 0, ITEM_PADDING, 0);

        this.requestLayout();
    }

    /**
     * Resets every dot to the plain image, then selects the one at index. An out-of-range index
     * makes getChildAt return null, which leaves every dot unselected.
     */
    public void highlightItem(int index) {
        ImageView imageView;

        for (int i = 0; i < this.count; i++) {
            imageView = (ImageView)this.getChildAt(i);
            if (null == imageView)
                continue;

            imageView.setImageResource( R.drawable.point);
        }

        imageView = (ImageView)this.getChildAt(index);
        if (null == imageView) {
            return;
        }

        imageView.setImageResource( R.drawable.point_selected);
    }
}

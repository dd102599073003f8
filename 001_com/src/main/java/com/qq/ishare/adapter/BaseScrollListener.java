/*
 * Scroll listener that also tells adapters whether image requests may be sent.
 */
package com.qq.ishare.adapter;

import android.widget.AbsListView;

public interface BaseScrollListener extends AbsListView.OnScrollListener {
    boolean isScrollEnabled();
}

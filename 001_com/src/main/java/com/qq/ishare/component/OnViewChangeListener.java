/*
 * Callback with a single method that receives the index of a view after a change.
 */
package com.qq.ishare.component;

public interface OnViewChangeListener {
    public void onViewChanged(int viewIndex);
}

/*
 * Adds list scroll tracking and image-adapter lifecycle handling to BaseActivity. The adapter a
 * subclass returns from getImageAdapter is registered with the bitmap dispatcher and started on
 * resume, stopped on pause, and removed and released on destroy.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.BaseScrollListener;
import com.qq.ishare.utility.Log;

public abstract class BaseListActivity extends BaseActivity implements View.OnLongClickListener,
        AdapterView.OnItemClickListener, BaseScrollListener {
    /**
     * Holds the last state from onScrollStateChanged; its default 0 equals SCROLL_STATE_IDLE, so
     * isScrollEnabled is true before any scroll.
     */
    int scrollState;

    protected void onScrollStateUpdated(AbsListView absListView, int scrollState) {

    }

    /**
     * Must return the same instance on every call, because each hook calls it again and
     * addListener has to pair with removeListener; null disables all of them.
     */
    protected abstract BaseImageAdapter getImageAdapter();

    @Override
    public boolean isScrollEnabled() {

        return this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so BaseActivity's own teardown has already finished.
        if (getImageAdapter() != null) {
            Log.logInfo("BitmapResultDispatcher", getClass().getSimpleName() + " unregister="
                    + getImageAdapter());
            IShareApplication.getInstance().getBitmapResultDispatcher()
                    .removeListener(getImageAdapter());
            getImageAdapter().release();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

    }

    @Override
    public boolean onLongClick(View v) {

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getImageAdapter() != null) {
            getImageAdapter().onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getImageAdapter() != null) {
            Log.logInfo("BitmapResultDispatcher", getClass().getSimpleName() + " register="
                    + getImageAdapter());
            IShareApplication.getInstance().getBitmapResultDispatcher()
                    .addListener(getImageAdapter());
            getImageAdapter().onStart();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        this.scrollState = scrollState;
        // The field is set first, so overrides that call isScrollEnabled see the new state.
        onScrollStateUpdated(absListView, scrollState);
    }
}

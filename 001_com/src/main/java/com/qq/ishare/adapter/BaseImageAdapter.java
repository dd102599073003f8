/*
 * Base for list adapters that show images from the application's ImageCacheMgr. Subclasses read
 * cached bitmaps with loadBitmap, tag each ImageView with its image key and call requestImage. The
 * cache later reports results through handleMessage, and refreshImage searches the ListView for
 * views with that key tag and sets the bitmap. Requests are sent only while the context, acting as
 * a BaseScrollListener, reports scrolling as enabled. release drops the list, so results that
 * arrive later paint nothing.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseImageAdapter extends BaseAdapter implements IImageCacheListener {
    protected ListView listView;
    protected BaseScrollListener scrollListener = null;
    protected Context context = null;
    protected ImageCacheMgr cacheMgr = null;

    public BaseImageAdapter(Context context, ListView listView) {
        this.listView = listView;
        this.context = context;
        this.cacheMgr = IShareApplication.getInstance().getImageCacheManager();
        // If the context does not implement BaseScrollListener, scrollListener stays null and
        // requestImage never sends anything.
        if (context != null && (context instanceof BaseScrollListener)) {
            this.scrollListener = (BaseScrollListener) context;
        }
    }

    /**
     * The option picks the lookup: 101 by type, 102 by URL alone, 103 local by type. Any other
     * option returns null, which isEmptyResult treats as empty.
     */
    public BitmapResult loadBitmap(String url, byte type, int option) {
        BitmapResult result = null;
        switch (option) {
            case 101:
                result = this.cacheMgr.getBitmapResultOfType(url, type);
                break;
            case 102:
                result = this.cacheMgr.getBitmapResult(url);
                break;
            case 103:
                result = this.cacheMgr.getLocalBitmapResult(url, type);
                break;
        }
        return result;
    }

    /**
     * Only option 104 is handled; any other option returns null.
     */
    public BitmapResult loadBitmap(String url, byte type, int option, String path) {
        BitmapResult result = null;
        switch (option) {
            case 104:
                result = this.cacheMgr.getBitmapResultWithPath(url, type, path);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Recurses through ViewGroups for depth levels, then calls findViewWithTag on each view at
     * that level, which also searches that view's own subtree. Returns null for a null view or
     * tag, otherwise a set that may be empty. With depth 2 on the ListView, each row's children
     * are searched.
     */
    protected Set<View> findViewsByTag(View view, Object tag, int depth) {
        if (view == null || tag == null) {
            return null;
        }
        // The HashSet merges the same view found along more than one path.
        Set<View> set = new HashSet<>();
        if (!(view instanceof ViewGroup) || depth <= 0) {
            View result = view.findViewWithTag(tag);
            if (result != null) {
                set.add(result);
            }
        } else {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                Set<View> expect = findViewsByTag(vg.getChildAt(i), tag, depth - 1);
                if (expect != null) {
                    set.addAll(expect);
                }
            }
        }
        return set;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Called when the screen is destroyed: later image results find no list to repaint.
     */
    public void release() {
        this.listView = null;
    }

    public void requestImage(String url, long userId, byte type, int option) {
        // Nothing is requested while scrolling is disabled, so such rows get no request until they
        // are bound again.
        if (this.scrollListener != null && this.scrollListener.isScrollEnabled() && !StringUtil.isBlank(url)) {
            switch (option) {
                case 101:
                    this.cacheMgr.loadAsyncWithSize(url, userId, type, this);
                    return;
                case 102:
                    this.cacheMgr.loadAsyncWithListener(url, userId, this);
                    return;
                case 103:
                    this.cacheMgr.updateAsync(url, userId, type, this);
                    return;
                default:
                    return;
            }
        }
    }

    public void requestImage(String url, long userId, byte type, int option, String path) {
        if (this.scrollListener != null && this.scrollListener.isScrollEnabled() && !StringUtil.isBlank(url)) {
            switch (option) {
                case 104:
                    this.cacheMgr.loadAsync(url, type, this, path);
                    return;
                default:
                    return;
            }
        }
    }

    public void refreshImage(String key, Bitmap bitmap) {
        // A null key, a null bitmap or a released list makes this a no-op.
        if (key != null && this.listView != null && bitmap != null) {
            Log.logVerbose("refreshImage", " refreshImage MD5 = " + key);
            Set<View> set = findViewsByTag(this.listView, key, 2);
            if (set != null) {
                for (View v : set) {
                    if (v != null && (v instanceof ImageView)) {
                        ImageView imageView = (ImageView) v;
                        if (!(imageView == null || bitmap == null)) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }
                set.clear();
            }
        }
    }

    public boolean isEmptyResult(BitmapResult result) {
        return result == null || result.bitmap == null;
    }

    public boolean isCompleteResult(BitmapResult result) {
        // Complete means a bitmap is present and kind is 0; a null result counts as empty and not
        // complete.
        return (result == null || result.bitmap == null || result.kind != 0) ? false : true;
    }

    public void registerCallback() {
        this.cacheMgr.setListener(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message code 1024 is handled; its obj must be a BitmapResult whose key equals the
        // tag set on the ImageView.
        if (msg != null && msg.what == 1024) {
            BitmapResult bitmapResult = (BitmapResult) msg.obj;
            if (bitmapResult != null) {
                refreshImage(bitmapResult.key, bitmapResult.bitmap);
            }
        }
    }
}

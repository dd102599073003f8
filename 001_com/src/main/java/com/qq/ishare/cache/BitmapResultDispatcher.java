/*
 * Fans out finished image-cache results to listeners on this Handler's thread. A message whose
 * what is 1024 carries an ImageCacheResult. Its bitmap, kind and key are copied into a
 * BitmapResult that replaces msg.obj, and the same message is then handed to each listener in
 * turn.
 */
package com.qq.ishare.cache;

import android.os.Handler;
import android.os.Message;

import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.List;

public class BitmapResultDispatcher extends Handler {

    /**
     * Registration list without duplicates; a null listener is ignored on both add and remove.
     */
    private List<IImageCacheListener> listeners = new ArrayList<IImageCacheListener>();

    public void addListener(IImageCacheListener listener) {
        if (listener == null)
                return;
        if (listeners.contains(listener))
                return;
        listeners.add(listener);
    }

    public void removeListener(IImageCacheListener listener) {
        if (listener == null)
                return;
        listeners.remove(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1024)
                return;
        ImageCacheResult res = (ImageCacheResult) msg.obj;
        BitmapResult o = new BitmapResult();
        o.bitmap = res.bitmap;
        o.kind = res.kind;
        o.key = res.key;
        msg.obj = o;
        // the requesting listener is notified first, then every other registered one
        if (res.listener != null) {
                Log.logInfo("BitmapResultDispatcher", "my listener=" + res.listener);
                res.listener.handleMessage(msg);
        }
        if (listeners.isEmpty() == false) {
                for (IImageCacheListener e : listeners) {
                        // Skipping the requester keeps it from receiving the same result twice.
                        if (e == res.listener)
                                continue;
                        Log.logInfo("BitmapResultDispatcher", "other listener=" + e);
                        e.handleMessage(msg);
                }
        }
        // Clearing obj after dispatch drops the message's reference to the result.
        msg.obj = null;
    }

}

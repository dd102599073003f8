/*
 * Keeps a set of listener binders and delivers one event to all of them through a Caller, which
 * applies the event to a single listener. dispatch either queues the Caller on the main looper,
 * which is the default, or runs it at once on the calling thread after setUiThread(false). Both
 * paths end in broadcast, which holds the object's lock while it walks the list.
 */
package com.qq.ishare.manager.callback;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;

import com.qq.ishare.utility.Log;

public class CallbackHelper<ICallback extends IInterface> {
  /**
   * RemoteCallbackList identifies each listener by its asBinder(), so a stub registered twice is
   * held once.
   */
  RemoteCallbackList<ICallback> callbacks = new RemoteCallbackList<ICallback>();
  private boolean uiThread = true;
  private Handler handler;

  public CallbackHelper() {
    // Bound to the main looper, so queued broadcasts run on the main thread whichever thread
    // called dispatch.
    handler = new BroadcastHandler(this, Looper.getMainLooper());
  }
  
  // Calls every registered callback; an exception from one callback does not end the broadcast.
  synchronized void broadcast(CallbackHelper.Caller<ICallback> caller) {
    if (caller instanceof com.qq.ishare.manager.callback.FriendCallback)
    	Log.logInfo("devlog", "FriendCallback-broadcast");
    // beginBroadcast and finishBroadcast must pair and must not overlap, so the method is
    // synchronized and the finish call sits in finally.
    int N = callbacks.beginBroadcast();
    try {
      for (int i = 0; i < N; i++) {
        ICallback item = callbacks.getBroadcastItem(i);
        if (item != null)  {
          if (caller instanceof com.qq.ishare.manager.callback.FriendCallback)
            Log.logInfo("devlog", "FriendCallback-broadcast-call");
          try {
            caller.call(item);
          } catch (Exception x) {
            x.printStackTrace();
          }
        }
      }
    } catch (Exception x) {
      x.printStackTrace();
    } finally {
      callbacks.finishBroadcast();
    }
  }

  private void postBroadcast(CallbackHelper.Caller<ICallback> caller) {
	  // The log fires only when the Caller object itself also implements FriendCallback.
	  if (caller instanceof com.qq.ishare.manager.callback.FriendCallback)
      	Log.logInfo("devlog", "FriendCallback-broadcast2UIThread");
    Message msg = handler.obtainMessage();
    msg.obj = caller;
    msg.sendToTarget();
  }

  public void register(ICallback callback) {
    callbacks.register(callback);
  }

  public void dispatch(CallbackHelper.Caller<ICallback> caller) {
    if (uiThread) {
      postBroadcast(caller);
    } else {
      broadcast(caller);
    }
  }
  
  public void setUiThread(boolean uiThread) {
    this.uiThread = uiThread;
  }

  public void unregister(ICallback callback) {
    callbacks.unregister(callback);
  }

public interface Caller<T> {
  public void call(T t);
}
}

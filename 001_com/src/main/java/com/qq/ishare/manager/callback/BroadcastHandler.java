/*
 * Turns each queued message back into a broadcast, so the callbacks run when the looper reaches
 * the message rather than when it was posted.
 */
package com.qq.ishare.manager.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs broadcasts posted by {@link CallbackHelper} on its looper's thread.
 */
class BroadcastHandler extends Handler {
  final CallbackHelper helper;

  BroadcastHandler(CallbackHelper callbackHelper, Looper looper) {
    super(looper);
    this.helper = callbackHelper;
  }

  @Override
  public void handleMessage(Message msg) {
    // Every message sent to this handler in the shown code comes from
    // CallbackHelper.postBroadcast, which stores a Caller in obj.
    CallbackHelper.Caller caller = (CallbackHelper.Caller) msg.obj;
    helper.broadcast(caller);
  }
}

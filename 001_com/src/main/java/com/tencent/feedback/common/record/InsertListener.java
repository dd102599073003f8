package com.tencent.feedback.common.record;

/**
 * analytics bean insert listener.when insertd to db.notify this interface
 * you have to implemented this interface to recieve info.
 *
 */
public interface InsertListener
{
    // when insert to db successful... invoked back.
    public abstract void onInsertedSuccess(int insertedSize,long insertedLen);
}

/*
 * Loops forever. It hands due requests to the timeout handler, then sleeps on
 * NetManagerImpl.timeoutLock until the next deadline or, when nothing is registered, until it is
 * notified.
 */
package com.pelsavex.net.kernel;

import com.qq.ishare.utility.Log;

/**
 * 超时检测线程：已发送的请求超时后交给NetManagerImpl.timeoutHandler；
 * 没有待检测的请求时在timeoutLock上睡眠，addSendMsg登记新请求时将其唤醒
 */
class TimeoutThread extends Thread {

    @Override
    public void run() {
        while (true) {
            try {
                NetManagerImpl.td.handleExpired(NetManagerImpl.timeoutHandler);

                synchronized (NetManagerImpl.timeoutLock) {
                    // 在锁内计算等待时长，登记新请求时的唤醒不会丢失
                    long wait = NetManagerImpl.td.timeToNext();
                    // A result of 0 means something is already due, so the loop runs again without
                    // waiting. A result of -1 becomes wait(0), which sleeps until notify.
                    if (wait != 0) {
                        NetManagerImpl.isTimeoutThreadSleep.set(true);
                        NetManagerImpl.timeoutLock.wait(wait < 0 ? 0 : wait);
                        NetManagerImpl.isTimeoutThreadSleep.set(false);
                    }
                }
            } catch (Throwable e) {
                Log.logWarn(NetManagerImpl.tag, e.toString() + e);
            }
        }
    }
}

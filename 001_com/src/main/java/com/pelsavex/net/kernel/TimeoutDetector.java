/*
 * Keeps registered items in a queue ordered by deadline, so the earliest one is always at the
 * head. timeToNext tells a waiting thread how long to sleep, and handleExpired drains whatever is
 * due. Adding and reading both synchronize on the detector itself.
 */
package com.pelsavex.net.kernel;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * 超时检测器：登记的对象在其超时时长过后交给TimeoutHandler
 */
class TimeoutDetector<T> {

    private static class Entry<T> implements Comparable<Entry<T>> {
        final T item;
        final long timeout;
        /**
         * Fixed at registration. A timeout of 30000 registered at time 1000 gives a deadline of
         * 31000, and timeToNext at time 20000 then returns 11000.
         */
        final long deadline;

        Entry(T item, long timeout) {
            this.item = item;
            this.timeout = timeout;
            this.deadline = System.currentTimeMillis() + timeout;
        }

        @Override
        public int compareTo(Entry<T> other) {
            return Long.compare(deadline, other.deadline);
        }
    }

    private final PriorityQueue<Entry<T>> entries = new PriorityQueue<Entry<T>>();

    public synchronized void addWithTimeout(T item, long timeout) {
        entries.add(new Entry<T>(item, timeout));
    }

    /**
     * 距最早的超时还有多少毫秒；已有超时的对象时返回0，没有登记的对象时返回-1
     */
    synchronized long timeToNext() {
        Entry<T> first = entries.peek();
        if (first == null) {
            return -1;
        }
        return Math.max(0, first.deadline - System.currentTimeMillis());
    }

    /**
     * 移除所有已超时的对象并逐个交给handler；handler在锁外调用，回调中可以再登记新的请求
     */
    void handleExpired(TimeoutHandler<T> handler) {
        List<Entry<T>> expired = new ArrayList<Entry<T>>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            // Stops at the first entry that is not yet due, because the queue head always has the
            // smallest deadline.
            while (!entries.isEmpty() && entries.peek().deadline <= now) {
                expired.add(entries.poll());
            }
        }
        for (Entry<T> e : expired) {
            handler.handle(e.item, e.timeout);
        }
    }
}

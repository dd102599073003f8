/*
 * Callback receiving an expired item together with its timeout value.
 */
package com.pelsavex.net.kernel;

public interface TimeoutHandler<T> {
    public void handle(T t, long timeoutValue);
}

package com.qq.ishare.manager.callback;

/**
 * One broadcast step. It is applied to each registered callback in turn.
 */
public interface CallbackHelper$Caller<T> {
  public void call(T t);
}

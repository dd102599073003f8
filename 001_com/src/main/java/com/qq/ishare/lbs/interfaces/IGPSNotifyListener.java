package com.qq.ishare.lbs.interfaces;

/**
 * Declares no members; the callbacks are the IGPSNotifyListener$ types.
 */
public interface IGPSNotifyListener
{
}

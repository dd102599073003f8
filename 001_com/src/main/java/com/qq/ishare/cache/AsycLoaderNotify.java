/*
 * Empty interface that declares no methods for implementers.
 */
package com.qq.ishare.cache;

public interface AsycLoaderNotify {

}

/*
 * Empty abstract base for cache data, which ConfigCacheDataOp extends.
 */
package com.qq.ishare.cache;

public abstract class BaseCacheData {

}

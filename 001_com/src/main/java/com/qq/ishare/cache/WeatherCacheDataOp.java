/*
 * Singleton holding a weather value, its update time and a loaded flag, starting as null, zero and
 * false.
 */
package com.qq.ishare.cache;

import GardaNix.Weather;

public class WeatherCacheDataOp extends BaseCacheData
{

    private static final WeatherCacheDataOp instance = new WeatherCacheDataOp();
    private boolean loaded;
    private long updateTime;
    private Weather weather;

    private WeatherCacheDataOp()
    {
        updateTime = 0L;
        weather = null;
        loaded = false;
    }

}

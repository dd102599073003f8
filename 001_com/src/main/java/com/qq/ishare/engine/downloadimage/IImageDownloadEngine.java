/*
 * Declares an empty interface that ImageDownLoadEngineImpl implements.
 */
package com.qq.ishare.engine.downloadimage;

public interface IImageDownloadEngine {
}

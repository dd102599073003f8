/*
 * Callback that receives image cache outcomes packed into an Android Message.
 */
package com.qq.ishare.cache;

import android.os.Message;

public interface IImageCacheListener
{
	public void handleMessage(Message msg);
}

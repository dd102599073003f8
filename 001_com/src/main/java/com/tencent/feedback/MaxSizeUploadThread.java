/*
 * Background thread that uploads recent common data once stored records reach the size limit.
 */
package com.tencent.feedback;

/**
 * <p>记录数达到上限时上传通用数据</p>
 * 
 */
final class MaxSizeUploadThread extends Thread
{
	MaxSizeUploadThread(UserActionRecord aRecord)
    {
	}
	
    @Override
    public final void run()
    {
    	UserActionRecord.doUploadRecentCommonData();
    }
}

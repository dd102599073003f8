/*
 * Background thread that uploads recent common data after the strategy query finishes.
 */
package com.tencent.feedback;

/**
 * <p>查询完成后上传近期的通用数据</p>
 * 
 */
final class UserActionInitThread extends Thread
{       
	UserActionInitThread(UserActionRecord aRecord)
    {
	}
	
    @Override
    public final void run()
    {
    	UserActionRecord.doUploadRecentCommonData();
    }
}

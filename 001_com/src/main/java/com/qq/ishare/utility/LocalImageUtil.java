/*
 * Maps cache image types and ids to file paths under the app's cache root, and trims those cache
 * folders. The root is the SD card cache path, or the app resource directory when that path is
 * null. getImageCachePath relies on getImageCacheDirectory, which creates folders as a side
 * effect. refreshCacheImages builds the same folder names itself and passes each one to
 * DirectoryUtil.trimDirectorySize.
 */
package com.qq.ishare.utility;

import com.qq.ishare.IShareApplication;

import java.io.File;

public class LocalImageUtil
{
  	/**
	 * 功能描述：获取对应的type的文件夹路径
	 * @param type 缓存图片类型
	 */
  	public static String getImageCacheDirectory(int type) {
  	    String dir = DirectoryUtil.getAppSdCachePath(
  	            IShareApplication.getInstance().getApplicationContext());

  	    if (dir == null)
  	    {
  	        //sd 卡不存在时,默认存在自己存储空间
  	        dir = DirectoryUtil.getAppResDir(
  	                IShareApplication.getInstance().getApplicationContext());
  	    }
  	    
  	    //创建缓存文件夹
  	    boolean success = true;
  	    // The root folder is created first; if that fails, every type yields null.
  	    if (!FileUtil.checkAndCreateFolder(dir))
  	    {
  	        success = false;
  	    }
  	    String picpath = null;
  	    if (success)
  	    {
  	            // Each type's suffix is appended directly to the root string: -1 cover, -2 header,
  	            // 1 to 4 the feed folders, 5 webp, 6 upload temp, 7 filter temp. For example, type
  	            // 2 gives dir + "_feed_m_ext/". Any other type leaves picpath null and is logged.
  	            switch(type)
  	            {
  	                case -1:
  	                    picpath = dir + "_cover_ext/";
  	                    break;
  	                case -2:
  	                    picpath = dir + "_header_ext/";
  	                    break; 
  	                case 1:
  	                    picpath = dir + "_feed_l_ext/";
  	                    break;
  	                case 2:
  	                    picpath = dir + "_feed_m_ext/";
  	                    break;
  	                case 3:
  	                    picpath = dir + "_feed_h_ext/";
  	                    break;
  	                case 4:
  	                    picpath = dir + "_feed_r_ext/";
  	                    break;
  	                case 5:
  	                    picpath = dir + "_webp_ext/";
  	                    break;
  	                //正在上传的临时图片
  	                case 6:
  	                    picpath = dir + "_feed_temp_ext/";
  	                    break;
  	                case 7:
  	                    picpath = dir + "_filter_temp_ext/";
  	                    break;
  	            }

  	        if (picpath == null) 
  	        {
  	            success = false;
  	            Log.logWarn("LocalImageUtil", "picpath is null");
  	        }
  	        else 
  	        {
  	            if (!FileUtil.checkAndCreateFolder(picpath))
  	            {
  	                success = false;
  	            }																
  	        }
  	    }

  	    // A failure to create either folder also returns null, so a non-null result has passed
  	    // checkAndCreateFolder for both the root and the type folder.
  	    if (!success) picpath = null;
  	    return picpath;
  	}
  	
  	/**
  	 * 功能描述：获取对应的type 和 id的缓存图片路径, 存储时请主要将图片转成和path一致格式
	 * @param type 缓存图片类型
	 * @param id 缓存图片的唯一id
  	 */
  	public static String getImageCachePath(int type, String id) {
      //正在上传的临时图片使用单独的目录
      if(id.startsWith("feedtemppic"))type = 6;
  	    // id must not be null. An id beginning with feedtemppic switches the type to 6, the upload
  	    // temp folder, whatever type was passed.
  	    String dir = LocalImageUtil.getImageCacheDirectory(type);
  	    String result = null;
  	    if(null != dir)
  	    {
  	    	//webp原图
  	    	if(5==type)
            {
  	    		// Type 5 files get .webp and all others get .jpeg; type 2 with id abc gives dir +
  	    		// "_feed_m_ext/abc.jpeg". A null directory yields null.
  	    		result = dir + id + ".webp";
            }
  	    	else
  	    	{
  	    		result = dir + id + ".jpeg";
  	    	}
  	    }

  	    return result;
  	}

	/**
	 * 功能描述：缓存图片清理
	 */
	public static void refreshCacheImages(boolean clearALl)
	{
            long startTime = DateTimeUtil.getLocalTimeMillis();
            Log.logError("LocalImageUtil","Thread-"+Thread.currentThread().getId()+"-refreshCacheImage.enter");
            // The root is resolved the same way as in getImageCacheDirectory but is not created;
            // the folder names below must match the suffixes used there.
            String rootPath = DirectoryUtil.getAppSdCachePath(
                    IShareApplication.getInstance().getApplicationContext());
            if (rootPath == null)
            {
                rootPath = DirectoryUtil.getAppResDir(
                        IShareApplication.getInstance().getApplicationContext());
            }
            String headerPath = rootPath+"_header_ext/";
            File headerDir = new File(headerPath);
            // With clearALl the lower argument is 0, otherwise 51200; the upper argument is always
            // 102400.
            DirectoryUtil.trimDirectorySize(headerDir, clearALl?0L:51200L, 102400L);
            
            String coverPath = rootPath+"_cover_ext/";
            File coverDir = new File(coverPath);
            DirectoryUtil.trimDirectorySize(coverDir, clearALl?0L:51200L, 102400L);
            
            String feedLevel1Path = rootPath+"_feed_l_ext/";
            File feedLevel1Dir = new File(feedLevel1Path);
            DirectoryUtil.trimDirectorySize(feedLevel1Dir, clearALl?0L:51200L, 102400L);
            
            String feedLevel2Path = rootPath+"_feed_m_ext/";
            File feedLevel2Dir = new File(feedLevel2Path);
            DirectoryUtil.trimDirectorySize(feedLevel2Dir, clearALl?0L:51200L, 102400L);
            
            String feedLevel3Path = rootPath+"_feed_h_ext/";
            File feedLevel3Dir = new File(feedLevel3Path);
            DirectoryUtil.trimDirectorySize(feedLevel3Dir, clearALl?0L:51200L, 102400L);
            
            String feedResizePath = rootPath+"_feed_r_ext/";
            File feedResizeDir = new File(feedResizePath);
            DirectoryUtil.trimDirectorySize(feedResizeDir, clearALl?0L:51200L, 102400L);
            
            String webpPath = rootPath+"_webp_ext/";
            File webpDir = new File(webpPath);
            DirectoryUtil.trimDirectorySize(webpDir, clearALl?0L:51200L, 102400L);
            
            //无论如何都会清理滤镜相关缓存的
            String filterPath = rootPath+"_filter_temp_ext/";
            File filterDir = new File(filterPath);
            // The filter folder takes the opposite choice: 0 when clearALl is false and 51200 when
            // it is true. The type 6 upload temp folder is not trimmed here.
            DirectoryUtil.trimDirectorySize(filterDir, !clearALl?0L:51200L, 102400L);
            
            long endTime = DateTimeUtil.getLocalTimeMillis();
            Log.logError("LocalImageUtil","Thread-"+Thread.currentThread().getId()+"-refreshCacheImage.end.time-"+(endTime-startTime));	    
        }
	
}

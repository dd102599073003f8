/*
 * Static helpers that decode images into memory-bounded bitmaps, convert or merge image files into
 * JPEG output, and write bitmaps to disk. The file and resource decoders share one pattern. A
 * first pass with inJustDecodeBounds reads only the dimensions, the source is reopened, and a
 * second pass decodes with an integer inSampleSize derived from those dimensions.
 * convertImageToJpeg builds on decodeFileScaledMinFallback. mergeImagesVertically and
 * clearMergedImages both work on the merge directory obtained from LocalImageEngineImpl.
 */
package com.qq.ishare.utility;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.engine.localimage.LocalImageEngineImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageUtil
{
  private static final String LOG_TAG = "ImageUtil";

  /**
   * 功能描述：获取bitmap占用的内存大小
   * @param bitmap 需要计算大小的bitmap
   */
  public static long getBitmapByteCount(Bitmap bitmap)
  {
    if (bitmap == null)
    {
      return 0;
    }
    else
    {
      // Bytes per row already include the per-pixel size of the bitmap config, so a 100x50
      // ARGB_8888 bitmap gives 400 x 50 = 20000.
      return bitmap.getRowBytes() * bitmap.getHeight();
    }
  }

  /**
   * 功能描述：获取R资源文件中的字节流文件
   * @param id 字节流文件在R中的id
   */
  public static Bitmap decodeRawResource(int id)
  {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha, halving
    // decoded memory; purgeable and input-shareable let the platform discard pixels and decode
    // them again under memory pressure.
    opts.inPreferredConfig = Bitmap.Config.RGB_565;
    opts.inPurgeable = true;
    opts.inInputShareable = true;
    return BitmapFactory.decodeStream(IShareApplication.getInstance()
        .getApplicationContext().getResources().openRawResource(id), null, opts);
  }

  /**
   * Decodes a raw resource as RGB_565, optionally subsampled to fit roughly within maxWidth x
   * maxHeight; when considerRelative is false the resource is decoded at full size.
   */
  public static final Bitmap decodeSampledRawResource(int id, int maxWidth,
      int maxHeight, boolean considerRelative)
  {
    InputStream is = IShareApplication.getInstance().getApplicationContext()
        .getResources().openRawResource(id);
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inPreferredConfig = Bitmap.Config.RGB_565;
    opts.inPurgeable = true;
    opts.inInputShareable = true;

    if (considerRelative)
    {
      BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
      boundsOpts.inJustDecodeBounds = true;
      // The bounds-only pass consumes the stream, so the resource is opened again before the real
      // decode.
      BitmapFactory.decodeStream(is, null, boundsOpts);
      is = IShareApplication.getInstance().getApplicationContext().getResources().openRawResource(id);

      int width = boundsOpts.outWidth;
      int height = boundsOpts.outHeight;

      // The sample size is the smaller of the two integer ratios, so the result can still exceed
      // one bound. For example, 3000x2000 against a 1000x1000 limit gives ratios 3 and 2, a sample
      // size of 2, and about 1500x1000. If one side already fits, its ratio is 0, BitmapFactory
      // treats sizes below 1 as 1, and no subsampling happens.
      if (width > maxWidth || height > maxHeight)
      {
        // Calculate ratios of height and width to requested height and width
        final int widthRatio = width / maxWidth;
        final int heightRatio = height / maxHeight;

        opts.inSampleSize = Math.min(widthRatio, heightRatio);
      }
    }
    return BitmapFactory.decodeStream(is, null, opts);
  }

  /**
   * 功能描述: 将一个bitmap创建比例不变的一个缩略图
   * @param bm 原bitmap
   * @param width 缩略图目标宽度
   * @param height 缩略图目标高度
   */
  public static Bitmap resizeBitmap(Bitmap bm, int width, int height)
  {
    // A null bitmap or a non-positive target is logged and the input is returned unchanged.
    if (bm == null || width <= 0 || height <= 0)
    {
      Log.logError(LOG_TAG, "resizeBitmap argument error!");
      return bm;
    }

    int oriWidth = bm.getWidth();
    int oriHeight = bm.getHeight();

    // An image already within both bounds is returned as the same object.
    if (oriWidth <= width && oriHeight <= height)
    {
      Log.logError(LOG_TAG, "resizeBitmap no need to resize!");
      return bm;
    }

    double widthRatio = (oriWidth * 1.0) / width;
    double heightRatio = (oriHeight * 1.0) / height;

    // The side with the smaller shrink ratio is set to its target and the other side is scaled by
    // the same ratio, so the result covers the target box and may exceed it on one side. For
    // example, 400x200 into 100x100 gives ratios 4 and 2; since 4 > 2, width becomes floor(400/2)
    // = 200, giving 200x100.
    if (widthRatio <= heightRatio)
    {
      height = (int) Math.floor(oriHeight / widthRatio);
    }
    else
    {
      width = (int) Math.floor(oriWidth / heightRatio);
    }
    // Passing false for filter scales without bilinear filtering.
    return Bitmap.createScaledBitmap(bm, width, height, false);
  }


  /**
   * 功能描述：获取一个文件中的bitmap, 将bitmap按照文件原始样子缩小，保持比例不变，
   *           采样率取宽高缩小倍数中的较小值
   * @param path 文件路径
   * @param width 目标宽度
   * @param height 目标高度
   */
  public static Bitmap decodeFileScaledMin(String path, int width, int height)
  {
    /*
     * 拿到图片的长和宽
     */
    // 只进行图片大小的判断
    Options opt = null;
    int h = height;
    int w = width;
    FileInputStream is = null;
    FileInputStream is2 = null;
    // 保存原尺寸大小
    int oriWidth = 0;
    int oriHeight = 0;
    Bitmap bitmap = null;

    // A null path or a non-positive bound returns null before any file is opened, which also keeps
    // the divisions below from dividing by zero.
    if (path == null || width <= 0 || height <= 0)
    {
      return bitmap;
    }

    try
    {
      opt = new BitmapFactory.Options();
      // The first pass fills only outWidth and outHeight; no pixels are allocated.
      opt.inJustDecodeBounds = true;
      is = new FileInputStream(path);
      BitmapFactory.decodeStream(is, null, opt);
      oriWidth = opt.outWidth;
      oriHeight = opt.outHeight;

      opt = new BitmapFactory.Options();
      // The first stream was read by the bounds pass, so a second stream is opened for the pixel
      // decode.
      is2 = new FileInputStream(path);
      /*
       * 开始计算inSampleSize 注意这里是int型的！ 如果用5/2的结果是2 那么 2.5 就等于2
       */
      if (oriWidth > w || oriHeight > h)
      {
        // Integer division truncates and then the smaller ratio is kept, so each side that started
        // larger than its bound stays at least that large. For example, 1000x500 against 200x200
        // gives scaleX 5, scaleY 2, a sample size of 2, and about 500x250.
        int scaleX = oriWidth / w;
        int scaleY = oriHeight / h;
        opt.inSampleSize = Math.min(scaleX, scaleY);
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeStream(is2, null, opt);
      }
      else
      {
        // Images within both bounds are decoded with default options, so they keep the default
        // config rather than RGB_565.
        bitmap = BitmapFactory.decodeStream(is2);
      }

    }
    catch (OutOfMemoryError err)
    {
      // OutOfMemoryError is logged and rethrown to the caller; other exceptions, such as a missing
      // file, are logged and the method returns null.
      Log.logError(LOG_TAG, err.getStackTrace());
      throw err;
    }
    catch (Exception e)
    {
      Log.logError(LOG_TAG, e.getStackTrace());
    }
    finally
    {
      // Both streams are closed here whichever branch ran; a failure to close is only printed.
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }

      if (is2 != null)
      {
        try
        {
          is2.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

    return bitmap;
  }

  /**
   * 功能描述：获取一个文件中的bitmap, 将bitmap按照文件原始样子缩小，保持比例不变，
   *           采样率取宽高缩小倍数中的较小值
   * @param path 文件路径
   * @param width 目标宽度
   * @param height 目标高度
   */
  public static Bitmap decodeFileScaledMinFallback(String path, int width, int height)
  {
    /*
     * 拿到图片的长和宽
     */
    // 只进行图片大小的判断
    Options opt = null;
    int h = height;
    int w = width;
    FileInputStream is = null;
    FileInputStream is2 = null;
    // 保存原尺寸大小
    int oriWidth = 0;
    int oriHeight = 0;
    Bitmap bitmap = null;

    // The same two-pass steps and minimum-ratio rule as decodeFileScaledMin follow;
    // convertImageToJpeg calls this variant.
    if (path == null || width <= 0 || height <= 0)
    {
      return bitmap;
    }

    try
    {
      opt = new BitmapFactory.Options();
      opt.inJustDecodeBounds = true;
      is = new FileInputStream(path);
      BitmapFactory.decodeStream(is, null, opt);
      oriWidth = opt.outWidth;
      oriHeight = opt.outHeight;

      opt = new BitmapFactory.Options();
      is2 = new FileInputStream(path);
      /*
       * 开始计算inSampleSize 注意这里是int型的！ 如果用5/2的结果是2 那么 2.5 就等于2
       */
      if (oriWidth > w || oriHeight > h)
      {
        int scaleX = oriWidth / w;
        int scaleY = oriHeight / h;
        opt.inSampleSize = Math.min(scaleX, scaleY);
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeStream(is2, null, opt);
      }
      else
      {
        bitmap = BitmapFactory.decodeStream(is2);
      }

    }
    catch (OutOfMemoryError err)
    {
      Log.logError(LOG_TAG, err.getStackTrace());
      throw err;
    }
    catch (Exception e)
    {
      Log.logError(LOG_TAG, e.getStackTrace());
    }
    finally
    {
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }

      if (is2 != null)
      {
        try
        {
          is2.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

    return bitmap;
  }

  
  /**
   * 功能描述：获取一个文件中的bitmap, 将bitmap按照文件原始样子缩小，保持比例不变，
   *           采样率取宽高缩小倍数中的较大值，内存不足错误不会抛出
   * @param path 文件路径
   * @param width 最大宽度
   * @param height 最大高度
   */
  public static Bitmap decodeFileScaledMaxSafe(String path, int width, int height)
  {
    /*
     * 拿到图片的长和宽
     */
    // 只进行图片大小的判断
    Options opt = null;
    int h = height;
    int w = width;
    FileInputStream is = null;
    FileInputStream is2 = null;
    // 保存原尺寸大小
    int oriWidth = 0;
    int oriHeight = 0;
    Bitmap bitmap = null;

    if (path == null || width <= 0 || height <= 0)
    {
      return bitmap;
    }

    try
    {
      opt = new BitmapFactory.Options();
      opt.inJustDecodeBounds = true;
      // Here is2 carries the bounds pass and is carries the pixel decode, the reverse of the other
      // decoders; both are closed in finally.
      is2 = new FileInputStream(path);
      BitmapFactory.decodeStream(is2, null, opt);
      oriWidth = opt.outWidth;
      oriHeight = opt.outHeight;

      opt = new BitmapFactory.Options();
      is = new FileInputStream(path);
      /*
       * 开始计算inSampleSize 注意这里是int型的！ 如果用5/2的结果是2 那么 2.5 就等于2
       */
      if (oriWidth > w || oriHeight > h)
      {
        int scaleX = oriWidth / w;
        int scaleY = oriHeight / h;
        // The larger ratio scales both sides by the bigger shrink factor: 1000x500 against 200x200
        // gives max(5, 2) = 5. BitmapFactory rounds a sample size down to a power of two, so 4 is
        // applied and the decode is about 250x125.
        opt.inSampleSize = Math.max(scaleX, scaleY);
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeStream(is, null, opt);
      }
      else
      {
        bitmap = BitmapFactory.decodeStream(is);
      }

    }
    catch (Exception e)
    {
      // Decode and I/O exceptions, including a missing file, are logged and null is returned.
      Log.logError(LOG_TAG, e.getStackTrace());
    }
    finally
    {
      if (is2 != null)
      {
        try
        {
          is2.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }

      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

    return bitmap;
  }
  
  
  
  /**
   * 功能描述：获取一个文件中的bitmap, 将bitmap按照文件原始样子缩小，保持比例不变，
   *           采样率取宽高缩小倍数中的较大值
   * @param path 文件路径
   * @param width 最大宽度
   * @param height 最大高度
   */
  public static Bitmap decodeFileScaledMax(String path, int width, int height)
  {
    /*
     * 拿到图片的长和宽
     */
    // 只进行图片大小的判断
    Options opt = null;
    int h = height;
    int w = width;
    FileInputStream is = null;
    FileInputStream is2 = null;
    // 保存原尺寸大小
    int oriWidth = 0;
    int oriHeight = 0;
    Bitmap bitmap = null;

    if (path == null || width <= 0 || height <= 0)
    {
      return bitmap;
    }

    try
    {
      opt = new BitmapFactory.Options();
      opt.inJustDecodeBounds = true;
      is = new FileInputStream(path);
      BitmapFactory.decodeStream(is, null, opt);
      oriWidth = opt.outWidth;
      oriHeight = opt.outHeight;

      opt = new BitmapFactory.Options();
      is2 = new FileInputStream(path);
      /*
       * 开始计算inSampleSize 注意这里是int型的！ 如果用5/2的结果是2 那么 2.5 就等于2
       */
      if (oriWidth > w || oriHeight > h)
      {
        int scaleX = oriWidth / w;
        int scaleY = oriHeight / h;
        // The larger-ratio rule matches decodeFileScaledMaxSafe; this variant also has an
        // OutOfMemoryError clause that logs and rethrows.
        opt.inSampleSize = Math.max(scaleX, scaleY);
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeStream(is2, null, opt);
      }
      else
      {
        bitmap = BitmapFactory.decodeStream(is2);
      }

    }
    catch (OutOfMemoryError err)
    {
      Log.logError(LOG_TAG, err.getStackTrace());
      throw err;
    }
    catch (Exception e)
    {
      Log.logError(LOG_TAG, e.getStackTrace());
    }
    finally
    {
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }

      if (is2 != null)
      {
        try
        {
          is2.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

    return bitmap;
  }
  
  
  //创建文件夹,如果已经存在，则返回文件夹的File实例
  public static File ensureDirectory(String dirPath) {
	  // mkdir creates only the last path element, and the File is returned whether or not creation
	  // succeeded.
	  File f = new File(dirPath);
	  if (!f.exists())
		  f.mkdir();
	  return f;
  }
  
  //将一个图片文件转换为Jpeg格式文件
  public static String convertImageToJpeg(String picPath, String jpgName,
      byte decodeWidth)
  {
    String jpgFilePath = null;
    String picName = jpgName;
    if (picPath == null || picName == null)
    {
      return null;
    }
    Bitmap bitmap = null;
    // Only decodeWidth == 1 decodes the source, downsampled against a 200x200 bound; for any other
    // value bitmap stays null and no new JPEG can be written.
    if (decodeWidth == 1)
    {
      bitmap = decodeFileScaledMinFallback(picPath, 200, 200);
    }
    // 要转成的jpg文件的路径.
    LocalImageEngineImpl localImageEngineImpl = new LocalImageEngineImpl();
    // The target path comes from LocalImageEngineImpl.getFeedPath with type 3, keyed by jpgName.
    jpgFilePath= localImageEngineImpl.getFeedPath(picName, (byte)3);
    File jpgFile = new File(jpgFilePath);
    //确保父文件夹存在（可能未创建）
    if (!FileUtil.checkAndCreateFolder(jpgFile.getParent()))
    	ImageUtil.ensureDirectory(jpgFile.getParent());
    //目标文件已经存在
    if (jpgFile.exists()) {
    	// An existing target is returned before the bitmap is checked, so an earlier conversion is
    	// reused even when decodeWidth is not 1 or the source cannot be decoded.
    	return jpgFilePath;
    } else {
    	//进行转换
	    if (jpgFile != null)
	    {	    	
	      try
	      {
	        if (bitmap == null)
	        {
	          return null;
	        }
	        FileOutputStream outStream = new FileOutputStream(jpgFile);
	        // The bitmap is written as JPEG at quality 100; if compress reports failure, the
	        // partly written file is deleted and null is returned.
	        boolean result = bitmap.compress(CompressFormat.JPEG, 100, outStream);
	        if (!result)
	        {
	            Log.logDebug(LOG_TAG, "convert fail");
	            jpgFile.delete();
	            jpgFilePath = null;
	        }
	        else
	        {
	              Log.logDebug(LOG_TAG, "convert ok");
	        }
	      }
	      catch (FileNotFoundException e)
	      {
	        e.printStackTrace();
	        // Opening the output failed, so null is returned.
	        jpgFilePath = null;
	      }
	    }
    	
    }    
    return jpgFilePath;
  }


  /**
   * Stacks the images at paths into one JPEG of width targetWidth, each scaled to that width with
   * its aspect ratio kept and separated by 8-pixel white gaps. Returns the output path under the
   * merge directory, or null for a null or empty list.
   */
  public static String mergeImagesVertically(ArrayList<String> paths, String name, int targetWidth) {
    String path = null;
    if (paths == null || paths.size() == 0) {
      return null;
    }
    LocalImageEngineImpl localImageEngineImpl = new LocalImageEngineImpl();
    String targetPath = localImageEngineImpl.getMargeDir();
    int targetHeight = 8;
	  // The first pass only measures: each image is decoded, its scaled height plus an 8-pixel gap
	  // is added, and it is recycled, so the canvas height is known before allocation. For
	  // example, targetWidth 400 with 800x400 and 200x400 images gives heights 200 and 800, for a
	  // total of 8+208+808 = 1024.
	  for(int i =0 ; i<paths.size();i++) {
	    Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
		// Paths that cannot be decoded are skipped in both passes and take no space.
		if (bitmap == null) continue;
		if(bitmap.getWidth()>0){
			int newHeight = (int) (targetWidth/((float)bitmap.getWidth()/bitmap.getHeight()));
			targetHeight += newHeight+8;
			}
		  bitmap.recycle();  
	  }	  
	  Bitmap bmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
	  Canvas canvas = new Canvas(bmp);
	  canvas.drawColor(Color.WHITE);
	  Paint pain = new Paint();
	  pain.setFilterBitmap(true);
	  // Drawing starts below the 8-pixel top margin and advances by the same height plus gap as
	  // the first pass, so the images fill the canvas exactly.
	  int startY=8;
	  try {
		  for (int i =0 ;i<paths.size();i++) {
				Bitmap tempBmp = BitmapFactory.decodeFile(paths.get(i));
				if (tempBmp == null) continue;
				Rect rt = new Rect(0,0,tempBmp.getWidth(),tempBmp.getHeight());
				Rect rect = new Rect();
				int newHeight = (int) (targetWidth/((float)tempBmp.getWidth()/tempBmp.getHeight()));
				rect.set(0,startY,targetWidth, startY+newHeight);
				// The source rect is the whole image and the destination is its scaled slot; the
				// filtering paint smooths the resize.
				canvas.drawBitmap(tempBmp, rt, rect, pain);
				startY += newHeight+8;
				tempBmp.recycle();
		  }
        // The directory is created only after drawing succeeds. An exception during drawing skips
        // this step and the method returns null.
        ensureDirectory(targetPath);
	  } catch(Exception e) {
		  Log.logError(LOG_TAG, e.getStackTrace());
		  bmp.recycle();
		  return null;
	  }
    // The file is written as JPEG at quality 100 whatever extension name has; the path is returned
    // even if opening the output throws FileNotFoundException.
    path = targetPath+"/"+name;
    File jpgFile = new File(path);
    if (jpgFile != null)
    {         
      try
      {
        FileOutputStream outStream = new FileOutputStream(jpgFile);
        bmp.compress(CompressFormat.JPEG, 100, outStream);
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    return path;
  }
  
  public static void clearMergedImages() {
      LocalImageEngineImpl localImageEngineImpl = new LocalImageEngineImpl();
      String targetPath = localImageEngineImpl.getMargeDir();
	  try {
	      // Only regular files directly inside the merge directory are deleted; subdirectories
	      // stay. If the directory is missing, listFiles returns null, and the resulting exception
	      // is caught and logged as a warning.
	      File froot = new File(targetPath);
	      File[] images = froot.listFiles();
	      int length = images.length;
	      for(int i=0; i<length; i++) {
	    	  File file = images[i];
	    	  if (file.isFile()) file.delete();
	      }
	  } catch(Exception e) {
		  Log.logWarn("ImageUtil", "clearMargeImage e:"+e.getMessage());
	  }
  }
  
  /**
   * Writes bitmap to destPath after FileUtil.ensureFileExists is called on the file. The stream is
   * flushed and closed only when compress succeeds, but result becomes true whenever no
   * FileNotFoundException or IOException occurred, whatever compress returned.
   */
  public static boolean saveBitmapToFile(Bitmap bitmap, String destPath, CompressFormat format, int quality) {
	  boolean result = false;
	  File destFile = new File(destPath);
	  try {
		  FileUtil.ensureFileExists(destFile);
		  
		  FileOutputStream outStream = new FileOutputStream(destFile);
		  if (bitmap.compress(format, quality, outStream)) {
			 outStream.flush();
			 outStream.close();
		  }  
		  result = true;
	  } catch(FileNotFoundException fe) {
		  fe.printStackTrace();
	  } catch(IOException ie) {
		  ie.printStackTrace();
	  }
	  return result;
  }
}

/*
 * Performs the conversions behind IWebpService. bitmapToWebp decodes an image scaled against
 * 640x960 and encodes it as WebP at quality 80. It names the file in the image cache by the MD5 of
 * the encoded bytes and reports the name, path and bitmap size in the Result extras. webpToJpeg
 * decodes a WebP file and saves it as JPEG at quality 100. Both start with code 1 and set 0 only
 * on success.
 */
package com.qq.ishare.service.webp;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.LocalImageUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.MD5;
import com.qq.ishare.utility.WebpUtil;

import java.io.File;
import java.io.IOException;

class WebpServiceImpl extends IWebpService.Stub {
    final WebpService service;

    WebpServiceImpl(WebpService service) {
        this.service = service;
    }

    /**
     * One encode at a time: the manager's pool asks for several at once, and the cache trim at the start of one
     * deletes the empty file that another has just created to write its WebP into, failing that photo's share.
     */
    @Override
    public synchronized Result bitmapToWebp(String WebpFilePath, String Bitmapfilename) {
        long t = System.currentTimeMillis();
        System.out.println("bitmap2webpSync " + WebpFilePath);
        String webpfilename = null;

        // Code 1 is returned unchanged if decoding yields no bitmap, the write reports false, or
        // an IOException is caught.
        Result result = new Result(1);
        Bitmap bm = null;
        byte[] webp = null;
        bm = ImageUtil.decodeFileScaledMin(WebpFilePath, 640, 960);
        if (bm != null) {
            webp = WebpUtil.encodeWebp(bm, false, 80f);
            // Naming by the digest of the encoded bytes means identical output always maps to the
            // same cache file name.
            String filename = MD5.md5Hex(webp);

            LocalImageUtil.refreshCacheImages(false);
            webpfilename = LocalImageUtil.getImageCachePath(5, filename);
            try {
                if (FileUtil.writeFileBytes(new File(webpfilename), webp)) {
                    Bundle bd = new Bundle();
                    bd.putString("MD5_ID", filename);
                    bd.putString("WEBP_FILE_NAME", webpfilename);
                    // Height and width are read before bm.recycle() below. Moving the recycle
                    // earlier would make these calls read a recycled bitmap.
                    bd.putInt("BITMAP_HEIGHT", bm.getHeight());
                    bd.putInt("BITMAP_WIDTH", bm.getWidth());
                    result.setCode(0);
                    result.setExtras(bd);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bm.recycle();
            System.gc();
        }
        Log.logInfo("WebpService", "bitmap2webpSync(" + (System.currentTimeMillis() - t) + "ms):" + WebpFilePath + "=>" + webpfilename);

        return result;
    }

    @Override
    public Result webpToJpeg(String webpFilePath, String jpegFilePath) {
        long t = System.currentTimeMillis();

        /* 本地资源，直接读取 */
        Result result = new Result(1);
        // JPEG_FILE_NAME is set before any work is done, so the extras hold the target path even
        // when the result code stays 1.
        Bundle bd = new Bundle();
        bd.putString("JPEG_FILE_NAME", jpegFilePath);
        result.setExtras(bd);

        Bitmap bm = null;
        byte[] data = FileUtil.readFileAllBytes(webpFilePath);
        if ((bm = WebpUtil.decodeWebp(data, false)) != null) {
            File f = new File(jpegFilePath);
            // If the parent folder cannot be created, the code stays 1 and no save is tried. It
            // also stays 1 if the save itself reports false.
            if (!FileUtil.checkAndCreateFolder(f.getParent())) {
                result.setCode(1);
            } else if (ImageUtil.saveBitmapToFile(bm, jpegFilePath,
                    Bitmap.CompressFormat.JPEG, 100)) {
                result.setCode(0);
            }
            bm.recycle();
        }

        Log.logInfo("WebpService", "webp2bitmapSync(" + (System.currentTimeMillis() - t) + "ms):" + webpFilePath + "=>" + jpegFilePath);

        return result;
    }
}

package com.qq.ishare.service.webp;

import android.os.IInterface;
import android.os.RemoteException;

public interface IWebpService extends IInterface {
    Result bitmapToWebp(String WebpFilePath, String Bitmapfilename)
            throws RemoteException;

    Result webpToJpeg(String WebpFilePath, String jpegfilename)
            throws RemoteException;
}

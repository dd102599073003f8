/*
 * Binder interface for image conversion between WebpService and its clients. On the service side,
 * Stub maps transaction code 2 to bitmapToWebp and code 1 to webpToJpeg. For each it reads two
 * string arguments in order, then writes a no-exception marker, a 1/0 presence flag and the
 * Result. asInterface gives callers either the in-process Stub or a WebpServiceProxy that sends
 * the same codes across processes.
 */
package com.qq.ishare.service.webp;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public interface IWebpService extends IInterface {
    /**
     * WebpServiceImpl decodes the first argument as the source image and returns the path it wrote
     * in the Result extras under WEBP_FILE_NAME.
     */
    Result bitmapToWebp(String WebpFilePath, String Bitmapfilename)
            throws RemoteException;

    Result webpToJpeg(String WebpFilePath, String jpegfilename)
            throws RemoteException;

public abstract static class Stub extends Binder implements
        IWebpService {
    public Stub() {
        attachInterface(this, "com.qq.ishare.service.webp.IWebpService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.qq.ishare.service.webp.IWebpService");
                return true;
            case 2:
                data.enforceInterface("com.qq.ishare.service.webp.IWebpService");
                // The strings are read in the order WebpServiceProxy writes them, so reordering
                // either side swaps the arguments.
                Result result = this.bitmapToWebp(data.readString(), data.readString());
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 1:
                data.enforceInterface("com.qq.ishare.service.webp.IWebpService");
                Result _result2 = this.webpToJpeg(data.readString(), data.readString());
                reply.writeNoException();
                if (_result2 != null) {
                    reply.writeInt(1);
                    _result2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static IWebpService asInterface(IBinder obj) {
        if (obj == null)
            return null;

        IInterface iface = obj
                .queryLocalInterface("com.qq.ishare.service.webp.IWebpService");
        // When the binder lives in this process the Stub is returned directly, so calls skip
        // parceling entirely.
        if (iface == null || !(iface instanceof IWebpService))
            return new WebpServiceProxy(obj);

        return (IWebpService) iface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
}

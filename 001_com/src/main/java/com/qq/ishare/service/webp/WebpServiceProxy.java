/*
 * Client-side IWebpService that turns each call into a binder transaction on the remote object. It
 * writes the interface token and the two strings, sends code 2 for bitmapToWebp or 1 for
 * webpToJpeg, and rethrows any exception recorded in the reply. It rebuilds the Result only when
 * the presence flag is nonzero. Both parcels are recycled in finally, even when transact or
 * readException throws.
 */
package com.qq.ishare.service.webp;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class WebpServiceProxy implements IWebpService {
    private IBinder remote;

    WebpServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public Result bitmapToWebp(String WebpFilePath, String Bitmapfilename)
            throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.qq.ishare.service.webp.IWebpService");
            send.writeString(WebpFilePath);
            send.writeString(Bitmapfilename);
            // Flags 0 makes this a blocking call that returns once the service has filled the
            // reply.
            remote.transact(2, send, reply, 0);
            reply.readException();

            Result _result;
            // A zero flag means the service returned null, so callers must handle a null Result.
            if (0 != reply.readInt()) {
                _result = Result.CREATOR.createFromParcel(reply);
            } else {
                _result = null;
            }

            return _result;
        } finally {
            reply.recycle();
            send.recycle();
        }
    }

    @Override
    public Result webpToJpeg(String webpFilePath, String jpegfilename)
            throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            send.writeInterfaceToken("com.qq.ishare.service.webp.IWebpService");
            send.writeString(webpFilePath);
            send.writeString(jpegfilename);

            this.remote.transact(1, send, reply, 0);
            reply.readException();

            Result _result;
            // This reads the same 1/0 flag that the Stub writes for code 1.
            if (0 != reply.readInt()) {
                _result = Result.CREATOR.createFromParcel(reply);
            } else {
                _result = null;
            }

            return _result;
        } finally {
            reply.recycle();
            send.recycle();
        }
    }
}

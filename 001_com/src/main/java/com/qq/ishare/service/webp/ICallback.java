/*
 * Binder callback that delivers one Result. Stub answers the interface-descriptor query itself.
 * For transaction code 1 it checks the descriptor, reads a presence flag, then reads the Result or
 * uses null, and passes it to onResult, which subclasses implement.
 */
package com.qq.ishare.service.webp;

import android.os.IInterface;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallback extends IInterface {
    void onResult(Result result);

public abstract static class Stub extends Binder implements ICallback {
    public Stub() {
        attachInterface(this, "com.qq.ishare.service.webp.ICallback");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.qq.ishare.service.webp.ICallback");
                return true;
            case 1:
                data.enforceInterface("com.qq.ishare.service.webp.ICallback");
                Result _arg0;
                // A nonzero int means a Result parcel follows, which is the same 1/0 convention
                // IWebpService.Stub writes. Nothing is written back to reply.
                if (0 != data.readInt()) {
                    _arg0 = Result.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.onResult(_arg0);
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
}

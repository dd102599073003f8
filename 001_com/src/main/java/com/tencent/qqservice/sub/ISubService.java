/*
 * Binder interface through which a client hands a ToSubServiceMsg and a sender string to a
 * service. Stub decodes the transaction on the service side and calls sendToServiceMsg. Proxy,
 * which asInterface returns for remote binders, encodes the call. Unlike the listener callbacks,
 * this call is synchronous: the caller blocks in transact until the service has run the method and
 * written a reply.
 */
package com.tencent.qqservice.sub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISubService extends IInterface {
    abstract void sendToServiceMsg(ToSubServiceMsg toServiceMsg, String from) throws RemoteException;

    public static abstract class Stub extends Binder implements ISubService {
        private static final String DESCRIPTOR = "com.tencent.qqservice.sub.ISubService";
        /**
         * FIRST_CALL_TRANSACTION is 1, the lowest code reserved for user methods.
         */
        static final int TRANSACTION_sendToServiceMsg      = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from the same process resolves to the local Stub, so the call skips parcelling.
         */
        public static ISubService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISubService) {
                return (ISubService) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendToServiceMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    ToSubServiceMsg _arg0;
                    // The marker int tells a null message (0) apart from a parcelled one.
                    if (0 != data.readInt()) {
                        _arg0 = ToSubServiceMsg.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    // The sender string is read after the message, mirroring the order in which
                    // Proxy writes them.
                    _arg1 = data.readString();
                    this.sendToServiceMsg(_arg0, _arg1);
                    // Marks a normal return, so the proxy's readException does not throw.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISubService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void sendToServiceMsg(ToSubServiceMsg toServiceMsg, String from) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (toServiceMsg != null) {
                        data.writeInt(1);
                        toServiceMsg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(from);
                    // Flags 0 makes this a blocking call, unlike the one-way listener callbacks.
                    mRemote.transact(TRANSACTION_sendToServiceMsg, data, reply, 0);
                    // Rethrows on the caller's thread any exception that the service side wrote
                    // into the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled whether or not the transaction succeeded.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Binder interface for one-way callbacks that deliver FromSubServiceMsg objects from a service to
 * a listener, laid out like AIDL-generated code. Stub is extended on the receiving side and
 * decodes incoming transactions into onRecvFromMsg or onActionResult. Proxy is what asInterface
 * returns for a binder in another process, and it encodes each call into a Parcel. Both calls are
 * sent with FLAG_ONEWAY, so the sender does not wait and gets no reply or exception. Each message
 * is encoded as a non-null marker int followed by the message's own parcel form.
 */
package com.tencent.qqservice.sub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISubActionListener extends IInterface {
    public abstract void onRecvFromMsg(FromSubServiceMsg fromServiceMsg) throws RemoteException;
    
    public abstract void onActionResult(FromSubServiceMsg fromServiceMsg) throws RemoteException;

    public static abstract class Stub extends Binder implements ISubActionListener {
        /**
         * Written as the interface token by Proxy and checked by enforceInterface in Stub, so both
         * sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.tencent.qqservice.sub.ISubActionListener";
        
        /**
         * Proxy and Stub must agree on these codes. 1 and 2 equal FIRST_CALL_TRANSACTION and the
         * code after it.
         */
        static final int TRANSACTION_onRecvFromMsg      = 0x00000001;
        static final int TRANSACTION_onActionResult     = 0x00000002;
        
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process, queryLocalInterface returns the Stub itself, so calls are direct
         * and nothing is parcelled. Any other binder is wrapped in a Proxy.
         */
        public static com.tencent.qqservice.sub.ISubActionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.tencent.qqservice.sub.ISubActionListener) {
                return (com.tencent.qqservice.sub.ISubActionListener) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)  throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query that Binder uses to identify the
                // interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onRecvFromMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    FromSubServiceMsg _arg0;
                    // A 0 marker means the sender passed null, and the handler is then called with
                    // null.
                    if (0 != data.readInt()) {
                        _arg0 = FromSubServiceMsg.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onRecvFromMsg(_arg0);
                    return true;
                }
                case TRANSACTION_onActionResult: {
                    data.enforceInterface(DESCRIPTOR);
                    FromSubServiceMsg _arg0 = (data.readInt() != 0) ? FromSubServiceMsg.CREATOR.createFromParcel(data) : null;
                    this.onActionResult(_arg0);
                    return true;
                }
            }
            // Unknown codes are passed to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.tencent.qqservice.sub.ISubActionListener {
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

            public void onRecvFromMsg(FromSubServiceMsg fromServiceMsg) throws RemoteException{
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (fromServiceMsg != null) {
                        data.writeInt(1);
                        fromServiceMsg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With a null reply and FLAG_ONEWAY, transact returns at once. Anything the
                    // listener throws is not reported back to this caller.
                    mRemote.transact(TRANSACTION_onRecvFromMsg, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even if writing or
                    // transact throws.
                    data.recycle();
                }
            }

            public void onActionResult(FromSubServiceMsg fromServiceMsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (fromServiceMsg != null) {
                        data.writeInt(1);
                        fromServiceMsg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onActionResult, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Declares the binder interface of the account service together with its hand-written Stub and
 * Proxy. A client calls asInterface on the service's IBinder and gets back either the local object
 * or a Proxy. Each Proxy method packs the interface token, the appid and the callback's binder
 * into a parcel and sends it one-way. The service side's onTransact unpacks these fields in the
 * same order and dispatches by transaction code. None of the methods returns a value, and no reply
 * parcel is ever written.
 */
package com.tencent.qqservice.accountadapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The account service of the phone's messenger client. Each call answers through the given
 * callback, so every call is one-way.
 */
public interface IRemoteService extends IInterface {
	void getMainAccount(int appid, IRemoteServiceCallback callback)
			throws RemoteException;

	void getOpenAuth(int appid, IRemoteServiceCallback callback)
			throws RemoteException;

	void getA2(int appid, IRemoteServiceCallback callback)
			throws RemoteException;

	void getMainQQAccount(int appid, IRemoteServiceCallback callback)
			throws RemoteException;

	void getTenpaySession(int appid, IRemoteServiceCallback callback)
			throws RemoteException;

	void getMSFSession(int appid, IRemoteServiceCallback callback)
			throws RemoteException;

	void getA8(int appid, IRemoteServiceCallback callback)
			throws RemoteException;

	public static abstract class Stub extends Binder implements IRemoteService {
		/**
		 * Both sides write and check this token. It must be identical in the client and the
		 * service, or enforceInterface rejects every call.
		 */
		private static final String DESCRIPTOR = "com.tencent.qqservice.accountadapter.IRemoteService";

		/**
		 * These codes are shared with the other process: proxy and stub must agree on every
		 * number, so renumbering breaks a peer built with a different table.
		 */
		static final int TRANSACTION_getMainAccount = 1;
		static final int TRANSACTION_getOpenAuth = 2;
		static final int TRANSACTION_getA2 = 3;
		static final int TRANSACTION_getMainQQAccount = 4;
		static final int TRANSACTION_getTenpaySession = 5;
		static final int TRANSACTION_getMSFSession = 6;
		static final int TRANSACTION_getA8 = 7;

		public Stub() {
			// Registering the descriptor lets queryLocalInterface find this object when the binder
			// is used inside the same process.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteService interface, generating a
		 * proxy if needed.
		 */
		public static IRemoteService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// In the service's own process the binder is this Stub, so it is returned directly and
			// calls skip parceling. A binder from another process yields null here and is wrapped
			// in a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IRemoteService))) {
				return ((IRemoteService) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			// Answers the framework's request for the interface descriptor.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_getMainAccount:
				// Fields are read in the order call writes them: token, then appid, then the
				// callback binder. A parcel with another token is rejected before any field is
				// read.
				data.enforceInterface(DESCRIPTOR);
				this.getMainAccount(data.readInt(), IRemoteServiceCallback.Stub
						.asInterface(data.readStrongBinder()));
				return true;
			case TRANSACTION_getOpenAuth:
				data.enforceInterface(DESCRIPTOR);
				this.getOpenAuth(data.readInt(), IRemoteServiceCallback.Stub
						.asInterface(data.readStrongBinder()));
				return true;
			case TRANSACTION_getA2:
				data.enforceInterface(DESCRIPTOR);
				this.getA2(data.readInt(), IRemoteServiceCallback.Stub
						.asInterface(data.readStrongBinder()));
				return true;
			case TRANSACTION_getMainQQAccount:
				data.enforceInterface(DESCRIPTOR);
				this.getMainQQAccount(data.readInt(), IRemoteServiceCallback.Stub
						.asInterface(data.readStrongBinder()));
				return true;
			case TRANSACTION_getTenpaySession:
				data.enforceInterface(DESCRIPTOR);
				this.getTenpaySession(data.readInt(), IRemoteServiceCallback.Stub
						.asInterface(data.readStrongBinder()));
				return true;
			case TRANSACTION_getMSFSession:
				data.enforceInterface(DESCRIPTOR);
				this.getMSFSession(data.readInt(), IRemoteServiceCallback.Stub
						.asInterface(data.readStrongBinder()));
				return true;
			case TRANSACTION_getA8:
				data.enforceInterface(DESCRIPTOR);
				this.getA8(data.readInt(), IRemoteServiceCallback.Stub
						.asInterface(data.readStrongBinder()));
				return true;
			}
			// Codes not listed here go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Every proxy method goes through here. Because FLAG_ONEWAY is set and the reply is
			 * null, transact returns without waiting for the service, and an exception thrown
			 * inside the service does not reach the caller.
			 */
			private void call(int code, int appid,
					IRemoteServiceCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(appid);
					// A null callback is written as a null binder.
					_data.writeStrongBinder(callback != null ? callback.asBinder()
							: null);
					mRemote.transact(code, _data, null, FLAG_ONEWAY);
				} finally {
					// The parcel goes back to the pool even when transact throws.
					_data.recycle();
				}
			}

			@Override
			public void getMainAccount(int appid, IRemoteServiceCallback callback)
					throws RemoteException {
				call(TRANSACTION_getMainAccount, appid, callback);
			}

			@Override
			public void getOpenAuth(int appid, IRemoteServiceCallback callback)
					throws RemoteException {
				call(TRANSACTION_getOpenAuth, appid, callback);
			}

			@Override
			public void getA2(int appid, IRemoteServiceCallback callback)
					throws RemoteException {
				call(TRANSACTION_getA2, appid, callback);
			}

			@Override
			public void getMainQQAccount(int appid, IRemoteServiceCallback callback)
					throws RemoteException {
				call(TRANSACTION_getMainQQAccount, appid, callback);
			}

			@Override
			public void getTenpaySession(int appid, IRemoteServiceCallback callback)
					throws RemoteException {
				call(TRANSACTION_getTenpaySession, appid, callback);
			}

			@Override
			public void getMSFSession(int appid, IRemoteServiceCallback callback)
					throws RemoteException {
				call(TRANSACTION_getMSFSession, appid, callback);
			}

			@Override
			public void getA8(int appid, IRemoteServiceCallback callback)
					throws RemoteException {
				call(TRANSACTION_getA8, appid, callback);
			}
		}
	}
}

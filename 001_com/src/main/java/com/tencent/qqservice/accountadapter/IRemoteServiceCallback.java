/*
 * Defines the callback that a remote account service uses to return results, with the binder
 * plumbing written out by hand. Stub is the receiving side: a callback object extends it, and
 * onTransact unpacks each incoming parcel by transaction code and calls the matching on* method.
 * Proxy is the sending side that asInterface returns for a binder in another process. Each Proxy
 * method packs its arguments and sends one-way, so the sender never waits. Both sides must agree
 * on DESCRIPTOR, the transaction numbers, and the order in which fields are written and read.
 */
package com.tencent.qqservice.accountadapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {

	void onGetMainAccount(int resultCode, String uin) throws RemoteException;

	void onGetMainQQAccount(int resultCode, QQAccount account)
			throws RemoteException;

	void onGetOpenAuth(int resultCode, String openid, String openkey)
			throws RemoteException;

	void onGetA2(int resultCode, byte[] a2) throws RemoteException;

	void onGetA8(int resultCode, byte[] a8) throws RemoteException;

	void onGetTenpaySession(int resultCode, byte[] authSig)
			throws RemoteException;

	void onGetSID(int resultCode, String msfSession) throws RemoteException;

	public static abstract class Stub extends Binder implements
			IRemoteServiceCallback {
		/**
		 * Every Proxy call writes this as the interface token and onTransact checks it with
		 * enforceInterface, so both sides must use the same string.
		 */
		private static final String DESCRIPTOR = "com.tencent.qqservice.accountadapter.IRemoteServiceCallback";

		/**
		 * These codes select the method in onTransact; changing a code on only one side sends the
		 * call to the wrong method or to the default handling.
		 */
		static final int TRANSACTION_onGetMainAccount = 1;
		static final int TRANSACTION_onGetMainQQAccount = 2;
		static final int TRANSACTION_onGetOpenAuth = 3;
		static final int TRANSACTION_onGetA2 = 4;
		static final int TRANSACTION_onGetA8 = 5;
		static final int TRANSACTION_onGetTenpaySession = 6;
		static final int TRANSACTION_onGetSID = 7;

		public Stub() {
			// Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
			// returns it directly for callers in the same process.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteServiceCallback interface,
		 * generating a proxy if needed.
		 */
		public static IRemoteServiceCallback asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// Non-null only when obj is a local Stub, in which case calls skip parceling.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IRemoteServiceCallback))) {
				return ((IRemoteServiceCallback) iin);
			}
			// A binder from another process gets a Proxy that marshals each call.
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
			// Answers the binder framework's request for the interface name by returning
			// DESCRIPTOR.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_onGetOpenAuth:
				// Throws SecurityException if the token at the head of the parcel is not
				// DESCRIPTOR; the reads then follow the Proxy write order of int code, then
				// openid, then openkey.
				data.enforceInterface(DESCRIPTOR);
				// _result is declared in this case, but the switch body is one scope, so later
				// cases reuse it by assignment.
				int _result = data.readInt();
				String _arg1 = data.readString();
				String _arg2 = data.readString();
				this.onGetOpenAuth(_result, _arg1, _arg2);
				return true;

			case TRANSACTION_onGetA2:
				data.enforceInterface(DESCRIPTOR);
				_result = data.readInt();
				// createByteArray returns null when the sender wrote a null array, as the 1002
				// reports from the engines do.
				byte[] _a2 = data.createByteArray();
				this.onGetA2(_result, _a2);
				reply.writeByteArray(_a2);
				return true;
			case TRANSACTION_onGetA8:
				data.enforceInterface(DESCRIPTOR);
				_result = data.readInt();
				byte[] _a8 = data.createByteArray();
				this.onGetA8(_result, _a8);
				reply.writeByteArray(_a8);
				return true;
			case TRANSACTION_onGetTenpaySession:
				data.enforceInterface(DESCRIPTOR);
				_result = data.readInt();
				byte[] _array = data.createByteArray();
				this.onGetTenpaySession(_result, _array);
				reply.writeByteArray(_array);
				return true;
			case TRANSACTION_onGetMainAccount:
				data.enforceInterface(DESCRIPTOR);
				int _i_arg = data.readInt();
				String _s_arg = data.readString();
				this.onGetMainAccount(_i_arg, _s_arg);
				return true;
			case TRANSACTION_onGetMainQQAccount:
				data.enforceInterface(DESCRIPTOR);
				int _result1 = data.readInt();
				QQAccount _acc = null;
				// Presence flag written by Proxy: 0 means the account was null and no account
				// fields follow; any other value means QQAccount.CREATOR reads uin and pwd next.
				if (0 != data.readInt()) {
					_acc = QQAccount.CREATOR.createFromParcel(data);
				}
				this.onGetMainQQAccount(_result1, _acc);
				return true;
			case TRANSACTION_onGetSID:
				data.enforceInterface(DESCRIPTOR);
				int _result_sid = data.readInt();
				String _sid = data.readString();
				this.onGetSID(_result_sid, _sid);
				return true;
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteServiceCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onGetMainAccount(int resultCode, String arg1)
					throws RemoteException {
				// No reply parcel is obtained because the call is one-way; only _data needs
				// recycling, and finally does it even when transact throws.
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					_data.writeString(arg1);
					// FLAG_ONEWAY makes transact return without waiting for the receiver to run
					// the method.
					mRemote.transact(TRANSACTION_onGetMainAccount, _data, null,
							FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void onGetOpenAuth(int resultCode, String arg1, String arg2)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					_data.writeString(arg1);
					_data.writeString(arg2);
					mRemote.transact(TRANSACTION_onGetOpenAuth, _data, null,
							FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void onGetA2(int resultCode, byte[] arg1)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					// writeByteArray stores a length and the bytes, or a null marker, which
					// createByteArray on the receiving side turns back into an array or null.
					_data.writeByteArray(arg1);
					mRemote.transact(TRANSACTION_onGetA2, _data, null,
							FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void onGetA8(int resultCode, byte[] arg1)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					_data.writeByteArray(arg1);
					mRemote.transact(TRANSACTION_onGetA8, _data, null,
							FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void onGetTenpaySession(int resultCode, byte[] arg1)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					_data.writeByteArray(arg1);
					mRemote.transact(TRANSACTION_onGetTenpaySession, _data,
							null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void onGetMainQQAccount(int resultCode, QQAccount acc)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					// Writes the flag that onTransact checks before reading an account, so a null
					// account can still be sent.
					if (null != acc) {
						_data.writeInt(1);
						// The account writes uin and then pwd, the order readFromParcel expects.
						acc.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onGetMainQQAccount, _data,
							null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void onGetSID(int resultCode, String arg1)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					_data.writeString(arg1);
					mRemote.transact(TRANSACTION_onGetSID, _data, null,
							FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}
		}
	}
}

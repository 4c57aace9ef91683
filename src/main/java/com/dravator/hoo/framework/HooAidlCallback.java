/*
 * A Binder interface with a single call that passes one string, written in the usual AIDL shape.
 * Stub is the receiving side: a subclass implements callback, and onTransact decodes transaction 1
 * into that call. Proxy is the sending side: it writes the interface token and the string into a
 * Parcel and transacts synchronously. asInterface returns the local object when the binder lives
 * in this process and a Proxy otherwise. Default does nothing and has no binder.
 */
package com.dravator.hoo.framework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HooAidlCallback extends IInterface {
    /**
     * Default implementation for HooAidlCallback.
     */
    class Default implements HooAidlCallback {
        @Override
        public void callback(String result) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    void callback(String result) throws RemoteException;

    abstract class Stub extends Binder implements HooAidlCallback {
        /**
         * Both sides must use exactly this descriptor. Proxy writes it as the token, onTransact
         * enforces it, and asInterface uses it for the local lookup.
         */
        private static final String DESCRIPTOR = "com.dravator.hoo.framework.HooAidlCallback";

        public static class Proxy implements HooAidlCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void callback(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeString(result);
                    // Code 1 equals FIRST_CALL_TRANSACTION, so it falls inside the range where the
                    // stub checks the token. Flags 0 make the call synchronous, blocking until the
                    // remote onTransact returns.
                    remote.transact(1, data, reply, 0);
                    // This rethrows an exception the stub recorded in the reply. After
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws, so neither parcel may be touched afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in the same process
         * return it directly, with no proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives a null result rather than a Proxy around null.
         */
        public static HooAidlCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface queryInterface = iBinder.queryLocalInterface(DESCRIPTOR);

            if (queryInterface != null && queryInterface instanceof HooAidlCallback) {
                // Same process, return the local instance.
                return (HooAidlCallback) queryInterface;
            } else {
                // Different process, need to return a wrapper.
                return new Stub.Proxy(iBinder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every user call must carry this interface's token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // enforceInterface throws SecurityException when the caller's token differs from
                // DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // This answers a query for which interface the binder implements. The code lies
                // outside the user range, so no token is read.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    // The string is read in the same order Proxy wrote it, and writeNoException
                    // pairs with the caller's readException.
                    String result = data.readString();
                    callback(result);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not handled here go to Binder, which handles its own system codes and
                    // returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}

/*
 * A Binder interface with two calls, each carrying a method name, an argument string and a
 * HooAidlCallback that the receiver can invoke back. Proxy marshals the three values in that order
 * and sends transaction 1 for callFlutter or 2 for callHooExpandMethod. Stub.onTransact reads them
 * back in the same order and turns the callback binder into a HooAidlCallback with its
 * asInterface. asInterface chooses between the local object and a Proxy, and Default ignores both
 * calls.
 */
package com.dravator.hoo.framework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HooAidlInterface extends IInterface {
    /**
     * Default implementation for HooAidlInterface.
     */
    class Default implements HooAidlInterface {
        @Override
        public void callFlutter(String method, String arguments, HooAidlCallback callback) throws RemoteException {
        }

        @Override
        public void callHooExpandMethod(String method, String arguments, HooAidlCallback callback) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * This call is sent as transaction 1. Its callback crosses as a binder, so the receiver gets
     * an object it can call across processes.
     */
    void callFlutter(String method, String arguments, HooAidlCallback callback) throws RemoteException;

    /**
     * This call is sent as transaction 2 with the same three-value layout as callFlutter; only the
     * code tells them apart.
     */
    void callHooExpandMethod(String method, String arguments, HooAidlCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements HooAidlInterface {
        /**
         * The descriptor must match on both ends. It is the token Proxy writes, the value
         * onTransact enforces and the key for the in-process lookup in asInterface.
         */
        private static final String DESCRIPTOR = "com.dravator.hoo.framework.HooAidlInterface";

        public static class Proxy implements HooAidlInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void callFlutter(String method, String arguments, HooAidlCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeString(method);
                    data.writeString(arguments);
                    // writeStrongInterface writes callback.asBinder(), or a null binder when
                    // callback is null. On the other side asInterface then returns null, so the
                    // receiver may get a null callback.
                    data.writeStrongInterface(callback);
                    // The code must match case 1 in onTransact. Swapping the codes would route
                    // each call to the other method with no error.
                    remote.transact(1, data, reply, 0);
                    // An exception the stub wrote into the reply is rethrown here. A normal reply
                    // returns silently.
                    reply.readException();
                } finally {
                    // The finally block recycles both parcels whether or not the transaction
                    // succeeded.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void callHooExpandMethod(String method, String arguments, HooAidlCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeString(method);
                    data.writeString(arguments);
                    data.writeStrongInterface(callback);
                    // Code 2 selects case 2 in onTransact; the argument order matches the reads
                    // there.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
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
         * Attaching under DESCRIPTOR lets asInterface in this process find this object and skip
         * the proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder whose local interface is not a HooAidlInterface is
         * wrapped in a Proxy.
         */
        public static HooAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface queryInterface = iBinder.queryLocalInterface(DESCRIPTOR);

            if (queryInterface != null && queryInterface instanceof HooAidlInterface) {
                // Same process, return the local instance.
                return (HooAidlInterface) queryInterface;
            } else {
                // Different process, need to return a wrapper.
                return new Proxy(iBinder);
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
                // A caller that wrote a different token makes enforceInterface throw
                // SecurityException before any argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    String method = data.readString();
                    String arguments = data.readString();
                    // If the callback's Stub lives in this process, asInterface returns that same
                    // object; otherwise it returns a HooAidlCallback.Stub.Proxy. A null binder
                    // gives a null callback.
                    HooAidlCallback callback = HooAidlCallback.Stub.asInterface(data.readStrongBinder());
                    callFlutter(method, arguments, callback);
                    reply.writeNoException();
                    return true;
                // These reads mirror case 1 because Proxy writes both calls in the same layout.
                case 2:
                    String method2 = data.readString();
                    String arguments2 = data.readString();
                    HooAidlCallback callback2 = HooAidlCallback.Stub.asInterface(data.readStrongBinder());
                    callHooExpandMethod(method2, arguments2, callback2);
                    reply.writeNoException();
                    return true;
                default:
                    // Binder handles its own system codes and returns false for codes it does not
                    // recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }
}

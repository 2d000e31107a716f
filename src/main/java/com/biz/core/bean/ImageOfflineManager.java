/*
 * Defines a two-call Binder interface for reading the queue of image entries and adding one to it,
 * usable within or across processes. Stub is the receiving side: a concrete subclass supplies
 * getQueues and addQueue, and onTransact unpacks each incoming call and writes its reply. Proxy is
 * the calling side, packing arguments into a Parcel and sending them through the remote IBinder.
 * Both sides must agree on the descriptor string and the transaction codes.
 */
package com.biz.core.bean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ImageOfflineManager extends IInterface {

    abstract class Stub extends Binder implements ImageOfflineManager {
        private static final String DESCRIPTOR = "com.biz.core.bean.ImageOfflineManager";
        /**
         * Call codes start at FIRST_CALL_TRANSACTION; Proxy sends and onTransact switches on these
         * same values.
         */
        static final int TRANSACTION_getQueues = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_addQueue = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements the interface, and otherwise a Proxy that marshals every call.
         */
        public static ImageOfflineManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ImageOfflineManager))) {
                return ((ImageOfflineManager) iin);
            }
            return new ImageOfflineManager.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getQueues: {
                    // enforceInterface checks the token Proxy wrote first and throws if it names
                    // another interface.
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<ImagesEntity> _result = this.getQueues();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_addQueue: {
                    data.enforceInterface(DESCRIPTOR);
                    ImagesEntity _arg0;
                    // A leading int of 0 marks a null entity; any other value is followed by the
                    // entity's fields.
                    if ((0 != data.readInt())) {
                        _arg0 = ImagesEntity.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.addQueue(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ImageOfflineManager {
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
            public List<ImagesEntity> getQueues() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<ImagesEntity> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getQueues, _data, _reply, 0);
                    // readException rethrows any exception the other side reported before the
                    // result is read.
                    _reply.readException();
                    _result = _reply.createTypedArrayList(ImagesEntity.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void addQueue(ImagesEntity entity) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1/0 presence flag that onTransact reads before rebuilding the
                    // entity.
                    if ((null != entity)) {
                        _data.writeInt(1);
                        entity.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_addQueue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    List<ImagesEntity> getQueues() throws RemoteException;

    void addQueue(ImagesEntity entity) throws RemoteException;
}

/*
 * Calls a remote service over a Binder by hand: each method writes the interface token, sends a
 * transaction with its own code, then reads the reply.
 */
package com.yandex.metrica.identifiers.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AdvIdServiceProxy implements AdvIdInterface {

    private IBinder binder;

    public AdvIdServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public String getAdvId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel replay = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!binder.transact(1, data, replay, 0)) {
                int ignored = TransactFailure.code;
            }
            // Rethrows any exception the remote side wrote into the reply, before the result is
            // read.
            replay.readException();
            return replay.readString();
        } finally {
            // Runs even when reading throws, so both obtained parcels are always recycled.
            replay.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel replay = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!binder.transact(2, data, replay, 0)) {
                int ignored = TransactFailure.code;
            }
            replay.readException();
            // The reply carries the flag as an int; any non-zero value means true.
            return replay.readInt()!=0;
        } finally {
            replay.recycle();
            data.recycle();
        }
    }
}

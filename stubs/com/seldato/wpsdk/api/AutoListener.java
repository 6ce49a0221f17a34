// Stand-in for the work-phone service's (com.seldato.wpsdk) AIDL listener interface: the service
// reports device and automation events through it.
package com.seldato.wpsdk.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AutoListener extends IInterface {

    void onDeviceLock() throws RemoteException;

    void onDeviceAssign() throws RemoteException;

    void onDeviceActivate() throws RemoteException;

    void onAutoFinish(int seq) throws RemoteException;

    void onAutoTimeOut(int seq) throws RemoteException;

    abstract class Stub extends Binder implements AutoListener {
        private static final String DESCRIPTOR = "com.seldato.wpsdk.api.AutoListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

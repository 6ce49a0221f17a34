// Stand-in for the work-phone service's (com.seldato.wpsdk) AIDL interface. No work-phone service
// runs here: asInterface gives the service only when it lives in this process (a Stub bound by the
// host), and null for any other binder, which the SDK treats as not connected.
package com.seldato.wpsdk.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AutoManager extends IInterface {

    void registerListener(AutoListener listener) throws RemoteException;

    void unregisterListener(AutoListener listener) throws RemoteException;

    String getInfo() throws RemoteException;

    void setParam(String name, long lic) throws RemoteException;

    void reset() throws RemoteException;

    int getState() throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void sendMessage(AutoMessage message) throws RemoteException;

    void setConfig(String key, int value) throws RemoteException;

    abstract class Stub extends Binder implements AutoManager {
        private static final String DESCRIPTOR = "com.seldato.wpsdk.api.AutoManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AutoManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AutoManager ? (AutoManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/* Stand-in for the install-referrer library's internal aidl BaseProxy: a client proxy over a remote IBinder. */
package aidl;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    public final IBinder remote;

    public BaseProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

/* Stand-in for the install-referrer library's internal aidl BaseStub: the service side Binder. */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

/*
 * Binder client interface for a remote install-referrer service: getInstallReferrer sends a
 * request Bundle and returns the reply Bundle. Proxy2 makes the call over an IBinder, writing the
 * interface token and the bundle, sending transaction code 1, then reading the reply.
 */
package app.referrer;

import aidl.BaseProxy;
import aidl.BaseStub;
import aidl.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

  Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

  abstract class Stub extends BaseStub implements InstallReferrerService {
    public static final int DEFAULT_VALUE;

    static {
      DEFAULT_VALUE = 0;
    }

    public static final class Proxy2 extends BaseProxy implements InstallReferrerService {

      public Proxy2(IBinder iBinder) {
        super(iBinder);
      }

      @Override
      public final Bundle getInstallReferrer(Bundle bundle)
        throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

        int marker = ParcelUtils.initMarker;
        // The 1 flags a non-null bundle ahead of its contents, matching the reply read below,
        // where 0 means null.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        Parcel parcel2 = Parcel.obtain();
        try {
          this.remote.transact(1, parcel, parcel2, 0);
          // Rethrows any exception the remote side wrote into the reply before the result is read.
          parcel2.readException();
        } catch (RuntimeException e10) {
          parcel2.recycle();
          throw e10;
        } finally {
          // The request parcel is recycled on every exit; the reply is recycled here only on
          // RuntimeException, because the success path still reads from it.
          parcel.recycle();
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = parcel2.readInt() == 0 ? null : creator.createFromParcel(parcel2);
        parcel2.recycle();

        return bundle2;
      }
    }
  }
}

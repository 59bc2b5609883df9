/*
 * Wraps a remote IBinder together with its interface descriptor. createRequestParcel gives a
 * parcel already stamped with that descriptor, and the caller writes its arguments into it. The
 * caller then passes it to transactForResult or transactOneWay, and both of these recycle the
 * request parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel createRequestParcel() {
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken(this.descriptor);
        return requestParcel;
    }

    /**
     * The returned reply belongs to the caller, who must recycle it. If a RuntimeException is
     * raised, including one rethrown by readException for a remote failure, the reply is recycled
     * here before the exception is rethrown.
     */
    public final Parcel transactForResult(int code, Parcel requestParcel) throws RemoteException {
        Parcel replyParcel = Parcel.obtain();
        try {
            this.remote.transact(code, requestParcel, replyParcel, 0);
            replyParcel.readException();
            return replyParcel;
        } catch (RuntimeException e) {
            replyParcel.recycle();
            throw e;
        } finally {
            requestParcel.recycle();
        }
    }

    /**
     * Flag 0 means the call still waits for a reply. The reply is read only to surface a remote
     * exception and is then recycled.
     */
    public final void transactOneWay(int code, Parcel requestParcel) throws RemoteException {
        Parcel replyParcel = Parcel.obtain();
        try {
            this.remote.transact(code, requestParcel, replyParcel, 0);
            replyParcel.readException();
        } finally {
            requestParcel.recycle();
            replyParcel.recycle();
        }
    }
}

/*
 * Parcelable carrier for a result callback that can cross processes. Writing it to a parcel sends
 * the binder of the held receiver, first creating a local receiver if none is held; that local
 * receiver forwards each send to onReceiveResult. Reading it back wraps the binder, using the
 * object directly when it lives in this process and a proxy otherwise. Subclasses override
 * onReceiveResult on the side that wrote the parcel, and call send on the side that read it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverParcelable implements Parcelable {

    public static final Creator<ResultReceiverParcelable> CREATOR = new Creator<ResultReceiverParcelable>() {
        @Override
        public ResultReceiverParcelable createFromParcel(Parcel in) {
            return new ResultReceiverParcelable(in);
        }

        @Override
        public ResultReceiverParcelable[] newArray(int size) {
            return new ResultReceiverParcelable[size];
        }
    };
    public IResultReceiver resultReceiver;

    @Override
    public int describeContents() {
        return 0;
    }

    public class LocalResultReceiver extends IResultReceiver.Stub {

        @Override
        public void send(int resultCode, Bundle resultData) {
            ResultReceiverParcelable.this.onReceiveResult(resultCode, resultData);
        }
    }

    public ResultReceiverParcelable(Parcel in) {
        IBinder binder = in.readStrongBinder();
        int stubConstant = IResultReceiver.Stub.a_4;
        IResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // queryLocalInterface yields the object itself only when the binder was created in
            // this process, and then calls skip the proxy.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = localInterface != null && localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        this.resultReceiver = receiver;
    }

    public void send(int resultCode, Bundle resultData) {
        // With no receiver, send does nothing. A RemoteException, as when the other process has
        // died, is dropped, and the caller is not told.
        if (this.resultReceiver != null) {
            try {
                this.resultReceiver.send(resultCode, resultData);
                return;
            } catch (RemoteException e) {
                return;
            }
        }
    }

    // Empty by default; only results arriving through a locally created receiver reach this
    // method.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronized so that concurrent writes create at most one local receiver and all of them
        // write the same binder.
        synchronized (this) {
            if (this.resultReceiver == null) {
                this.resultReceiver = new LocalResultReceiver();
            }
            out.writeStrongBinder(this.resultReceiver.asBinder());
        }
    }
}

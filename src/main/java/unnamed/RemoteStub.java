/*
 * A Binder that is its own IInterface: it registers itself under a descriptor and routes incoming
 * transactions to dispatchTransaction after the interface check.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    /**
     * Construct the stub at attach it to the interface.
     */
    public RemoteStub(String descriptor)
    {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        // Codes above the call range go to Binder's default handling and reach dispatchTransaction
        // only if that returns false. Codes in range must carry this stub's interface token, which
        // enforceInterface checks before dispatch.
        if (code > 0x00FFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }


        // Only code and data are passed on; reply and flags are not, and the boolean result
        // becomes onTransact's result.
        return this.dispatchTransaction(code, data);
    }

    public boolean dispatchTransaction(int code, Parcel data)
    {
        throw null;
    }


}

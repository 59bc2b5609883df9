package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The root check that com.norlara.security.magisk.IsolatedService answers from its isolated
 * process: whether its own mount table shows any suspicious path.
 */
public interface IIsolatedService extends IInterface {
    String DESCRIPTOR = "com.norlara.security.magisk.IIsolatedService";

    boolean hasSuspiciousMounts() throws RemoteException;

    abstract class Stub extends Binder implements IIsolatedService {
        static final int TRANSACTION_hasSuspiciousMounts = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this process is used directly; one from another process gets a proxy.
         */
        public static IIsolatedService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IIsolatedService) {
                return (IIsolatedService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_hasSuspiciousMounts) {
                data.enforceInterface(DESCRIPTOR);
                boolean result = hasSuspiciousMounts();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final class Proxy implements IIsolatedService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean hasSuspiciousMounts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_hasSuspiciousMounts, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

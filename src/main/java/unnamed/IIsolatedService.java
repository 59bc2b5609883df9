/*
 * Defines one cross-process call, hasSuspiciousMounts, over Android binder. The service extends
 * Stub, and onTransact unpacks each call and writes the boolean back. Clients pass their binder to
 * Stub.asInterface, which gives either the local object or a Proxy that marshals the call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The isolated root-check service's binder interface, in the form the AIDL tool gives it: a Stub
 * that the service implements and a Proxy that the app uses across the process boundary.
 */
public interface IIsolatedService extends IInterface {

    boolean hasSuspiciousMounts() throws RemoteException;

    abstract class Stub extends Binder implements IIsolatedService {
        private static final String DESCRIPTOR = "unnamed.IIsolatedService";
        /**
         * Stub and Proxy both use this code, so they must agree; FIRST_CALL_TRANSACTION is the
         * lowest code open to user calls.
         */
        static final int TRANSACTION_hasSuspiciousMounts = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIsolatedService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from the same process yields the Stub that its constructor registered with
            // attachInterface, so calls skip parceling.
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
                // Rejects a parcel whose interface token differs from DESCRIPTOR, the token that
                // Proxy writes with writeInterfaceToken.
                data.enforceInterface(DESCRIPTOR);
                boolean result = hasSuspiciousMounts();
                reply.writeNoException();
                // The boolean travels as an int, 1 or 0, and Proxy reads any nonzero value as
                // true.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IIsolatedService {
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
                    // Rethrows an exception that the remote side wrote in place of a result,
                    // before the int is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels came from obtain and go back here even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

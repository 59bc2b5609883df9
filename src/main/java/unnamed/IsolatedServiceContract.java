package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * IIsolatedService as IsolatedServiceBinder reads it: isReady is the root check's answer.
 */
public interface IsolatedServiceContract {

    boolean isReady() throws RemoteException;

    final class Stub {
        private Stub() {
        }

        public static IsolatedServiceContract asInterface(IBinder binder) {
            IIsolatedService service = IIsolatedService.Stub.asInterface(binder);
            return service::hasSuspiciousMounts;
        }
    }
}

/*
 * Binder interface whose one call takes a wrapped object and returns a TextRecognizerProxy,
 * possibly failing with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteTaskService extends IInterface {
    TextRecognizerProxy startTask(RemoteObjectWrapper wrapped) throws RemoteException;
}

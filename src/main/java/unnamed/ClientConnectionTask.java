/*
 * Runnable that registers a media browser client with the service. It stores a new
 * ConnectionRecord under the client's callback binder, replacing any earlier record for that
 * binder, and watches the binder for death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class ClientConnectionTask implements Runnable {
    public final MediaBrowserServiceCompat.ServiceBinderImpl service;
    public final MediaBrowserServiceCompat.ServiceCallbacks connection;
    public final String parentId;
    public final int clientPid;
    public final int clientUid;
    public final Bundle rootHints;

    public ClientConnectionTask(MediaBrowserServiceCompat.ServiceBinderImpl serviceImpl, MediaBrowserServiceCompat.ServiceCallbacks connectionImpl, String parentId, int clientPid, int clientUid, Bundle rootHints) {
        this.service = serviceImpl;
        this.connection = connectionImpl;
        this.parentId = parentId;
        this.clientPid = clientPid;
        this.clientUid = clientUid;
        this.rootHints = rootHints;
    }

    @Override
    public void run() {
        IBinder b = ((MediaBrowserServiceCompat.ServiceCallbacksCompat) this.connection).asBinder();
        // Dropping any existing entry for this binder first means a reconnecting client ends up
        // with only the fresh record under the same key.
        this.service.this$0.mConnections.remove(b);
        MediaBrowserServiceCompat.ConnectionRecord connection = this.service.this$0.new ConnectionRecord(this.parentId, this.clientPid, this.clientUid, this.rootHints, this.connection);
        this.service.this$0.mConnections.put(b, connection);
        try {
            // The record is registered as the death recipient so the service is told when the
            // client process dies. If the binder is already dead, only a warning is logged and the
            // record stays in the map.
            b.linkToDeath(connection, 0);
        } catch (RemoteException ex) {
            Log.w("MBServiceCompat", "IBinder is already dead.");
        }
    }
}

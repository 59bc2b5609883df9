/*
 * Runs under the connection's monitor: clears its connecting flag and, if the client is not yet
 * connected, logs, attaches the service, notifies the client and flushes its queue.
 */
package unnamed;

import java.util.Objects;

final public class ServiceConnectionTask implements Runnable {

    final public RemoteServiceConnection owner;
    final public RemoteService service;

    @Override
    public final void run() {
        synchronized (owner) {
            owner.connecting = false;
            // A client already connected is left as is, so a repeated result never replaces its
            // service.
            if (!owner.client.isConnected()) {
                owner.client.runtime.logger().verbose.log("Connected to remote service");
                ServiceClient client = owner.client;
                RemoteService service = this.service;
                // The thread check runs before any client field changes.
                client.checkThread();
                Objects.requireNonNull(service, "null reference");
                client.service = service;
                client.onServiceAttached();
                // Queued work goes out only after the service is attached.
                client.flushQueue();
            }
        }
    }

    public ServiceConnectionTask(RemoteServiceConnection connection, RemoteService remoteService) {
        owner = connection;
        service = remoteService;
    }
}

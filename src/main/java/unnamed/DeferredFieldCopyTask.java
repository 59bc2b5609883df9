/*
 * When run, copies the client's pendingState into state, reading it at run time, not construction.
 */
package unnamed;

final public class DeferredFieldCopyTask implements Runnable {

    final public ServiceClient target;

    @Override
    public final void run() {
        ServiceClient client = target;
        client.state = client.pendingState;
    }

    public DeferredFieldCopyTask(ServiceClient client) {
        target = client;
    }
}

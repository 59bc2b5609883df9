/*
 * Sends one event to the measurement service for a named bundle. The outcome, possibly null, is
 * always handed to the callback.
 */
package unnamed;

import android.os.RemoteException;

public final class SendEventTask implements Runnable {
    public final MeasurementServiceClient serviceHelper;
    public final String bundleName;
    public final EventPayload eventData;
    public final BundleCallback callback;

    public SendEventTask(MeasurementServiceClient client, EventPayload event, String str, BundleCallback resultCallback) {
        this.serviceHelper = client;
        this.eventData = event;
        this.bundleName = str;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        byte[] bundle = null;
        try {
            MeasurementService service = this.serviceHelper.service;
            // With no bound service the event is logged and dropped. The finally block still runs,
            // so the callback receives null.
            if (service == null) {
                this.serviceHelper.runtime.logger().error.log("Discarding data. Failed to send event to service to bundle");
                return;
            }
            bundle = service.sendEventForBundle(this.eventData, this.bundleName);
            // Reached only after sendEventForBundle returns without throwing.
            this.serviceHelper.onServiceUsed();
        } catch (RemoteException e) {
            this.serviceHelper.runtime.logger().error.log("Failed to send event to the service to bundle", e);
        } finally {
            // Runs on every path, including the early return and a RemoteException, delivering
            // whatever bundle was obtained.
            this.serviceHelper.runtime.utils().returnBytes(this.callback, bundle);
        }
    }
}

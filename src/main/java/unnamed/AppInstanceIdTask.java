/*
 * Fetches the app instance id from a remote client when analytics storage consent allows it, and
 * keeps the id in both the runtime's instance state and its persisted config. When consent is
 * denied, both copies are cleared instead. The finally block hands the callback whatever id was
 * obtained, so a missing client, a RemoteException and a consent denial all end with null being
 * delivered.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class AppInstanceIdTask implements Runnable
{
    public final MeasurementService service;
    public final AppInfo appInfo;
    public final ResultCallback callback;
    
    public AppInstanceIdTask(final MeasurementService service, final AppInfo appInfo, final ResultCallback callback) {
        this.service = service;
        this.appInfo = appInfo;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        String appIdOrNull = null;
        try {
            try {
                // Consent is checked before the client is touched, so a denial never makes a
                // remote call.
                if (this.service.runtime.persistedConfig().consentSettings().isAnalyticsStorageAllowed()) {
                    final RemoteClient client = this.service.client;
                    if (client == null) {
                        this.service.runtime.logger().error.log("Failed to get app instance id");
                        // Returning here still runs the finally block, so the callback receives
                        // null.
                        return;
                    }
                    Objects.requireNonNull(this.appInfo, "null reference");
                    appIdOrNull = client.getAppInstanceId(this.appInfo);
                    // A null id leaves the cached and stored values as they were, but
                    // recordActivity below still runs.
                    if (appIdOrNull != null) {
                        this.service.runtime.instanceState().cachedAppInstanceId.set(appIdOrNull);
                        this.service.runtime.persistedConfig().appInstanceId.store(appIdOrNull);
                    }
                    this.service.recordActivity();
                }
                else {
                    this.service.runtime.logger().info.log("Analytics storage consent denied; will not get app instance id");
                    // Both the in-memory and persisted copies are cleared, so neither keeps an id
                    // obtained before consent was withdrawn.
                    this.service.runtime.instanceState().cachedAppInstanceId.set(null);
                    this.service.runtime.persistedConfig().appInstanceId.store(null);
                }
            }
            catch (RemoteException ex) {
                this.service.runtime.logger().error.logWithValue("Failed to get app instance id", ex);
            }
        }
        finally {
            // The callback always receives a result, null on failure.
            this.service.runtime.utils().deliverResult(this.callback, appIdOrNull);
        }
    }
}

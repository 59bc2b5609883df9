/*
 * Fetches an app instance id into a shared AtomicReference and wakes a thread waiting on that
 * reference. Without storage consent it clears the stored id in both the prefs and the consent
 * manager, then publishes null. Otherwise it asks the analytics helper's instanceIdClient, saves a
 * non-null result to both stores and calls resetAppInstanceId. The caller must wait on the same
 * AtomicReference monitor to receive the notification.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher
        implements Runnable {
    public final AtomicReference resultRef;
    public final EventParameters eventParams;
    public final AnalyticsHelper analytics;

    public AppInstanceIdFetcher(AnalyticsHelper analyticsHelper, AtomicReference atomicReference, EventParameters eventParams) {
        this.analytics = analyticsHelper;
        this.resultRef = atomicReference;
        this.eventParams = eventParams;
    }

    @Override
    public final void run() {
        // Holding the reference's monitor is required for the notify below, which throws
        // IllegalMonitorStateException without it.
        synchronized (this.resultRef) {
            try {
                try {
                    if (!this.analytics.appComponent.getConsentManager().getPrefs().isConsentGranted()) {
                        this.analytics.appComponent.getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                        this.analytics.appComponent.getPrefs().appInstanceId.set(null);
                        this.analytics.appComponent.getConsentManager().appInstanceIdStorage.store(null);

                        this.resultRef.set(null);
                        return;
                    }
                    AnalyticsHelper appMeasurementDynamiteService = this.analytics;
                    AppInstanceIdProvider appInstanceIdProvider = appMeasurementDynamiteService.instanceIdClient;
                    // With no client the reference keeps its previous value, though the finally
                    // block still notifies.
                    if (appInstanceIdProvider == null) {
                        appMeasurementDynamiteService.appComponent.getLogger().error.log("Failed to get app instance id");
                        return;
                    }
                    // A null eventParams throws NullPointerException with the message "null
                    // reference". It is not caught here, but notify still runs.
                    Objects.requireNonNull(this.eventParams, "null reference");
                    this.resultRef.set(appInstanceIdProvider.fetchInstanceId(this.eventParams));
                    String appInstanceId = (String) this.resultRef.get();
                    if (appInstanceId != null) {
                        this.analytics.appComponent.getPrefs().appInstanceId.set(appInstanceId);
                        this.analytics.appComponent.getConsentManager().appInstanceIdStorage.store(appInstanceId);
                    }
                    this.analytics.resetAppInstanceId();
                } finally {
                    // Runs on every exit, including the early returns and exceptions, so every
                    // path wakes one waiter.
                    this.resultRef.notify();
                }
            } catch (RemoteException e) {
                // A RemoteException from fetchInstanceId is caught after notify has run. It skips
                // storing the id and the reset.
                this.analytics.appComponent.getLogger().error.log("Failed to get app instance id", e);
            }
        }
    }
}

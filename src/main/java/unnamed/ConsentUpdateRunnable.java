/*
 * Applies the consent string in an AppMetadata to its package through the owning service's
 * manager, after checking initialization, the worker thread, readiness and a non-empty package
 * name.
 */
package unnamed;

public final class ConsentUpdateRunnable implements Runnable {
    public final MeasurementService owner;
    public final AppMetadata request;

    public ConsentUpdateRunnable(MeasurementService owner, AppMetadata request) {
        this.owner = owner;
        this.request = request;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        this.owner.manager.checkInitialized();
        MeasurementManager manager = this.owner.manager;
        manager.getScheduler().checkOnWorkerThread();
        manager.verifyReady();
        ViewExtensions.checkNotEmpty(this.request.packageName);
        ConsentSettings consent = ConsentSettings.fromString(this.request.consentString);
        // Read before setConsent overwrites it, so supersedes compares the new settings with the
        // previous ones, and applyConsent runs only when they win.
        ConsentSettings storedConsent = manager.getConsent(this.request.packageName);
        manager.getLogger().verbose.log("Setting consent, package, consent", this.request.packageName, consent);
        manager.setConsent(this.request.packageName, consent);
        if (consent.supersedes(storedConsent)) {
            manager.applyConsent(this.request);
        }
    }
}

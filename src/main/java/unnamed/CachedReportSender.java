/*
 * Sends cached reports once app settings arrive. handleSettings receives the settings result as a
 * continuation. When settings are present, it prepares the parent's controller, sends its reports
 * on the supplied executor and completes its view, then returns an already-finished task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class CachedReportSender implements ResultContinuation {
    public final PendingReportHandler parent;
    public final Executor executor;

    public CachedReportSender(final PendingReportHandler parent, final Executor executor) {
        this.parent = parent;
        this.executor = executor;
    }

    @Override
    public Task handleSettings(Object settings) {
        Task task;
        AppSettings appSettings = (AppSettings) settings;
        // Null settings skip sending. The returned task still completes with null, so anything
        // chained after it carries on.
        if (appSettings == null) {
            CrashlyticsLogger.instance.log("Received null app settings at app startup. Cannot send cached reports");
            task = ViewExtensions.completedTask(null);
        } else {
            // Preparation runs before sendReports so the reports are ready when sending starts.
            CrashReportController.prepareForSending(this.parent.disposables.outer);
            this.parent.disposables.outer.reportSender.sendReports(executor);
            this.parent.disposables.outer.view.complete(null);
            task = ViewExtensions.completedTask(null);
        }
        return task;
    }
}

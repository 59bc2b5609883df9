/*
 * Handles the completion of a task that enqueues a crash report. On success it logs the report's
 * session id, deletes that session's files from the regular, priority and native report
 * directories, and returns true. On failure it logs a warning with the task's exception and
 * returns false.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ReportEnqueueHandler implements OnCompleteListener2 {
    public final CrashReportSender reportStore;

    public final Object handleReport(Task task) {
        CrashReportSender reportStore = this.reportStore;
        // Fails with NullPointerException before the task is read when no sender was supplied.
        Objects.requireNonNull(reportStore);
        boolean success = false;
        if (task.isSuccessful()) {
            ScanItem scanItem = (ScanItem) task.getResult();
            CrashlyticsLogger.logger.log(StringUtils.newStringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(scanItem.getText()).toString());
            ReportFileStore reportFiles = reportStore.reportFiles;
            String sessionId = scanItem.getText();
            // The result's text serves as the session id that picks which files are removed.
            SessionFileFilter filter = new SessionFileFilter(sessionId);
            // Delete the files belonging to the enqueued report
            for (File file : (ArrayList<File>) (ArrayList) ReportFileStore.combine(ReportFileStore.listFiles(reportFiles.reportsDir, filter), ReportFileStore.listFiles(reportFiles.priorityReportsDir, filter), ReportFileStore.listFiles(reportFiles.nativeReportsDir, filter))) {
                // Deletion is attempted for each matching file; the result of delete is not
                // checked.
                file.delete();
            }
            success = true;
        } else {
            CrashlyticsLogger logger = CrashlyticsLogger.logger;
            Exception exception = task.getException();
            // Level 5 equals android.util.Log.WARN, so the warning is written only when warnings
            // are enabled.
            if (logger.isLoggable(5)) {
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception);
            }
        }
        return success;
    }

    public ReportEnqueueHandler(CrashReportSender reportStore) {
        this.reportStore = reportStore;
    }
}

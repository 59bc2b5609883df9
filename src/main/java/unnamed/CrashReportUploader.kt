/*
 * Uploads locally stored error reports once a feature check completes as enabled. It collects
 * report files, keeps those with both a message and a timestamp, sorts them, and sends at most
 * 1000 in one batch named error_reports.
 */
package unnamed

import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONArray

object CrashReportUploader : FeatureManager.Callback {

    override fun onCompleted(enabled: Boolean) {
        if (!enabled) {
            return
        }
        sendCrashReports()
    }

    private fun sendCrashReports() {
        val loggingBehaviors: HashSet<LoggingBehavior> = SdkSettings.loggingBehaviors
        if (!ConfigManager.isEnabled() || SdkUtility.isDataRestricted()) {
            return
        }
        val reportDir = EventLogger.getReportDir()
        // A missing report directory gives an empty array, so an empty batch is still sent.
        val jsonToUpload: Array<File> = if (reportDir != null) reportDir.listFiles(ErrorReportFileFilter) else arrayOf()
        val validReports = ArrayList<ResponseItem>()

        for (file in jsonToUpload) {
            val report = ResponseItem(file)
            if (report.message != null && report.timestamp != null) {
                validReports.add(report)
            }
        }

        validReports.sortWith(ErrorReportComparator)

        val reportsArray = JSONArray()
        for (i in validReports.indices) {
            // Caps the batch at indices 0 to 999, while the full validReports list still goes to
            // the response handler.
            if (i >= 1000) {
                break
            }
            reportsArray.put(validReports[i])
        }

        EventLogger.sendReports("error_reports", reportsArray, SuccessResponseHandler(validReports))
    }
}

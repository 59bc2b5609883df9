/*
 * Looks for a not-responding process of this app among the ActivityManager's processes in an error
 * state and reports the main thread's current stack, flattened to a JSON array string, through
 * InstrumentData. The last reported stack is kept, so an identical trace is not sent twice in a
 * row. AnrCheckTask is the Runnable that runs this check.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import java.util.concurrent.Executors

/** This class is to detect ANRs (Android Not Responding) of the Main(UI) Thread.  */
object AnrDetector {

    /**
     * Only error entries whose uid equals this process's uid are reported, so ANRs of other apps
     * are skipped.
     */
    private val processUid: Int = Process.myUid()

    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * Holds the most recently reported trace; a new trace equal to it is not reported again.
     */
    private var lastStackTrace = ""

    val anrCheckTask: Runnable = AnrCheckTask()

    @JvmStatic
    fun reportMainThreadAnr(mgr: ActivityManager) {
        if (w32.b(AnrDetector::class.java)) {
            return
        }
        try {
            // A null list, which the platform returns when no process is in an error state, ends
            // the check at once.
            val processes = mgr.processesInErrorState
                    ?: return
            for (process in processes) {
                // Check the error condition and if it is in the non recoverable ANR
                // condition then report.
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || process.uid != processUid) {
                    continue
                }
                val mainThread = Looper.getMainLooper().thread
                val stackTraceArray = JSONArray()
                for (element in mainThread.stackTrace) {
                    stackTraceArray.put(element.toString())
                }
                val stackTrace = stackTraceArray.toString()
                // Reporting also needs s32.c to return true for the main thread; only then is the
                // trace remembered and sent.
                if (stackTrace != lastStackTrace && s32.c(
                                mainThread)) {
                    lastStackTrace = stackTrace
                    InstrumentData(process.shortMsg, stackTrace, null).c()
                }
            }
        } catch (throwable: Throwable) {
            w32.a(throwable, AnrDetector::class.java)
        }
    }
}

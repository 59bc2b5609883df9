/*
 * Counts bytes as they pass through to the wrapped stream and turns the counts into progress
 * callbacks. Each write forwards to out first, then addProgress advances the notifier chosen by
 * onResult and a running total. The total goes to every ProgressCallback in requests once it grows
 * by reportInterval or reaches totalSize, posted through requests.handler when one exists. close
 * flushes every notifier and makes a final report.
 */
package unnamed

import java.io.FilterOutputStream
import java.io.OutputStream

internal class ProgressOutputStream(
    out: OutputStream,
    private val requests: RequestList,
    private val progressMap: Map<ByteCountKey, ProgressNotifier>,
    private val totalSize: Long
) : FilterOutputStream(out), ResultListener {

    private var currentProgress: ProgressNotifier? = null
    private var bytesWritten: Long = 0
    private var lastReportedBytes: Long = 0
    private val reportInterval: Long

    override fun close() {
        super.close()

        // super.close has already flushed and closed out, so these notifications describe bytes
        // that were fully written.
        val iterator: Iterator<ProgressNotifier> = progressMap.values.iterator()
        while (iterator.hasNext()) {
            val notifier: ProgressNotifier = iterator.next()
            notifier.notifyProgressIfNeeded()
        }

        reportProgress()
    }

    override fun onResult(key: ByteCountKey?) {
        currentProgress = if (key != null) progressMap[key] else null
    }

    fun addProgress(count: Long) {
        currentProgress?.let {
            it.lastProgress += count
            // Example: with lastNotified 100 and requestId 50, the notifier fires once
            // lastProgress reaches 150, or earlier if it reaches threshold.
            if (it.lastProgress >= it.lastNotified + it.requestId || it.lastProgress >= it.threshold) {
                it.notifyProgressIfNeeded()
            }
        }

        bytesWritten += count
        // Example: with reportInterval 8192, two 4096-byte writes trigger a report on the second;
        // a write bringing the total to totalSize reports regardless of the interval.
        if (bytesWritten >= lastReportedBytes + reportInterval || bytesWritten >= totalSize) {
            reportProgress()
        }
    }

    fun reportProgress() {
        // Suppresses duplicate reports, such as close after the last write already reported
        // totalSize.
        if (bytesWritten > lastReportedBytes) {
            for (callback in requests.callbacks) {
                if (callback is RequestList.ProgressCallback) {
                    val requestList = requests.handler
                    if (requestList != null) {
                        // bytesWritten is read when the posted Runnable runs on the handler's
                        // thread, so it may exceed the count that triggered this report.
                        requestList.post(object : Runnable {
                            override fun run() {
                                if (!CrashShield.isShielded(this)) {
                                    try {
                                        (callback as RequestList.ProgressCallback).onProgress(requests, bytesWritten, totalSize)
                                    } catch (throwable : Throwable) {
                                        CrashShield.reportCrash(throwable, this)
                                    }
                                }
                            }
                        })
                    } else {
                        callback.onProgress(requests, bytesWritten, totalSize)
                    }
                }
            }
            // Set when callbacks are queued, not delivered, so the next interval is measured from
            // this report.
            lastReportedBytes = bytesWritten
        }
    }

    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addProgress(buffer.size.toLong())
    }

    /**
     * Forwarding straight to out skips FilterOutputStream's byte-at-a-time path; each write
     * variant counts exactly the bytes it forwards.
     */
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addProgress(length.toLong())
    }

    override fun write(oneByte: Int) {
        out.write(oneByte)
        addProgress(1L)
    }

    init {
        // The SDK must be initialized before its progress threshold is read.
        FacebookInitializer.loggingBehaviors
        SdkValidator.ensureInitialized()
        // reportInterval is fixed here for the stream's lifetime.
        reportInterval = FacebookInitializer.progressThreshold.get()
    }
}

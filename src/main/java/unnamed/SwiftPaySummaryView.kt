package unnamed

/**
 * One callback per outcome: nothing to show, retry needed, or content loaded.
 */
interface SwiftPaySummaryView {
    fun onEmpty()

    fun onRetry()

    fun onLoaded()
}

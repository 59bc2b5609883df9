package unnamed

/**
 * Callbacks for multi-step navigation
 */
interface ResultCallbacks2 {
    fun onNext()
    fun onPrevious()
}

package unnamed

/**
 * Callbacks for multi-step navigation
 */
interface StepNavigationCallbacks {
    fun onNext()
    fun onPrevious()
}

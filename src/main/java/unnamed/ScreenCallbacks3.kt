package unnamed

interface ScreenCallbacks3 {

    fun showProgress()
    fun hideProgress()
    fun showContent()
    /**
     * data may be null, so implementations must handle a missing error payload.
     */
    fun showError(data: ErrorData?)
}

package unnamed

/** The terms screen as its presenter drives it: back, loading the terms, reporting and the way on. */
interface ProgressView6 {
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showRetry()
}

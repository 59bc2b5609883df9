package unnamed

/** The terms screen as its presenter drives it: back, loading the terms, reporting and the way on. */
interface TermsView {
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showRetry()
}

/*
 * Declares the list states a presenter switches between (loading, refreshing, error, empty and
 * content), plus a date picker and a way to scroll back to the top.
 */
package unnamed

/** The insured person's address in a telemedicine purchase for someone else. */
interface TelemedicineOtherAddressView : BaseView {
    fun getAdapterProvider(): TelemedicinePersonalInfoViewModel
    /**
     * Province filters go to showTransactions, while city filters go through appendTransactions;
     * both carry GeoLocation criteria.
     */
    fun showTransactions(provinces: List<CriteriaFilter<GeoLocation>>)
    fun appendTransactions(cities: List<CriteriaFilter<GeoLocation>>)
    fun showGroupedTransactions()
    fun showLoadingState()
    fun showRefreshing()
    fun hideRefreshing()
    fun showErrorState()
    fun showEmptyList()
    fun hideEmptyState()
    fun onRetry()
    fun hideLoadingState()
    fun showSnackbar()
    fun showContent()
    fun scrollToTop()
    fun showDatePicker()
}

/*
 * Lists what a transaction list screen must do: show loading, error, empty and refreshing states,
 * show or append filtered transactions, and expose its adapter provider and date picker.
 */
package unnamed

interface GroupedTransactionListView : BaseView {
  fun showLoadingState()
  fun hideLoadingState()
  fun showErrorState()
  fun showContent()
  fun showTransactions(
      groupByMonthAndYear: List<CriteriaFilter<GeoLocation>>)
  fun showGroupedTransactions()
  fun showRefreshing()
  fun appendTransactions(transactions: List<CriteriaFilter<GeoLocation>>)
  fun showEmptyList()
  fun hideRefreshing()
  fun showSnackbar()
  fun getAdapterProvider(): TelemedicinePersonalInfoViewModel
  fun showDatePicker()
  fun onRetry()
  fun hideEmptyState()
  fun scrollToTop()
}

/*
 * Combines BaseOtpView and BaseView with the loan screen's calls. These show details and separate
 * lists of overdue, pending, active, closed and upcoming loans, toggle loading indicators and
 * filters, and receive user actions.
 */
package unnamed

interface LoanListView : BaseOtpView, BaseView {
   /**
    * Single-loan details take a DocumentModelLocal wrapper, while the list methods take
    * DictionaryModel wrappers.
    */
   fun showLoanDetails(loan: CriteriaFilter<DocumentModelLocal>)
   fun showError()
   fun showOverdueLoans(activeLoans: List<CriteriaFilter<DictionaryModel>>)
   fun showPendingLoans(pendingLoans: List<CriteriaFilter<DictionaryModel>>)
   fun showActiveLoans(activeLoans: List<CriteriaFilter<DictionaryModel>>)
   fun showClosedLoans(allLoans: List<CriteriaFilter<DictionaryModel>>)
   fun showUpcomingLoans(loans: List<CriteriaFilter<DictionaryModel>>)
   fun showNoLoans()
   /**
    * Indicators come as the pairs showProgress/hideProgressBar,
    * showLoanDetailsLoading/hideLoanDetailsLoading and showLoader/hideLoader, plus hideRefreshing,
    * which has no show counterpart here.
    */
   fun showProgress()
   fun hideProgressBar()
   fun showLoanDetailsLoading()
   fun hideLoanDetailsLoading()
   fun hideRefreshing()
   fun onStart()
   fun onStop()
   fun getPresenter(): RemittanceFormModel
   fun showFilters()
   fun hideFilters()
   fun onRefresh()
   fun onViewAll()
   fun onApplyLoan()
   fun onReload()
   fun onLoanSelected()
   fun onLoanTypeSelected()
   fun onBack()
   fun showLoader()
   fun hideLoader()
   fun clearOccupationError()
}

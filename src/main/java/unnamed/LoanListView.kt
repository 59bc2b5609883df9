package unnamed

interface LoanListView : BaseView2 {
   /**
    * Single-loan details take a DocumentModel wrapper, while the list methods take LoanModel
    * wrappers.
    */
   fun showLoanDetails(loan: CriteriaFilter<DocumentModel>)
   fun showError()
   fun showOverdueLoans(activeLoans: List<CriteriaFilter<LoanModel>>)
   fun showPendingLoans(pendingLoans: List<CriteriaFilter<LoanModel>>)
   fun showActiveLoans(activeLoans: List<CriteriaFilter<LoanModel>>)
   fun showClosedLoans(allLoans: List<CriteriaFilter<LoanModel>>)
   fun showUpcomingLoans(loans: List<CriteriaFilter<LoanModel>>)
   fun showNoLoans()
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
   fun showContent()
   fun onBack()
}

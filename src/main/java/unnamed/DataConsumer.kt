package unnamed

/**
 * Shows loading on the presenter's view for every accepted value and ignores the value itself.
 */
class DataConsumer<T>(val presenter: LoanDetailsRefreshPresenter) :
   xa8<sa8> {
   override fun accept(t: sa8) {
      presenter.view.showProgress()
   }
}

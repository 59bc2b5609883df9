package unnamed

/**
 * Loan details contract with separate progress, items and empty states.
 */
interface DtLoanDetailsContract : BaseContract {

    fun showItems()

    fun hideProgress()

    fun showProgress()

    fun showEmpty()
}

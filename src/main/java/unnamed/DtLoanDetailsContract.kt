/*
 * Screen contract that adds item, progress and empty-state calls to its base contracts.
 */
package unnamed

interface DtLoanDetailsContract : BaseContract, OtpCallback {

    fun showItems()

    fun hideProgress()

    fun showProgress()

    fun showEmpty()
}

package unnamed

/**
 * Screen contract for insurance payment. The account list may be null.
 */
interface InsuranceView : SecretEntryView {

    fun showProgress()
    fun hideProgress()

    fun showAccounts(accounts: List<AccountItem>?)
}

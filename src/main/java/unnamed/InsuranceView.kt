package unnamed

/**
 * Screen contract of the buy-load networks list.
 */
interface InsuranceView : SecretEntryView {

    fun showProgress()
    fun hideProgress()

    fun showAccounts(accounts: List<NetworkModel>)
}

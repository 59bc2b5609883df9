package unnamed

/**
 * Screen contract for the buy-load networks list. Insurance details and payment have their own
 * contract, BeneficiaryDetailsView, which once shared this name.
 */
interface InsuranceView : SecretEntryView {

    fun showProgress()
    fun hideProgress()

    fun showAccounts(accounts: List<NetworkModel>)

    // The presenter's names for the steps above.
    fun showLoading() = showProgress()
    fun showProductCategories(networks: List<NetworkModel>) = showAccounts(networks)
}

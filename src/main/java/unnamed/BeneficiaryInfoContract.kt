package unnamed

/** The beneficiary step of a non-life purchase for someone else, as its screen drives it. */
interface BeneficiaryInfoContract {
    fun fetchBeneficiaries()
    fun onBeneficiaryChanged(name: String)
    fun onRelationChanged(relation: String)
    fun onNextClicked()
    fun makePayment()
    fun dispose()
    fun getView(): BaseView
}

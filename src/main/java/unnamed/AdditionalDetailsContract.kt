package unnamed


/** The beneficiary and occupation step of a non-life purchase for oneself, as its screen drives it. */
interface AdditionalDetailsContract : BaseListener {
    fun fetchDictionaries()
    fun dispose()
    fun onCancel()
    fun submitClicked()
    fun makePayment()
    fun onBeneficiarySelected(name: String)
    fun onRelationshipSelected(relationship: DictionaryModel?)
    fun onOccupationSelected(occupation: String?)
}

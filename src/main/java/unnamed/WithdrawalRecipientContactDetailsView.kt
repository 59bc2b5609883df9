package unnamed

/**
 * Screen callbacks. toolbar is the flow's BorrowerProfile.
 */
interface WithdrawalRecipientContactDetailsView {
    val toolbar: BorrowerProfile
    fun onBackPressed()
    fun onFabClick()
    fun onAddEntry()
    fun onShown()
    fun onRefreshed()
}

/*
 * Screen contract for transfer details: fee and rate, amount, review, confirmation, date picker,
 * favourites and channels. Both getters return nullable view models.
 */
package unnamed

interface TransferDetailsView {

    fun showFeeAndRate(feeAmount: Double, exchangeRate: Int)
    fun showLoading()
    fun hideLoading()
    fun showReview()
    fun showError()

    fun getTransferAmount(): TelemedicineSummaryViewModel?
    fun getTransferDetails(): TelemedicinePersonalInfoViewModel?

    fun showConfirmation()
    fun setAmount(amount: Double)
    fun showDatePicker()
    fun goBack()
    fun showKeyboard()

    fun showFavourites()
    fun clearForm()
    fun showChannels()
}

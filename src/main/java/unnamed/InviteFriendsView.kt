/*
 * Screen contract a presenter uses to show amount, fee, reference, recipient, note, progress,
 * steps, confirmation and errors.
 */
package unnamed

interface InviteFriendsView : SecretEntryView {

    fun showAmount(amount: Double)

    fun showFee(fee: Double)

    fun showReference(reference: String)

    fun showRecipient(account: String)

    fun showNote(note: String)

    fun hideProgress()
    fun showProgress()

    fun close()
    fun showConfirmation()
    fun showError()

    fun showStep(step: Int)
}

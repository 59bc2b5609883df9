package unnamed

import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

interface ConfirmationView2 : SecretEntryView {
  fun showConfirmationScreen()
  /**
   * kycLevel may be null, while all other recipient details are required.
   */
  fun showRecipientConfirmation(recipientId: Long, firstName: String, lastName: String, recipientType: ConfirmationRecipientType, kycLevel: Int?, isFavorite: Boolean)
}

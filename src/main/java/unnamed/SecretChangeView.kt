/*
 * Screen states for a secret change: form, confirmation, success, failure.
 */
package unnamed

import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation

interface SecretChangeView {

  fun showForm()

  fun showConfirmation(model: SecretChangeInformation)

  fun showSuccess()

  fun showFailure()
}

/*
 * Callbacks a presenter drives to render a credit score screen: the score, the user's profile
 * details, an email error, a dialog, and loading, empty, success, retry and error states, on top
 * of SecretEntryView.
 */
package unnamed

import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.repository.account.header.Gender

interface CreditScoreView: SecretEntryView {
    fun showCreditScore(value: CreditScoreState)
    fun showAddress(value: String)
    fun showBirthDate(birthDate: String)
    fun showName(name: String)
    fun showGender(gender: Gender)
    fun showEmailError(email: String)
    fun showMobileNumber(mobileNumber: String)
    fun showDialog()
    fun showEmpty()
    fun showLoading()
    fun showSuccess()
    fun hideLoading()
    fun dismissDialog()
    fun showRetry()
    fun showError()
}

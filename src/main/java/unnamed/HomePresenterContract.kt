/*
 * Calls a presenter makes on a screen with a stepped form. They cover loading and progress states,
 * per-field errors, review and confirmation, prefill, secret change prompts and navigation. The
 * implementation applies each state change; the presenter decides when each one happens.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel

interface HomePresenterContract {

    fun showLoading()

    fun hideLoading()

    /**
     * showTopViews and hideTopViews take the views themselves, so the implementation toggles
     * whichever list the caller passes.
     */
    fun showTopViews(viewsToBeShown: List<View>)

    fun showFormError()

    fun clearFormError()

    fun showConfirmation()

    fun hideConfirmation()

    fun showAmountError()

    fun clearAmountError()

    fun showAccountError()

    fun clearAccountError()

    fun showNoFunds()

    fun hideNoFunds()

    fun showSecretChange(showOnce: Boolean, secretChangeInformation: SecretChangeInformation, checkFeatureShowcase: Boolean)

    fun showProgress()

    fun hideProgress()

    fun showSuccess()

    fun showRetry()

    fun enableSubmit()

    fun setSubmitEnabled(enabled: Boolean)

    fun resetForm()

    fun showStep(step: Int)

    fun showReview()

    fun hideReview()

    fun hideTopViews(viewsToBeHidden: List<View>)

    fun dismiss()

    fun showKeyboard()

    fun showPrefill()

    fun navigateBack()

    fun applyPrefill(transferPreFillModel: TransferPreFillModel)
}

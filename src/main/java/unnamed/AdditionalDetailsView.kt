/*
 * Declares the contract for the additional-details screen: error messages, loading and retry
 * states, list rendering, navigation, and validity checks that calling code can query. Two default
 * members forward to existing ones, so implementers don't override them.
 * AdditionalDetailsRefreshConsumer2 adapts an RxJava Consumer so that any emitted value, of any
 * type, hides the view's loading indicator through the presenter.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.Fields
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.IncomeFundItemModel
import io.reactivex.functions.Consumer

interface AdditionalDetailsView : SecretEntryView {

    fun showAddressError()

    fun showDocumentsError()

    fun hideKeyboard()

    fun showPhoneNumber(phone: String)

    fun clearFields()

    fun showIncomeError()

    fun showMaxAmount(balance: Long)

    fun isValidIncome(): Boolean

    fun showSuccess()

    fun showDocuments(documents: List<CriteriaFilter<DictionaryModel>>)

    fun isFormValid(): Boolean

    fun showFields(fields: Fields)

    fun showIncomeSources(items: List<IncomeFundItemModel>, isEnabled: Boolean)

    fun showLoading()

    fun hideLoading()

    fun getViewModel(): ApplicationStore

    fun showError()

    fun showRetry()

    fun showEmailError(error: String)

    fun goBack()

    fun showNextStep()

    fun isEnabled(): Boolean

    fun showMessage13(gsis: String)

    fun getString(id: Int): String

    fun showEmptyState()

    fun onContinue()

    fun getStringFromContext(resId: Int): String

    // The names that AdditionalDetailsPresenter calls the same members by.
    fun getString2(id: Int) = getStringFromContext(id)
    /**
     * Completion only hides loading and shows no success or error state, so callers wanting either
     * must call showSuccess or showError themselves.
     */
    fun onComplete() = hideLoading()
}

/** Hides the additional-details step's loading once the nature-of-work list arrives. */
class AdditionalDetailsRefreshConsumer2<T>(
    private val presenter: com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.AdditionalDetailsPresenter
) : Consumer<T> {
    /**
     * The emitted value is ignored, so only the arrival of an emission matters.
     */
    override fun accept(t: T) {
        presenter.view.hideLoading()
    }
}

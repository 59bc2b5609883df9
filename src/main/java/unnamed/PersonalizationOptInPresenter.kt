/*
 * Drives the personalization opt-in screen for the PersonalizationDataModel entries.
 * showPersonalization records one toggle into preferences. showLoading sends five stored flags to
 * the customer service, but only for non-prospect users. showError reloads the entries from the
 * provider's flags and shows them with the retry state. Because models holds the enum constants
 * themselves, selection state written here is shared with every other reader of those constants.
 */
package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.prospect.updateapplication.UpdateOptInsRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class PersonalizationOptInPresenter(
    val view: PersonalizationHost,
    val rxSchedulers: RxSchedulers,
    val personalizationProvider: PersonalizationProvider,
    val updateCustomerOptInsUseCase: UpdateCustomerOptInsUseCase,
    val userTypeProvider: UserTypeProvider
) : PersonalizationView {

    /**
     * The list is taken once, but its elements are the shared enum constants, not copies.
     */
    val models = PersonalizationDataModel.values().toList()

    val disposables = CompositeDisposable()

    val errorDispatcher = ErrorDispatcher(view)

    override fun showPersonalization(selectedItem: PersonalizationDataModel) {
        val checkedItem = models.first { it == selectedItem }
        checkedItem.isSelected = selectedItem.isSelected
        // Each opt-in is stored under its own preference key, chosen by enum position
        when (selectedItem.ordinal) {
            // Ordinals 0 to 4 each have a key. An entry with a higher ordinal matches no branch
            // and is not stored.
            0 -> personalizationProvider.preferences.putBoolean("AHDua5hKBTT3yZRz", selectedItem.isSelected)
            1 -> personalizationProvider.preferences.putBoolean("dkXFYAEpeV62JBKw", selectedItem.isSelected)
            2 -> personalizationProvider.preferences.putBoolean("WfuNZdbbvhv7KAYm", selectedItem.isSelected)
            3 -> personalizationProvider.preferences.putBoolean("e6nPUeM2LkabW5NS", selectedItem.isSelected)
            4 -> personalizationProvider.preferences.putBoolean("W3uAZABrSakPsrGF", selectedItem.isSelected)
        }
    }

    override fun showLoading() {
        val userType = userTypeProvider.getUserType()
        // Prospect users get the error state, and no request is sent.
        if (userType is UserType.ProspectUserType) {
            view.showErrorState()
        } else {
            // The flags are passed by position in the order fourth, fifth, third, second, first,
            // so this order must follow UpdateOptInsRequest's parameter order.
            updateCustomerOptInsUseCase.customerService.updateOptIns(
                UpdateOptInsRequest(
                    personalizationProvider.isFourthFlagEnabled(),
                    personalizationProvider.isFifthFlagEnabled(),
                    personalizationProvider.isThirdFlagEnabled(),
                    personalizationProvider.isSecondFlagEnabled(),
                    personalizationProvider.isFirstFlagEnabled()
                )
            )
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(onError = {
                    showError()
                }, onComplete = {
                    view.showEmptyState()
                }).addTo(disposables)
        }
    }

    override fun showError() {
        // Each entry is reset from its matching provider flag, from first for credit scoring
        // through fifth for third-party promos, before the list is shown again.
        models.first { it == PersonalizationDataModel.CREDIT_SCORING }.isSelected =
            personalizationProvider.isFirstFlagEnabled()
        models.first { it == PersonalizationDataModel.PROFILE_SHARING }.isSelected =
            personalizationProvider.isSecondFlagEnabled()
        models.first { it == PersonalizationDataModel.PROFILING }.isSelected =
            personalizationProvider.isThirdFlagEnabled()
        models.first { it == PersonalizationDataModel.PROMOS_AND_REWARDS }.isSelected =
            personalizationProvider.isFourthFlagEnabled()
        models.first { it == PersonalizationDataModel.THIRD_PARTY_PROMOS }.isSelected =
            personalizationProvider.isFifthFlagEnabled()
        view.showRetryState()
        view.showPersonalizationData(models)
    }

    override fun hideLoading() {
        view.showEmptyState()
    }
}

/*
 * Runs the institution step of the account upgrade. It loads the institution dictionary, turns
 * each entry into a CriteriaFilter for the view, and restores a stored custom name or institution
 * code. It validates custom-institution input before saving the application. The view's
 * application store is the shared state that most handlers read or write. The dictionary load is
 * held in a CompositeDisposable that clearInput clears.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringLengthBetween
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ApplicationUpdater
import unnamed.CriteriaFilter
import unnamed.DictionaryHolder
import unnamed.DictionaryModel
import unnamed.ErrorLogger
import unnamed.LoginView
import unnamed.ProductListView
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.toInstitutionId
import unnamed.validate

class InstitutionPresenter(
    val view: ProductListView,
    private val rxSchedulers: RxSchedulers,
    private val getInstitutionsUseCase: DictionaryHolder,
    private val updateProspectApplicationUseCase: ApplicationUpdater
) : LoginView {

    private val disposables = CompositeDisposable()
    /**
     * Receives failures of the dictionary load started in hideLoading.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showLoading() {
        // Field rules are added only when the institution is custom, so a listed institution
        // reaches validate with no rules.
        validate {
            // A custom institution needs a name of 1 to 32 characters and a selected institution code
            if (view.getApplicationStore().getIsCustomInstitution()) {
                field(view.getApplicationStore().getCustomName().orEmpty()) {
                    rules(StringLengthBetween(1, 32)) {
                        // The rule's bounds, 1 and 32, are also passed to scrollTo as item counts.
                        onFailure { view.scrollTo(validatedItemsLength = 1, allItemsLength = 32) }
                    }
                }
                field(view.getApplicationStore().getSelectedInstitutionCode()) {
                    rules(NotNull()) {
                        onFailure { view.clearItems() }
                    }
                }
            }
            onSuccess {
                // The update is sent with false as its second argument and reduced to a
                // Completable, so its value is dropped and only an error is observed.
                val completable = updateProspectApplicationUseCase.updateApplication(view.getApplicationStore(), false).applySchedulers(rxSchedulers).ignoreElement()
                // This subscription is not added to disposables, so clearInput does not cancel it,
                // and failures go only to ErrorLogger.
                completable.subscribeBy(onError = UpdateProspectApplicationIgnored)
                // Called once the update is subscribed, not when it completes.
                view.refresh()
            }
        }
    }


    override fun setButtonEnabled(loading: Boolean) {
        view.getApplicationStore().setInputEnabled(!loading)

        // True disables input, clears the stored institution, code, shown id and selected item,
        // then shows error and progress. False opens the next step and shows the empty state.
        if (loading) {
            view.getApplicationStore().setSelectedInstitution(null)
            view.getApplicationStore().setSelectedInstitutionCode(null)
            view.showIdNumber(id = "")
            view.showItems(items = null)
            view.showError()
            view.showProgress()
        } else {
            view.openNext()
            view.showEmptyState()
        }
    }

    override fun hideLoading() {

        // The single fetched dictionary is wrapped in a one-element list before mapping, and
        // progress stays shown from subscription until the request ends either way.
        disposables += getInstitutionsUseCase.dictionaryService.getDynamicDictionary("INSTITUTION")
            .map { getInstitutionsUseCase.dictionaryMapper.apply(listOf(it)) }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = { throwable -> errorDispatcher.handleError(throwable) },
                onSuccess = { dictionaries ->
                    val items = dictionaries.map { dictionary -> CriteriaFilter(id = dictionary.id, name = dictionary.value, value = dictionary) }
                    view.setItems(items)
                    view.setEnabled(view.getApplicationStore().getIsCustomInstitution())
                    view.getApplicationStore().getCustomName()?.let { view.showIdNumber(id = it) }
                    view.getApplicationStore().getSelectedInstitutionCode()?.let { selectedInstitutionCode ->
                        items.firstOrNull { item -> item.value.code == selectedInstitutionCode }?.let { selectedItem -> view.showItems(items = selectedItem) }
                    }
                    if (view.isActive())
                        view.hideLoading()
                }
            )
        // Runs straight after subscribing, before the dictionary arrives.
        view.dismiss()
    }

    override fun clearInput() {
        // Cleared, not disposed, so the load that a recreated view asks for through hideLoading
        // still runs.
        disposables.clear()
    }

    override fun showResult(dictionary: DictionaryModel?) {
        // A null dictionary stores a null code.
        view.getApplicationStore().setSelectedInstitutionCode(dictionary?.code)

        view.showDialog()
    }


    override fun showMessage(id: String) {
        view.getApplicationStore().setSelectedInstitution(id.toInstitutionId())

        view.navigateBack()
    }


    override fun navigateNext() {
        view.goBack()
    }

    /**
     * Consumes errors from the update in showLoading by logging them, and one shared instance
     * serves every call.
     */
    private object UpdateProspectApplicationIgnored : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            ErrorLogger.log(p1)
        }
    }
}

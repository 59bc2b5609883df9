/*
 * Drives the civil-status step of the life-insurance details flow. onCancel fetches the
 * civil-status dictionary, fills the view's dropdown and restores any earlier choice.
 * setResultListener stores the user's pick in the shared view model. onRetry checks that a pick
 * exists and routes to the dependents step or the beneficiary step.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.civilstatus

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.NotNull
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.CivilStatusView
import unnamed.CriteriaFilter
import unnamed.DictionaryListMapper
import unnamed.DictionaryModel
import unnamed.DictionaryUseCases
import unnamed.ResultCallbacks
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.plusAssign
import unnamed.validate

internal class InsuranceLifeCivilStatusPresenter(
    private val view: CivilStatusView,
    private val rxSchedulers: RxSchedulers,
    private val getInsuranceLifeCivilStatusUseCase: DictionaryUseCases
) : ResultCallbacks {

    private val disposables = CompositeDisposable()

    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * The stored model is what onRetry validates and what onCancel reads back to restore the
     * selection.
     */
    override fun setResultListener(criteria: CriteriaFilter<DictionaryModel>) {
        view.viewModel.civilStatus = criteria.value
        view.clearDropdown()
    }

    override fun onCancel() {
        // Loads entries for a fixed dictionary key. doFinally hides the progress on success, error
        // or disposal, and errors go to the ErrorDispatcher.
        disposables += getInsuranceLifeCivilStatusUseCase.dictionaryService
                .getDynamicDictionary("SUNLIFE_CIVIL_STATUS_TYPE")
                .map(DictionaryListMapper(getInsuranceLifeCivilStatusUseCase))
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                        onError = errorDispatcher::dispatchError,
                        onSuccess = { civilStatusModels ->
                            view.showCivilStatuses(civilStatusModels.map {
                                // The id and display name come from the model, and the value keeps
                                // the whole model.
                                CriteriaFilter(
                                        id = it.id,
                                        name = it.value,
                                        value = it
                                )
                            })

                            // Restore the previously selected civil status, if any
                            if (view.viewModel.civilStatus != null) {
                                // This runs after showCivilStatuses, so the list is in place
                                // before the earlier choice is marked.
                                view.setSelectedCivilStatus(
                                        CriteriaFilter(
                                                id = view.viewModel.civilStatus!!.id,
                                                name = view.viewModel.civilStatus!!.value,
                                                value = view.viewModel.civilStatus!!
                                        )
                                )
                            }
                        }
                )

        // The flow has one more step when dependents are allowed
        val stateValue = if (view.viewModel.allowDependents) 4 else 3
        // This is set at once, without waiting for the request to finish.
        view.setProgress(stateValue)
    }

    override fun onRetry() {
        // A null civil status fails NotNull and sets up the dropdown again, so only a non-null
        // choice reaches onValid.
        validate {
            field(view.viewModel.civilStatus) {
                rules(NotNull()) {
                    onInvalid {
                        view.setupCivilStatusDropdown()
                    }
                }
            }
            onValid {
                if (view.viewModel.allowDependents) {
                    // Gives the dependents step a fresh list and empties every rule's collected
                    // details, so no data from an earlier pass carries over. A null insuranceModel
                    // or null dependentRules skips the clearing.
                    view.viewModel.dependents = ArrayList()

                    view.viewModel.insuranceModel
                            ?.dependentRules
                            ?.forEach { rule ->
                                rule.relationshipRules.forEach { relRule ->
                                    relRule.dependentDetails.clear()
                                }
                            }

                    view.navigateToDependents()
                } else {
                    view.navigateToBeneficiaryDetails()
                }
            }
        }
    }

    override fun onClose() {
        view.navigateBack()
    }

    /**
     * Cancels a pending request. clear() leaves the container usable, so a later onCancel can
     * subscribe again.
     */
    override fun dispose() = disposables.clear()
}

/*
 * Loads the occupation types from a source, turns each into a list item for the view and saves the
 * user's chosen occupation in the view model. When Next is pressed, the stored value is checked
 * with a not-blank rule before the view reacts. The subscriptions started by fetchOccupations are
 * kept in one container, and dispose() releases them.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.occupation

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.StringNotBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.CriteriaFilter
import unnamed.InsuranceOccupationSource
import unnamed.ListLoadingView
import unnamed.OccupationPresenterContract
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.validate

class OccupationPresenter(
    val view: ListLoadingView,
    private val rxSchedulers: RxSchedulers,
    private val getOccupationsUseCase: InsuranceOccupationSource
) : OccupationPresenterContract {

    /**
     * Holds every subscription made by fetchOccupations, so dispose() can cancel any load that is
     * still running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Errors from the occupation load go to this dispatcher, which is built around the same view.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onOccupationSelected(occupation: String) {
        view.clearInputError()
        view.provideViewModel().occupation = occupation
    }

    override fun onNextButtonClicked() {
        validate {
            // Checks the occupation saved by onOccupationSelected, so an empty or whitespace-only
            // value fails StringNotBlank.
            field(view.provideViewModel().occupation) {
                rules(StringNotBlank) {
                    onInvalid {
                        view.showEmptyList()
                    }
                }
            }
            onValid { view.showNoConnection() }
        }
    }

    override fun fetchOccupations() {
        // Each call makes a new subscription, and doFinally runs after success, error or disposal.
        val disposable = getOccupationsUseCase.occupationTypes
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showRetry() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { dictionaries ->
                    val data = dictionaries.map { CriteriaFilter(it.id, it.value, it) }
                    view.showItems(data)
                }
            )
        disposables += disposable
        // Step of this screen in the flow; one step later when several subscriptions are selected
        val progress = if (view.provideViewModel().insuranceModel?.hasMultipleSubscriptionSelection == true) {
            5
        } else {
            4
        }
        view.setProgress(progress)
    }

    /**
     * clear() disposes the current subscriptions, but the container can still take new ones later.
     */
    override fun dispose() = disposables.clear()
}

/*
 * Drives the personal-details step by loading civil statuses into the view, recording the one the
 * user picks and checking it before moving on. showEmpty fetches the list and hands it to the view
 * as CriteriaFilter entries, showPlans stores the chosen code in the view model, and showContent
 * validates that code. Subscriptions are held in one CompositeDisposable that showError empties.
 */
package com.jalmevex.mobile.ui.telemedicine.personaldetails

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.NotNull
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.CivilStatusRepository
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.RxSchedulers
import unnamed.TelemedicineContentView
import unnamed.TelemedicineSummaryView
import unnamed.applySchedulers
import unnamed.plusAssign
import unnamed.validate

class TelemedicinePersonalDetailsPresenter(
    val view: TelemedicineSummaryView,
    private val rxSchedulers: RxSchedulers,
    private val getRuralNetCivilStatusUseCase: CivilStatusRepository
) : TelemedicineContentView {

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showContent() {
        // The civil status field must be filled before moving on
        validate {
            field(view.getViewModel().civilStatus) {
                rules(NotNull()) {
                    // A null code, such as one left by showPlans(null), lands here and calls
                    // view.showLoading instead of advancing.
                    onInvalid {
                        view.showLoading()
                    }
                }
            }
            onValid {
                view.onPlanSelected()
            }
        }
    }

    override fun showEmpty() {
        disposables += getRuralNetCivilStatusUseCase
            .getCivilStatuses()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showError() }
            .doFinally { view.onBackPressed() }
            .subscribeBy(
                onSuccess = { civilStatusList ->
                    view.showFamilyMembers(civilStatusList.map {
                        // Each item supplies its id and value, and the whole item is kept as the
                        // filter payload.
                        CriteriaFilter(it.id, it.value, it)
                    })
                },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    /**
     * Using clear rather than dispose keeps the bag usable, so a later showEmpty can subscribe
     * again.
     */
    override fun showError() {
        // Clearing the bag cancels a pending civil-status request.
        disposables.clear()
    }

    override fun showPlans(gv: CriteriaFilter<DictionaryModel>?) {
        view.hideLoading()
        view.getViewModel().civilStatus = gv?.value?.code
    }
}

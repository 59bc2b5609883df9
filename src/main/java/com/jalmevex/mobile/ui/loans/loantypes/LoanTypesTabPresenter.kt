/*
 * Fetches product types, mapped through BillTypesMapper, together with the active loans, and shows
 * the view's tabs when either result has entries. Failures go to an ErrorDispatcher built on the
 * view, and the single CompositeDisposable lets dispose cancel the work.
 */
package com.jalmevex.mobile.ui.loans.loantypes

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.BillTypesMapper
import unnamed.LoanApplicationUseCases
import unnamed.LoanListRepository
import unnamed.LoanRequestView
import unnamed.LoanTypesPresenter
import unnamed.RxSchedulers
import unnamed.applySchedulers

class LoanTypesTabPresenter(
    private val view: LoanRequestView,
    private val getLoanApplicationsUseCase: LoanApplicationUseCases,
    private val getLoansUseCase: LoanListRepository,
    private val rxSchedulers: RxSchedulers
) :
    LoanTypesPresenter {

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun loadData() {
        // Zip emits only after both requests succeed, and either failure ends in one error. For
        // example, no categories but two loans still shows the tabs, while both lists empty leaves
        // the view unchanged.
        Singles.zip(
            getLoanApplicationsUseCase.losService.getProductsTypes().flatMap(BillTypesMapper(getLoanApplicationsUseCase)),
            getLoansUseCase.loadActiveLoans()
        ).applySchedulers(rxSchedulers).subscribeBy(
            onError = { errorDispatcher.handleError(it) },
            onSuccess = {
                val categoryCards = it.first
                val loans = it.second

                if (categoryCards.isNotEmpty() || loans.isNotEmpty()) {
                    view.showRequestSent()
                }
            },
        ).addTo(disposables)
    }

    /**
     * clear, unlike dispose, leaves the container usable, so loadData can run again afterwards.
     */
    override fun dispose() = disposables.clear()
}

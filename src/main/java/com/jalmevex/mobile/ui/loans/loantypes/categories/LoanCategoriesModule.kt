package com.jalmevex.mobile.ui.loans.loantypes.categories

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.LoanCategoryCardListener
import unnamed.LoanCategoryView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val loanCategoriesModule = module {
    // Each binding here lives in the LoanTypesFragment scope, so it is created once per scope
    // instance and released when that scope closes.
    scope(named<LoanTypesFragment>()) {
        // The view is passed in at injection time, and callers get the presenter only as
        // LoanCategoryCardListener.
        scoped { (view: LoanCategoryView) ->
            LoanCategoriesPresenter(
                view = view,
                getLoanCategoriesUseCase = get(),
                getLoanTypesUseCase = get(),
                rxSchedulers = get(),
                creditScoringStateProvider = get(),
                isNewLoanTypeProvider = get(),
                getLoansUseCase = get()
            ) as LoanCategoryCardListener
        }
        scoped { LoanCategoriesAdapter(get()) }
        scoped { FirebaseAnalyticsProvider(get()) as ContractMarker }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
    }
}

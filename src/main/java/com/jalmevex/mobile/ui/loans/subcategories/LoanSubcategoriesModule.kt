package com.jalmevex.mobile.ui.loans.subcategories

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.LoanCategoryListener
import unnamed.LoanCategoryPresenter
import unnamed.LoanCategoryView
import unnamed.LoanSubcategoriesAdapter
import unnamed.TopBarConfigurator

/**
 * Parameters are read only on the first resolution in a fragment scope; later injections reuse
 * that instance whatever they pass.
 */
val loanSubcategoriesModule = module {
    scope(named<LoanSubcategoriesFragment>()) {
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activity: ActivityProvider) -> TopBarConfigurator(activity) }
        // Resolvable only as LoanCategoryListener.
        scoped<LoanCategoryListener> { (view: LoanCategoryView) -> LoanCategoryPresenter(view) }
        scoped<ContractMarker> { FirebaseAnalyticsProvider(get()) }
        scoped { LoanSubcategoriesAdapter() }
    }
}

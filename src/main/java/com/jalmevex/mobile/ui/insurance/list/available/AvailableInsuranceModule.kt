/*
 * Declares the Koin dependencies scoped to AvailableInsuranceFragment: analytics, the list adapter
 * and the presenter, each living as long as the fragment's lifecycle scope.
 */
package com.jalmevex.mobile.ui.insurance.list.available

import unnamed.FirebaseAnalyticsProvider2
import unnamed.InsuranceCategoryView
import unnamed.AvailableInsuranceAdapter
import unnamed.ListItemContract
import unnamed.InsuranceProductsPresenter
import com.jalmevex.mobile.ui.insurance.list.InsuranceProductsView
import org.koin.dsl.module

val availableInsuranceModule = module {
    scope<AvailableInsuranceFragment> {
        scoped<ListItemContract> { FirebaseAnalyticsProvider2(get()) }
        scoped { AvailableInsuranceAdapter(get()) }
        // The view comes from parametersOf(this) in the fragment. The other four arguments are
        // resolved from the container.
        scoped<InsuranceCategoryView> { (view: InsuranceProductsView) -> InsuranceProductsPresenter(view, get(), get(), get(), get()) }
    }
}

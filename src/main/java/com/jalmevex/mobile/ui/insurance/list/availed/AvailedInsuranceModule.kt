/*
 * Koin definitions live in the AvailedInsuranceFragment scope, so each is created once per scope
 * and shared within it until that scope closes. They cover an analytics provider, the list adapter
 * and the presenter.
 */
package com.jalmevex.mobile.ui.insurance.list.availed

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AvailedInsuranceAdapter
import unnamed.AvailedInsuranceView
import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.ViewCallbacks

val availedInsuranceModule = module {

    scope(named<AvailedInsuranceFragment>()) {

        scoped {
            // The cast makes Koin register this definition under ListItemContract, so lookups must
            // request that type rather than FirebaseAnalyticsProvider.
            FirebaseAnalyticsProvider(
                analytics = get()
            ) as ListItemContract
        }

        scoped {
            AvailedInsuranceAdapter(
                currencyFormatter = get()
            )
        }

        // The view is handed in as a definition parameter when the presenter is requested
        scoped<ViewCallbacks> { (view: AvailedInsuranceView) ->
            AvailedInsurancePresenter(
                view = view,
                rxSchedulers = get(),
                accountRepository = get()
            )
        }
    }
}

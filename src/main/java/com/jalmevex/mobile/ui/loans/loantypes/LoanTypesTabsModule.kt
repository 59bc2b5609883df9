package com.jalmevex.mobile.ui.loans.loantypes

import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.IndicatorPresenter
import unnamed.LoanRequestView
import unnamed.LoanTabsAdapter
import unnamed.LoanTypesPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val loanTypesTabsModule = module {
    // Each scoped definition is built once per LoanTypesTabFragment scope, so parameters passed on
    // later lookups in the same scope are ignored.
    scope<LoanTypesTabFragment> {
        // The parent fragment is resolved through the scope with itself as the parameter
        scoped { (fragment: Fragment) -> LoanTabsAdapter(get<Fragment> { parametersOf(fragment) }) }
        scoped { (requestView: SettingsView) ->
            IndicatorPresenter(requestView)
        }
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        // Bound to the contract type, so callers must request LoanTypesPresenter rather
        // than the concrete presenter.
        scoped<LoanTypesPresenter> { (requestView: LoanRequestView) ->
            LoanTypesTabPresenter(
                requestView,
                get(),
                get(),
                get()
            )
        }
    }
}

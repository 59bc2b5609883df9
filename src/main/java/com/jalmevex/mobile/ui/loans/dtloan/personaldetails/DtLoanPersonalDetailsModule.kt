package com.jalmevex.mobile.ui.loans.dtloan.personaldetails

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.IAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.PersonalDetailsPresenterContract
import unnamed.PersonalDetailsView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val dtLoanPersonalDetailsModule = module {
    scope<DtLoanPersonalDetailsFragment> {
        // Scoped to the fragment, so the view parameter is used only when the presenter is first
        // created in that scope. Later lookups return the same instance.
        scoped<PersonalDetailsPresenterContract> { (view: PersonalDetailsView) ->
            DtLoanPersonalDetailsPresenter(
                view = view,
                dtLoanRepository = get(),
                userRepository = get(),
                emailRepository = get(),
                authentication = get(),
                loanRequestMapper = get()
            )
        }

        scoped<IAnalyticsProvider> { FirebaseAnalyticsProvider(get()) }

        scoped { (view: TopBarView) -> TopBarConfigurator(view = view) }

        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
    }
}

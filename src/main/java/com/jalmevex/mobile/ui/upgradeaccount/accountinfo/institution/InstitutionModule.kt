package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution

import org.koin.dsl.module
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsWrapper
import unnamed.IndicatorPresenter
import unnamed.InputViewModel
import unnamed.LoginView
import unnamed.ProductListView
import unnamed.TopBarConfigurator
import unnamed.TopBarViewModel

val institutionModule = module {
    // Everything below lives in the InstitutionFragment scope, one instance per scope.
    scope<InstitutionFragment> {
        scoped<AnalyticsScreen> { FirebaseAnalyticsWrapper(get()) }
        // The view is passed as a parameter at resolution, so each lookup must supply it.
        scoped<LoginView> { (view: ProductListView) ->
            InstitutionPresenter(
                view = view,
                rxSchedulers = get(),
                getInstitutionsUseCase = get(),
                updateProspectApplicationUseCase = get()
            )
        }
        scoped { (binding: InputViewModel) ->
            IndicatorPresenter(
                binding = binding
            )
        }
        scoped { (binding: TopBarViewModel) ->
            TopBarConfigurator(
                binding = binding
            )
        }
    }
}

/*
 * Registers Koin definitions in the InstitutionFragment scope, where each is created once and
 * reused until that scope closes. The presenter and both helpers receive their view or binding as
 * a parameter supplied at resolution.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution

import org.koin.dsl.module
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.ActivityProvider
import unnamed.LoginView
import unnamed.ProductListView
import unnamed.TopBarConfigurator

val institutionModule = module {
    scope<InstitutionFragment> {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get()) }
        // Bound as LoginView, so callers resolve it through that interface and must pass the
        // ProductListView as a parameter.
        scoped<LoginView> { (view: ProductListView) ->
            InstitutionPresenter(
                view = view,
                rxSchedulers = get(),
                getInstitutionsUseCase = get(),
                updateProspectApplicationUseCase = get()
            )
        }
        scoped { (binding: SettingsView) ->
            IndicatorPresenter(
                binding
            )
        }
        scoped { (binding: ActivityProvider) ->
            TopBarConfigurator(
                binding
            )
        }
    }
}

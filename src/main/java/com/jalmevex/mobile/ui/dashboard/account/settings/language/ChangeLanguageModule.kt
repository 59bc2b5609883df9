/*
 * Declares Koin definitions that live in the ChangeLanguageFragment scope, so each fragment scope
 * gets its own presenter, adapter and top-bar configurator.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ChangeLanguagePresenter
import unnamed.LanguageSelectionView
import unnamed.LanguageAdapter
import unnamed.LanguageView
import unnamed.TopBarConfigurator

val changeLanguageModule = module {

    scope(named<ChangeLanguageFragment>()) {
        // Callers pass the view as a parameter; the presenter's other three arguments are resolved
        // from Koin by type.
        scoped<LanguageView> { (view: LanguageSelectionView) ->
            ChangeLanguagePresenter(
                view,
                get(),
                get(),
                get()
            )
        }

        scoped { LanguageAdapter() }

        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
    }
}

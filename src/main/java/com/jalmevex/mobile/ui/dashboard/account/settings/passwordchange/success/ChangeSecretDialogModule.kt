/*
 * Declares the objects a ChangeSecretSuccessFragment injects; each is created once per fragment
 * scope and dropped with that scope.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.success

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsHelper
import unnamed.ModelMarker
import unnamed.TopBarConfigurator

internal val changeSecretSuccessModule = module {
    scope<ChangeSecretSuccessFragment> {
        scoped<ModelMarker> { FirebaseAnalyticsHelper(get()) }
        // The ActivityProvider must be supplied at lookup through parametersOf, and the fragment
        // supplies its host activity.
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}

/*
 * Declares Koin definitions scoped to HealthDeclarationFragment, so each fragment scope gets its
 * own presenter, configurator and ListItemContract.
 */
package com.jalmevex.mobile.ui.insurance.heathdeclaration

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.HealthDeclarationPresenter
import unnamed.HealthDeclarationPresenterImpl
import unnamed.HealthDeclarationView
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val healthDeclarationModule = module {
    scope(qualifier = named<HealthDeclarationFragment>()){
        scoped<ListItemContract> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
        // The view is supplied at injection time through parametersOf(this) in the fragment.
        scoped<HealthDeclarationPresenter> { (view: HealthDeclarationView) -> HealthDeclarationPresenterImpl(view) }
        // Built from the TopBarHost the fragment passes in.
        scoped { (topBarHost: TopBarHost) -> TopBarConfigurator(topBarHost) }
    }
}

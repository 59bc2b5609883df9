/*
 * Declares the Koin scope for the activation fragment, so each dependency below is created once
 * per fragment scope and shared by the fragment's lifecycleScope injections. The presenter is
 * assembled from scheduler, use case, storage and repository bindings resolved from the wider
 * container. The analytics-backed AppView and the top bar configurator serve the fragment
 * directly.
 */
package com.jalmevex.mobile.ui.creditscore.activate

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivateCreditScoringView
import unnamed.ActivityProvider
import unnamed.AppView
import unnamed.CreditScoreRepository
import unnamed.CreditScoreStorage
import unnamed.FirebaseAnalyticsProvider
import unnamed.InitiateCreditScoreUseCase
import unnamed.RxSchedulers
import unnamed.ScreenLifecycleCallbacks
import unnamed.TopBarConfigurator

val activateCreditScoringModule =
    module {
        scope(named<ActivateCreditScoringFragment>()) {
            // Wraps the container's FirebaseAnalytics instance, and the fragment injects it as its
            // remittance navigator.
            scoped<AppView> {
                FirebaseAnalyticsProvider(get<FirebaseAnalytics>())
            }
            scoped { InitiateCreditScoreUseCase(get()) }
            // The view arrives as the first injection parameter, which is the fragment itself
            // passed via parametersOf(this).
            scoped<ScreenLifecycleCallbacks> { (view: ActivateCreditScoringView) ->
                ActivateCreditScoringPresenter(
                    view = view,
                    rxSchedulers = get<RxSchedulers>(),
                    initiateCreditScoreUseCase = get<InitiateCreditScoreUseCase>(),
                    creditScoringStateProvider = get<CreditScoreStorage>(),
                    readCreditScoreUseCase = get<CreditScoreRepository>(),
                )
            }
            // The fragment passes its host activity as the sole parameter, which is read here as
            // the ActivityProvider.
            scoped {
                // it is already scoped to the fragment
                TopBarConfigurator(activityProvider = it.component1<ActivityProvider>())
            }
        }
    }

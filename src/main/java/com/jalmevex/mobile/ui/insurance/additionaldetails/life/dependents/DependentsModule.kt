/*
 * Koin definitions that live in the scope of a DependentsFragment, so each fragment's scope gets
 * its own presenter, top bar configurator, list adapter and analytics provider. The presenter and
 * the configurator cannot be built from the graph alone: the caller must pass the view or the
 * activity provider as parameters when resolving them.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents

import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.adapter.DependentListAdapter
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsProvider
import unnamed.DependentActionListener
import unnamed.FirebaseAnalyticsProvider
import unnamed.LifeInsuranceDependentPresenter
import unnamed.LifeInsuranceDependentView
import unnamed.TopBarConfigurator

val dependentsModule = module {
    scope<DependentsFragment> {
        // The view is supplied by the caller through the definition parameters
        scoped<DependentActionListener> { (view: LifeInsuranceDependentView) ->
            LifeInsuranceDependentPresenter(view, get())
        }

        // The activity provider must be passed as a definition parameter, in the same way as the
        // view above.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }

        // One adapter per fragment scope, so every injection within that scope gets the same
        // instance.
        scoped {
            DependentListAdapter()
        }

        // The underlying analytics object comes from elsewhere in the Koin graph.
        scoped<AnalyticsProvider> {
            FirebaseAnalyticsProvider(analytics = get())
        }
    }
}

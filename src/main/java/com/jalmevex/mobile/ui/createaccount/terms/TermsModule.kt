/*
 * Registers Koin definitions scoped to TermsFragment, so each fragment scope gets its own tracker
 * and presenters, created on first resolution. Each presenter is built from a view passed as a
 * parameter at resolution time, which is how the fragment supplies itself.
 */
package com.jalmevex.mobile.ui.createaccount.terms

import org.koin.dsl.module
import unnamed.AnalyticsTracker
import unnamed.FirebaseAnalyticsTracker
import unnamed.IndicatorPresenter
import unnamed.IndicatorView
import unnamed.ProgressCallback
import unnamed.TermsView
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.TermsPresenter

val termsModule = module {
    scope<TermsFragment> {
        scoped<AnalyticsTracker> {
            FirebaseAnalyticsTracker(get())
        }

        scoped<ProgressCallback> { (view: TermsView) ->
            TermsPresenter(view)
        }

        scoped { (view: IndicatorView) ->
            IndicatorPresenter(view)
        }

        scoped { (view: TopBarView) ->
            TopBarConfigurator(view)
        }
    }
}

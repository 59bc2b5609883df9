/*
 * Registers Koin definitions scoped to EnterInviteFragment, so each fragment scope gets its own
 * presenter and analytics tracker.
 */
package com.jalmevex.mobile.ui.createaccount.invite

import org.koin.dsl.module
import unnamed.AnalyticsTracker
import unnamed.ApplicationView
import unnamed.FirebaseAnalyticsTracker
import unnamed.ProspectActionsView

val enterInviteModule = module {
    scope<EnterInviteFragment> {
        // The view is passed as a parameter when this is resolved, while schedulers and the use
        // case come from the container.
        scoped<ApplicationView> { (callback: ProspectActionsView) ->
            EnterInvitePresenter(
                view = callback,
                rxSchedulers = get(),
                validateRefererUseCase = get()
            )
        }

        scoped<AnalyticsTracker> {
            FirebaseAnalyticsTracker(get())
        }
    }
}

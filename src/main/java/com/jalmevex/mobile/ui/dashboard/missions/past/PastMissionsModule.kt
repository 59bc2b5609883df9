/*
 * Declares Koin definitions scoped to a PastMissionsFragment: a presenter and an adapter.
 */
package com.jalmevex.mobile.ui.dashboard.missions.past

import org.koin.dsl.module
import unnamed.PastMissionsAdapter
import unnamed.PastMissionsPresenterContract
import unnamed.PastMissionsView

val pastMissionsModule = module {
    scope<PastMissionsFragment> {
        // The view must come in as a parameter when resolving; the two get() arguments come from
        // the container.
        scoped<PastMissionsPresenterContract> { (view: PastMissionsView) ->
            PastMissionsPresenter(view, get(), get())
        }
        scoped { PastMissionsAdapter() }
    }
}

package com.jalmevex.mobile.ui.dashboard.missions.past

import org.koin.dsl.module

val pastMissionsModule = module {
    scope<PastMissionsFragment> {
        // The view must be supplied as a parameter when resolving this.
        scoped<ControllerView> { (view: PastMissionsView) ->
            PastMissionsPresenter(view, get(), get())
        }
        scoped { PastMissionsController() }
    }
}

package com.jalmevex.mobile.ui.telemedicine.plans

import org.koin.dsl.module
import unnamed.GetTelemedicineHistoryUseCase
import unnamed.PlansPresenterContract
import unnamed.PlansView

/**
 * Binds the presenter and history use case to PlansFragment's scope, passing the fragment as the
 * presenter's view.
 */
val plansModule = module {
    scope<PlansFragment> {
        scoped<PlansPresenterContract> { (view: PlansView) ->
            PlansPresenter(view, get(), get(), get())
        }
        scoped { GetTelemedicineHistoryUseCase(get()) }
    }
}

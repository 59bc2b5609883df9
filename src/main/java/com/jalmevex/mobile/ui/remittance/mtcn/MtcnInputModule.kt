/*
 * Declares Koin bindings that live only inside a MtcnInputFragment scope and are released with it.
 */
package com.jalmevex.mobile.ui.remittance.mtcn

import unnamed.FirebaseAnalyticsProvider
import unnamed.MessageView
import unnamed.MtcnInputView
import unnamed.PresenterContract
import unnamed.TopBarConfigurator
import unnamed.ValidateMtcnUseCase
import org.koin.dsl.module

val mtcnInputModule = module {
    scope<MtcnInputFragment> {
        scoped<PresenterContract> { FirebaseAnalyticsProvider(get()) }
        scoped<MessageView> { (view: MtcnInputView) -> MtcnInputPresenter(view, get(), get()) }
        scoped { ValidateMtcnUseCase(get()) }
        // it.component1() takes the first injection parameter, which is the activity the fragment
        // passes.
        scoped<TopBarConfigurator> { TopBarConfigurator(it.component1()) }
    }
}

package com.jalmevex.mobile.ui.accountrecovery.enterdata

import org.koin.dsl.module
import unnamed.EnterDataPresenterContract
import unnamed.EnterDataView
import unnamed.PaymentsAnalytics
import unnamed.PaymentsScreenContract

/**
 * Inside the EnterDataFragment Koin scope, registers one PaymentsAnalytics and one
 * EnterDataPresenter, which is built from the view passed as a parameter; both live as long as
 * that scope.
 */
val enterDataModule = module { scope<EnterDataFragment> {
    scoped<PaymentsScreenContract> { PaymentsAnalytics(get()) }
    scoped<EnterDataPresenterContract> { (view: EnterDataView) -> EnterDataPresenter(view, get(), get()) }
}}

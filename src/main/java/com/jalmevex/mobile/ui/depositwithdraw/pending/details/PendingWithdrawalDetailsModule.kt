/*
 * Koin bindings that live only as long as a PendingWithdrawalDetailsFragment scope. The presenter
 * is bound as InsuranceDependentsView, and the caller must pass its TransferScreen. The two get()
 * calls resolve the schedulers and the cancel use case from the graph.
 */
package com.jalmevex.mobile.ui.depositwithdraw.pending.details

import com.google.zxing.qrcode.QRCodeWriter
import org.koin.dsl.module

import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.InsuranceDependentsView
import unnamed.ManagedScreen
import unnamed.QrComponents
import unnamed.QrEncoder
import unnamed.TopBarConfigurator
import unnamed.TransferScreen

val pendingWithdrawalDetailsModule = module {
    scope<PendingWithdrawalDetailsFragment> {
        scoped<ManagedScreen> { FirebaseAnalyticsProvider(get()) }
        scoped<InsuranceDependentsView> { (view: TransferScreen) ->
            PendingWithdrawalDetailsPresenter(view, get(), get())
        }

        scoped { QrComponents(QRCodeWriter(), QrEncoder()) }

        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}

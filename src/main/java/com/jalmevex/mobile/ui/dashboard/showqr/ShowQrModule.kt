/*
 * Koin module with definitions scoped to ShowQrFragment, so each instance lives only as long as
 * that fragment's scope. The presenter and top-bar configurator need runtime parameters (the view,
 * an activity provider) given at injection, while the QR generator is built from the app context.
 */
package com.jalmevex.mobile.ui.dashboard.showqr

import com.google.zxing.qrcode.QRCodeWriter
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.LoadCallback
import unnamed.QrCodeGenerator2
import unnamed.QrEncoder
import unnamed.ShowQrPresenter
import unnamed.ShowQrView
import unnamed.TopBarConfigurator

val showQrModule = module {
    scope(named<ShowQrFragment>()) {
        // Bound under the LoadCallback type, so it must be requested as LoadCallback, with the
        // ShowQrView passed as a parameter.
        scoped<LoadCallback> { (view: ShowQrView) ->
            ShowQrPresenter(
                view = view,
                schedulers = get(),
                customerAccountHolder = get(),
                encryptedSettings = get(),
                accountRepository = get(),
            )
        }

        scoped { QrCodeGenerator2(appContext = androidContext(), qrWriter = QRCodeWriter(), qrEncoder = QrEncoder()) }

        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }
}

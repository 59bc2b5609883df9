/*
 * Registers three objects in a scope tied to DocumentUploadFragment, each built from a parameter
 * the caller passes at resolution time.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.documentupload

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.DocumentUploadView
import unnamed.TopBarConfigurator
import unnamed.VerificationView

val documentUploadModule = module {
    scope(named<DocumentUploadFragment>()) {
        // Both get() calls resolve the schedulers and uploader from elsewhere in the Koin graph.
        scoped<VerificationView> { (view: DocumentUploadView) -> DocumentUploadPresenter(view, get(), get()) }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (provider: ActivityProvider) -> TopBarConfigurator(provider) }
    }
}

/*
 * Koin definitions for OcrFragment's scope, living as long as that scope. Both configurators take
 * their constructor argument as a parameter supplied at injection.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.ocr

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.IndicatorPresenter
import unnamed.OcrDetailsAdapter
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val ocrModule = module {
    scope<OcrFragment> {
        scoped { OcrDetailsAdapter() }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activity: ActivityProvider) -> TopBarConfigurator(activity) }
    }
}

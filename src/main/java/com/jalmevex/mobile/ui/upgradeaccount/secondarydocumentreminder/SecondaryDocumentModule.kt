/*
 * Defines, inside SecondaryDocumentReminderFragment's Koin scope, one IndicatorPresenter and one
 * TopBarConfigurator per scope, each built from a parameter passed at lookup.
 */
package com.jalmevex.mobile.ui.upgradeaccount.secondarydocumentreminder

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val secondaryDocumentModule = module {
    scope<SecondaryDocumentReminderFragment> {
        scoped { (settingsView: SettingsView) -> IndicatorPresenter(settingsView) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}

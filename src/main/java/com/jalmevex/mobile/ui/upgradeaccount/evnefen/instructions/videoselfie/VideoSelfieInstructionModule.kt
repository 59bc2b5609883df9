package com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.videoselfie

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.IndicatorPresenter
import unnamed.InitUpgradeView
import unnamed.ScreenCallbacks
import unnamed.SecurePrefsStore
import unnamed.SelfieCapturePresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator

/**
 * Per-scope wiring for [VideoSelfieInstructionFragment]. Three scoped bindings:
 *
 *   - [ScreenCallbacks], built as [SelfieCapturePresenter] from the
 *     host passed as the first definition parameter plus the scope's
 *     [SecurePrefsStore].
 *   - [IndicatorPresenter], bound to the [SettingsView] passed as parameter.
 *   - [TopBarConfigurator], bound to the [ActivityProvider] passed as parameter.
 */
val videoSelfieInstructionModule = module {
    scope<VideoSelfieInstructionFragment> {
        // The first parameter is cast to InitUpgradeView, so another type fails at resolution.
        // Later gets in this scope reuse this presenter and ignore their parameters.
        scoped<ScreenCallbacks> { (host: InitUpgradeView) ->
            SelfieCapturePresenter(
                view = host,
                applicationDataProvider = get<SecurePrefsStore>(),
            )
        }
        // Same rule: the first SettingsView passed in the scope is kept.
        scoped<IndicatorPresenter> { (settingsView: SettingsView) -> IndicatorPresenter(settingsView) }
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }
}

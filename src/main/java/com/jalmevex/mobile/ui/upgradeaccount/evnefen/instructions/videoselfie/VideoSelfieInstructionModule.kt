package com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.videoselfie

import org.koin.dsl.module

/**
 * Per-scope wiring for [VideoSelfieInstructionFragment]. Three scoped bindings:
 *
 *   - [VideoSelfieUpgradeCallbacks], built as [SelfieCapturePresenter] from the
 *     host passed as the first definition parameter plus the scope's
 *     [SecurePrefsStore].
 *   - [IndicatorPresenter], bound to the [SettingsView] passed as parameter.
 *   - [TopBarConfigurator], bound to the [ActivityProvider] passed as parameter.
 */
val videoSelfieInstructionModule = module {
    scope<VideoSelfieInstructionFragment> {
        // The first parameter is cast to InitUpgradeView, so another type fails at resolution.
        // Later gets in this scope reuse this presenter and ignore their parameters.
        scoped<VideoSelfieUpgradeCallbacks> { (host: InitUpgradeView) ->
            SelfieCapturePresenter(
                host = host,
                securePrefs = get<SecurePrefsStore>(),
            )
        }
        // Same rule: the first SettingsView passed in the scope is kept.
        scoped<IndicatorPresenter> { (settingsView: SettingsView) -> IndicatorPresenter(settingsView = settingsView) }
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }
}

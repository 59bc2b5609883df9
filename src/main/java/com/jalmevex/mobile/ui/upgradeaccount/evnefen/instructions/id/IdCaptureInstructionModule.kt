package com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.id

import org.koin.dsl.module

/**
 * Per-scope wiring for [IdCaptureInstructionFragment]. Three scoped bindings:
 *
 *   - [DocumentCallbacks], built as [DocumentDetailsPresenter] from the host
 *     passed as the first definition parameter plus the scope's
 *     [EkycDocumentBackPathMapper], [DocumentDetailsDataSource] and
 *     [SecurePrefsStore].
 *   - [IndicatorPresenter], bound to the [SettingsView] passed as parameter.
 *   - [TopBarConfigurator], bound to the [ActivityProvider] passed as parameter.
 */
val idCaptureInstructionModule = module {
    scope<IdCaptureInstructionFragment> {
        // Scoped, so only the first resolution in a scope uses its parameters; later gets return
        // the same presenter even with another host. The first parameter must be a ProfileView4 or
        // resolution fails.
        scoped<DocumentCallbacks> { (host: ProfileView4) ->
            DocumentDetailsPresenter(
                host = host,
                pathMapper = get<EkycDocumentBackPathMapper>(),
                dataSource = get<DocumentDetailsDataSource>(),
                securePrefs = get<SecurePrefsStore>(),
            )
        }
        // One instance per scope, tied to the SettingsView given at first resolution.
        scoped<IndicatorPresenter> { (settingsView: SettingsView) -> IndicatorPresenter(settingsView) }
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }
}

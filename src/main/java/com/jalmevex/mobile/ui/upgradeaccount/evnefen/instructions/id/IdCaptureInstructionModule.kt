package com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.id

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.DocumentCallbacks
import unnamed.DocumentDetailsPresenter
import unnamed.DocumentOcrMapper
import unnamed.EkycDocumentBackPathMapper
import unnamed.IndicatorPresenter
import unnamed.IdCaptureInstructionView
import unnamed.SecurePrefsStore
import unnamed.SettingsView
import unnamed.TopBarConfigurator

/**
 * Per-scope wiring for [IdCaptureInstructionFragment]. Three scoped bindings:
 *
 *   - [DocumentCallbacks], built as [DocumentDetailsPresenter] from the host
 *     passed as the first definition parameter plus the scope's
 *     [EkycDocumentBackPathMapper], [DocumentOcrMapper] and
 *     [SecurePrefsStore].
 *   - [IndicatorPresenter], bound to the [SettingsView] passed as parameter.
 *   - [TopBarConfigurator], bound to the [ActivityProvider] passed as parameter.
 */
val idCaptureInstructionModule = module {
    scope<IdCaptureInstructionFragment> {
        // Scoped, so only the first resolution in a scope uses its parameters; later gets return
        // the same presenter even with another host. The first parameter must be a IdCaptureInstructionView or
        // resolution fails.
        scoped<DocumentCallbacks> { (host: IdCaptureInstructionView) ->
            DocumentDetailsPresenter(
                view = host,
                documentModelMapper = get<EkycDocumentBackPathMapper>(),
                documentOcrMapper = get<DocumentOcrMapper>(),
                applicationDataProvider = get<SecurePrefsStore>(),
            )
        }
        // One instance per scope, tied to the SettingsView given at first resolution.
        scoped<IndicatorPresenter> { (settingsView: SettingsView) -> IndicatorPresenter(settingsView) }
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }
}

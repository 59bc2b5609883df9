/*
 * Declares Koin bindings that live in the SelfieUploadFragment scope, each built from one
 * parameter passed in at lookup time.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.selfieupload

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.BillPaymentView
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.ViewLifecycleCallbacks

val selfieUploadModule = module {
    scope<SelfieUploadFragment> {
        // Exposed only as ViewLifecycleCallbacks, and the seven get() calls resolve the remaining
        // constructor arguments by type from the Koin graph.
        scoped<ViewLifecycleCallbacks> { (view: BillPaymentView) ->
            SelfieUploadPresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        scoped { (settingsView: SettingsView) ->
            IndicatorPresenter(
                settingsView
            )
        }

        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider = activityProvider)
        }
    }
}

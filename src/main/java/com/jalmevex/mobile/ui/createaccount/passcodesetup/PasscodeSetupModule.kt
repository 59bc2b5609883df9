/*
 * Declares Koin definitions scoped to PasscodeSetupFragment, so each instance lives only as long
 * as that fragment's scope. The presenter is built from the view passed at injection time plus
 * shared dependencies, and the analytics tracker wraps FirebaseAnalytics.
 */
package com.jalmevex.mobile.ui.createaccount.passcodesetup

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.AliasStorage
import unnamed.AnalyticsTracker
import unnamed.CustomerLoginUseCase
import unnamed.FirebaseAnalyticsTracker
import unnamed.PasscodePresenter
import unnamed.PasscodeView
import unnamed.ApplicationStatusView
import unnamed.ProspectApplicationsModule
import unnamed.RxSchedulers
import unnamed.SecurePrefsHolder5
import unnamed.SecurePrefsStore

val passwordSetupModule = module {
    scope<PasscodeSetupFragment> {
        // The destructured parameter is the one supplied by parametersOf(this) in the fragment;
        // resolving without it fails.
        scoped<PasscodePresenter> { (view: ApplicationStatusView) ->
            PasscodeSetupPresenter(
                get<RxSchedulers>(), view,
                get<SecurePrefsStore>(), get<ProspectApplicationsModule>(),
                get<AliasStorage>(), get<CustomerLoginUseCase>(),
                get<SecurePrefsHolder5>()
            )
        }
        scoped<AnalyticsTracker> { FirebaseAnalyticsTracker(get<FirebaseAnalytics>()) }
    }
}

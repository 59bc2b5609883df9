/*
 * Declares Koin definitions that live within a FingerprintSetupFragment scope, so each fragment
 * instance gets its own presenter and tracker.
 */
package com.jalmevex.mobile.ui.createaccount.fingerprint

import org.koin.dsl.module
import unnamed.BiometricCallback
import unnamed.ContractView
import unnamed.FingerprintPinPresenter
import unnamed.FirebaseAnalyticsTracker
import unnamed.PasscodeSetupAnalytics

internal val fingerprintSetupModule = module {

    scope<FingerprintSetupFragment> {

        // The view comes in as a runtime parameter, so injection must supply it with parametersOf.
        scoped<BiometricCallback> { (view: ContractView) ->
            FingerprintPinPresenter(view, get())
        }

        scoped<PasscodeSetupAnalytics> {
            FirebaseAnalyticsTracker(get())
        }
    }
}

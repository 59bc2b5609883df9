/*
 * Declares a Koin module describing how the container builds a set of classes. Each definition
 * calls a constructor with get(), which finds each argument in the same container by its expected
 * type when the object is requested, so order inside the block does not matter.
 */
package com.jalmevex.mobile.providers

import org.koin.dsl.module
import unnamed.AliasStorage
import unnamed.CreditScoreStorage
import unnamed.CustomerSubGroupPrefs
import unnamed.CustomerVerificationProvider
import unnamed.CustomerVerificationStorage
import unnamed.FeatureToggles
import unnamed.GsonProvider
import unnamed.LastFirebaseTokenProvider
import unnamed.PayloadTypeProvider
import unnamed.SecureDateChecker
import unnamed.SecurePrefsGuard
import unnamed.SecurePrefsHolder
import unnamed.SecurePrefsHolder2
import unnamed.StartUpProvider
import unnamed.BaseUrlProvider
import unnamed.SecurePrefsHolder5
import unnamed.SecurePrefsHolder6
import unnamed.IsDashboardTipsShownProvider
import unnamed.NewServicesProvider
import unnamed.SecurePrefsHolder9
import unnamed.RestrictionProvider
import unnamed.SessionClearer
import unnamed.DeletePushSubscriptionUseCase
import unnamed.SecurePreferencesManager
import unnamed.SecureSettings
import unnamed.SecureStorage
import unnamed.UserTypeProvider

val providerModule = module {
    // single keeps one instance per started container and gives every caller that object, so any
    // state it holds is shared.
    single { SecureStorage(get()) }
    single { CreditScoreStorage(get()) }
    single { CustomerVerificationStorage(get()) }
    single { CustomerVerificationProvider(get()) }
    single { CustomerSubGroupPrefs(get()) }
    single { SecureSettings(get()) }
    single { FeatureToggles(get()) }
    // factory builds a fresh instance on every lookup, with nothing cached between callers.
    factory { AliasStorage(get()) }
    factory { SecureDateChecker(get()) }
    factory { SecurePreferencesManager(get()) }
    factory { LastFirebaseTokenProvider(get()) }
    factory { UserTypeProvider(get(), get()) }
    // Takes no arguments, so nothing is resolved from the container.
    factory { GsonProvider() }
    factory { PayloadTypeProvider(get()) }
    factory { SecurePrefsGuard(get()) }
    factory { SecurePrefsHolder(get()) }
    factory { SecurePrefsHolder2(get()) }
    factory { StartUpProvider(get()) }
    factory { BaseUrlProvider(get()) }
    factory { SecurePrefsHolder5(get()) }
    factory { SecurePrefsHolder6(get()) }
    factory { IsDashboardTipsShownProvider(get()) }
    factory { NewServicesProvider(get()) }
    factory { SecurePrefsHolder9(get()) }
    factory { RestrictionProvider(get()) }
    // Each of the three get() calls needs a matching definition. A missing one fails when this
    // object is requested, not when the module loads.
    factory { SessionClearer(get(), get(), get()) }
    factory { DeletePushSubscriptionUseCase(get(), get()) }
}

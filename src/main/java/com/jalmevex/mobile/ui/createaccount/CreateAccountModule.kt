/*
 * Koin factories build a new store and use case on every request.
 */
package com.jalmevex.mobile.ui.createaccount

import org.koin.dsl.module
import unnamed.EncryptedPreferences
import unnamed.SecurePrefsStore
import unnamed.ValidateRefererUseCase

val createAccountModule = module {
    factory { SecurePrefsStore(get<EncryptedPreferences>()) }
    factory { ValidateRefererUseCase(get()) }
}

/*
 * Registers one AccountInfoPresenter, exposed as LifecycleCallbacks, in a scope tied to
 * AccountInfoActivity. Its view is the first injection parameter, so callers must pass a
 * DocumentFormView when resolving it.
 */
package com.jalmevex.mobile.ui.upgradeaccount

import org.koin.dsl.module
import unnamed.AccountInfoPresenter
import unnamed.DocumentFormView
import unnamed.LifecycleCallbacks

val accountInfoModule = module {
    scope<AccountInfoActivity> {
        scoped<LifecycleCallbacks> {
            AccountInfoPresenter(
                view = it.component1<DocumentFormView>(),
                dataStoreInitializer = get(),
                customerDataStoreInitializer = get(),
                userTypeProvider = get(),
                rxSchedulers = get()
            )
        }

    }
}

/*
 * Registers one SwiftPayPresenter per SwiftPayFragment scope, built from the caller's
 * AccountDetailsView and three dependencies resolved by type.
 */
package com.jalmevex.mobile.ui.swiftpay

import org.koin.dsl.module
import unnamed.AccountDetailsView
import unnamed.SwiftPayPresenterContract

val swiftPayModule = module {
    scope<SwiftPayFragment> {
        scoped<SwiftPayPresenterContract> { (view: AccountDetailsView) ->
            SwiftPayPresenter(
                view,
                get(),
                get(),
                get()
            )
        }
    }
}

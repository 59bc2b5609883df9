/*
 * Koin definitions scoped to AddressFragment, each built from a parameter the caller passes when
 * resolving it.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.address

import org.koin.dsl.module
import unnamed.AddressView
import unnamed.ReceiptView
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val addressModule = module {
    scope<AddressFragment> {
        scoped<TopBarConfigurator> { (owner: ActivityProvider) -> TopBarConfigurator(owner) }
        // Requested as ReceiptView but built as AddressPresenter; its remaining four constructor
        // arguments are resolved from Koin.
        scoped<ReceiptView> {
            (contract: AddressView) ->
            AddressPresenter(contract, get(), get(), get(), get())
        }
    }
}

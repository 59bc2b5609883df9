package com.jalmevex.mobile.ui.insurance.additionaldetails.address

import org.koin.dsl.module
import unnamed.AddressContract
import unnamed.AddressPresenterContract
import unnamed.TopBarConfigurator
import unnamed.TopBarOwner

val addressModule = module {
    // One instance per AddressFragment scope; parameters from the first lookup are kept, later
    // ones ignored.
    scope<AddressFragment> {
        scoped<TopBarConfigurator> { (owner: TopBarOwner) -> TopBarConfigurator(owner) }
        scoped<AddressPresenterContract> {
            (contract: AddressContract) ->
            AddressPresenter(contract, get(), get(), get(), get())
        }
    }
}

package com.jalmevex.mobile.ui.bills.favourites.edit

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AddFavouriteBillerTransactionCase
import unnamed.ContentMarker
import unnamed.EditFavouriteBillerView
import unnamed.FavouriteBillerEditView
import unnamed.FirebaseAnalyticsWrapper
import unnamed.GetBillPaymentProductUseCase
import unnamed.TopBarConfigurator
import unnamed.UpdateFavouriteBillerUseCase

// EditFavouriteBillerFragment injects from the root scope, so these are factories, not scoped.
val editFavouriteBillerModule = module {
    // Resolving this requires the fragment passed as a parameter.
    factory<FavouriteBillerEditView> { (view: EditFavouriteBillerView) ->
        EditFavouriteBillerPresenter(view, get(), get(), get(), get(), get(), get(), get())
    }
    factory { GetBillPaymentProductUseCase(get()) }
    factory { UpdateFavouriteBillerUseCase(get()) }
    factory { AddFavouriteBillerTransactionCase(get()) }
    factory<ContentMarker> { FirebaseAnalyticsWrapper(get()) }
    factory { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
}

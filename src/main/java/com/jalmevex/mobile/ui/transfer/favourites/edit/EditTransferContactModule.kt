/*
 * Koin definitions that build the edit-contact presenter, an analytics provider and a top-bar
 * configurator, each created once per EditTransferContactFragment scope and released with it.
 */
package com.jalmevex.mobile.ui.transfer.favourites.edit

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ContactsModule
import unnamed.EditTransferContactContract
import unnamed.FavouriteContactsView
import unnamed.FirebaseAnalyticsProvider
import unnamed.RxSchedulers
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.ContactsHolderAlt
import unnamed.TripInstapayBankRepository

val editTransferContactModule = module {
    scope<EditTransferContactFragment> {
        // The view must be passed as a parameter on the first lookup, because later lookups in the
        // same scope return the cached presenter.
        scoped<EditTransferContactContract> { (view: FavouriteContactsView) ->
            EditTransferContactPresenter(
                    view,
                    get<RxSchedulers>(),
                    get<ContactsHolderAlt>(),
                    get<TripInstapayBankRepository>(),
                    get<ContactsModule>()
            )
        }
        scoped<TelemedicineScreenContract> {
            FirebaseAnalyticsProvider(get<FirebaseAnalytics>())
        }
        // No binding type is given here, so this resolves as TopBarConfigurator itself.
        scoped { (topBarView: TopBarView) ->
            TopBarConfigurator(topBarView)
        }
    }
}

/*
 * Declares Koin definitions that live in the HistoryItemDetailsFragment scope, so each fragment
 * scope gets its own presenter and EmptyViewContract instance.
 */
package com.jalmevex.mobile.ui.dashboard.history.details

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ContentView
import unnamed.EmptyViewContract
import unnamed.FirebaseAnalyticsProvider3
import unnamed.ReaderView

val historyItemDetailsModule = module {
    scope(named<HistoryItemDetailsFragment>()) {
        // The view is supplied as the first definition parameter.
        scoped<ContentView> { (view: ReaderView) ->
            HistoryItemDetailsPresenter(view, get(), get())
        }
        // Its single dependency is resolved by get() from this scope or, failing that, from the
        // root scope.
        scoped<EmptyViewContract> { FirebaseAnalyticsProvider3(get()) }
    }
}

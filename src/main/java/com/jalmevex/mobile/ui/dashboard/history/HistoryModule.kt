/*
 * Binds the history presenter, adapter and ScreenContract to HistoryFragment's scope, so each
 * fragment scope gets its own instances.
 */
package com.jalmevex.mobile.ui.dashboard.history

import org.koin.dsl.module
import unnamed.AccountHistoryAdapter
import unnamed.AccountHistoryPresenter
import unnamed.FirebaseAnalyticsProvider3
import unnamed.ApplicationsListView
import unnamed.HistoryPresenterContract
import unnamed.ScreenContract

val historyModule = module {

	scope<HistoryFragment> {
		// The view comes in as an injection parameter, and the other three arguments are resolved
		// from the graph.
		scoped<HistoryPresenterContract> { (view: ApplicationsListView) ->
			AccountHistoryPresenter(view, get(), get(), get())
		}
		scoped { AccountHistoryAdapter() }
		scoped<ScreenContract> { FirebaseAnalyticsProvider3(get()) }
	}
}

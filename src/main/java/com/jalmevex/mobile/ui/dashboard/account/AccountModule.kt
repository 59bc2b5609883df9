/*
 * Registers Koin bindings that exist only inside the AccountFragment scope, so each fragment scope
 * gets its own account presenter and analytics screen contract.
 */
package com.jalmevex.mobile.ui.dashboard.account

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AccountHeaderContract
import unnamed.AccountPresenter
import unnamed.CreditScoreView
import unnamed.FirebaseAnalyticsProvider3
import unnamed.ScreenContract

val accountModule = module {
  scope(named<AccountFragment>()) {
    // The CreditScoreView must be supplied as a parameter when resolving; every other dependency
    // comes from the graph.
    scoped<AccountHeaderContract> { (view: CreditScoreView) ->
      AccountPresenter(
        view = view,
        logOutUseCase = get(),
        rxSchedulers = get(),
        userTypeProvider = get(),
        userAliasProvider = get(),
        accountHeaderInteractor = get(),
        creditScoreProvider = get()
      )
    }
    scoped { FirebaseAnalyticsProvider3(get()) as ScreenContract }
  }
}

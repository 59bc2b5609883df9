package com.jalmevex.mobile.ui.dashboard.account

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AccountHeaderContract
import unnamed.AccountPresenter
import unnamed.AccountView
import unnamed.AnalyticsProvider
import unnamed.ScreenContract

val accountModule = module {
  scope(named<AccountFragment>()) {
    // The AccountView must be passed as a parameter when resolving, and each AccountFragment scope
    // holds one presenter instance.
    scoped<AccountHeaderContract> { (view: AccountView) ->
      AccountPresenter(
        view = view,
        errorDispatcher = get(),
        rxSchedulers = get(),
        userTypeProvider = get(),
        aliasStorage = get(),
        accountDetailsProvider = get(),
        scoreStorage = get()
      )
    }
    scoped { AnalyticsProvider(get()) as ScreenContract }
  }
}

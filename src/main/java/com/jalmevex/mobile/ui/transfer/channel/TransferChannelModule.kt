package com.jalmevex.mobile.ui.transfer.channel

import org.koin.dsl.module
import unnamed.AnalyticsTracker
import unnamed.TransferCategoryListView
import unnamed.ChannelAdapter
import unnamed.FirebaseAnalyticsProvider6
import unnamed.RenderView
import unnamed.TransferChannelPresenter

val transferChannelModule = module {
    scope<TransferChannelFragment> {
        // Resolving needs a TransferCategoryListView parameter. The presenter is bound only as
        // RenderView, and later parameters are ignored once the instance exists.
        scoped<RenderView> { (view: TransferCategoryListView) ->
            TransferChannelPresenter(
                view = view,
                accountRepository = get(),
                rxSchedulers = get(),
                currencyFormatter = get()
            )
        }

        scoped { ChannelAdapter() }
        scoped<AnalyticsTracker> { FirebaseAnalyticsProvider6(analytics = get()) }

    }

}

/*
 * Koin definitions scoped to TransferSummaryFragment: the presenter exposed as ContentStateView,
 * an analytics provider exposed as TelemedicineScreenContract, and a TopBarConfigurator built from
 * an activity parameter.
 */
package com.jalmevex.mobile.ui.transfer.summary

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ContentStateView
import unnamed.FirebaseAnalyticsProvider
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.TransferScreenView

val transferSummaryModule: Module = module {
    scope(named<TransferSummaryFragment>()) {
        // The view is passed in as a parameter; the four get() calls resolve CurrencyFormatter,
        // RxSchedulers, ContactsModule and MonthlyTimestampStore, in that constructor order.
        scoped { (transferSummaryView: TransferScreenView) -> TransferSummaryPresenter(transferSummaryView, get(), get(), get(), get()) as ContentStateView }
        scoped { FirebaseAnalyticsProvider(get()) as TelemedicineScreenContract }
        scoped { (activity: ActivityProvider) -> TopBarConfigurator(activity) }
    }
}

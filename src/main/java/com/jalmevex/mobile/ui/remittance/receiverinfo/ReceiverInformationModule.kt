/*
 * Registers Koin definitions scoped to ReceiverInformationFragment, so the analytics provider and
 * presenter are created and released with that fragment's scope.
 */
package com.jalmevex.mobile.ui.remittance.receiverinfo

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.LoanListView

val receiverModule = module {
    scope<ReceiverInformationFragment> {

        scoped<AnalyticsProvider> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }

        // The view is passed in at resolution time, for example with parametersOf, so it is not
        // looked up in the graph; every other constructor argument is resolved with get().
        scoped {
                (view: LoanListView) ->
            ReceiverInformationPresenter(
                view = view,
                rxSchedulers = get(),
                processRemittanceUseCase = get(),
                getDynamicDictionariesForPerahubUseCase = get(),
                getDocuments = get(),
                detailsRepository = get()
            )
        }
    }
}

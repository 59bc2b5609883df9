/*
 * Koin definitions scoped to BeneficiaryInfoFragment, so each fragment scope gets its own
 * presenter, top-bar configurator and list-item contract.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.beneficiaryinfo

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.BeneficiaryInfoContract
import unnamed.BeneficiaryInfoView
import unnamed.ListItemContract
import unnamed.TopBarConfigurator

val beneficiaryInfoModule = module {
    scope<BeneficiaryInfoFragment> {
        // The view must be passed as a parameter when resolving; the other three arguments come
        // from the container.
        scoped<BeneficiaryInfoContract> { (view: BeneficiaryInfoView) -> BeneficiaryInfoPresenter(view, get(), get(), get()) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        scoped<ListItemContract> { FirebaseAnalyticsProvider(get()) }
    }
}

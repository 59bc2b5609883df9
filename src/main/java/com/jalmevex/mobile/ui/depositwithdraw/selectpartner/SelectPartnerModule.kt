/*
 * Registers the select-partner screen's dependencies in a Koin scope keyed by the
 * SelectPartnerFragment type, so each definition lives and ends with that scope instance. Every
 * definition is Kind.Single with no qualifier and no secondary types. Each scope instance
 * therefore builds at most one of each and resolves it only by its declared class.
 */
package com.jalmevex.mobile.ui.depositwithdraw.selectpartner

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import unnamed.AccountsServiceHolder
import unnamed.ActivityProvider
import unnamed.CardlessWithdrawalView
import unnamed.FirebaseAnalyticsProvider
import unnamed.ManagedScreen
import unnamed.PendingWithdrawalChecker
import unnamed.RxSchedulers
import unnamed.SelectPartnerPresenter
import unnamed.SelectPartnerPresenterImpl
import unnamed.TopBarConfigurator
import unnamed.TypeKey
import unnamed.dependencyModule

val selectPartnerModule = dependencyModule {
    scope(TypeKey(SelectPartnerFragment::class)) {
        // A request for ManagedScreen yields a FirebaseAnalyticsProvider wrapping the
        // FirebaseAnalytics instance obtained through get.
        scopeDefinition.save(
            BeanDefinition(
                scopeDefinition,
                ManagedScreen::class,
                null,
                { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) },
                Kind.Single,
                emptyList(),
                Options(false, false)
            )
        )

        // Scoped per fragment scope, so each scope instance gets its own adapter with its own
        // items and click listener.
        scopeDefinition.save(
            BeanDefinition(
                scopeDefinition,
                MerchantTileAdapter::class,
                null,
                { MerchantTileAdapter() },
                Kind.Single,
                emptyList(),
                Options(false, false)
            )
        )
        scopeDefinition.save(
            BeanDefinition(
                scopeDefinition,
                PartnerFullAdapter::class,
                null,
                { PartnerFullAdapter() },
                Kind.Single,
                emptyList(),
                Options(false, false)
            )
        )
        // The destructured lambda takes the first injection parameter, so resolving the presenter
        // needs a CardlessWithdrawalView passed as a parameter. Because the definition is a
        // single, parameters given after the first resolution in the same scope are ignored.
        scopeDefinition.save(
            BeanDefinition(
                scopeDefinition,
                SelectPartnerPresenter::class,
                null,
                { (view: CardlessWithdrawalView) ->
                    SelectPartnerPresenterImpl(
                        view,
                        get<AccountsServiceHolder>(),
                        get<PendingWithdrawalChecker>(),
                        get<RxSchedulers>()
                    )
                },
                Kind.Single,
                emptyList(),
                Options(false, false)
            )
        )

        // Likewise needs an ActivityProvider parameter on first resolution within the scope.
        scopeDefinition.save(
            BeanDefinition(
                scopeDefinition,
                TopBarConfigurator::class,
                null,
                { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) },
                Kind.Single,
                emptyList(),
                Options(false, false)
            )
        )
    }
}

/*
 * Koin wiring for the invite-friends screen, scoped to the lifetime of InviteFriendsFragment,
 * providing the presenter, an analytics holder and a top bar configurator.
 */
package com.jalmevex.mobile.ui.dashboard.account.invites

import org.koin.dsl.module
import unnamed.AnalyticsHolder
import unnamed.ComposeMarker
import unnamed.TopBarConfigurator
import unnamed.TopBarHost
import unnamed.TransferContactsView
import unnamed.InviteFriendsView

val inviteFriendsModule = module {
    scope<InviteFriendsFragment> {
        // The view is supplied as a parameter at resolution; being scoped, the first resolution in
        // a fragment scope fixes the instance, and later parameters are ignored.
        scoped<TransferContactsView> { (view: InviteFriendsView) ->
            InviteFriendsPresenter(
                view = view,
                rxSchedulers = get(),
                getMonthlyBonusCountUseCase = get(),
                customerInviteCodeRepository = get()
            )
        }
        scoped<ComposeMarker> { AnalyticsHolder(get()) }
        // The host comes from the caller's parameters, like the presenter's view.
        scoped { (host: TopBarHost) -> TopBarConfigurator(host) }
    }
}

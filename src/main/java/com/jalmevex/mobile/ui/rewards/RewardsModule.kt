/*
 * Registers Koin bindings scoped to RewardsFragment: the presenter, exposed as ScreenNavigator,
 * and the two use cases it reads.
 */
package com.jalmevex.mobile.ui.rewards

import org.koin.dsl.module

import unnamed.GetFindShareAllowedUrlsUseCase
import unnamed.GetFindShareUrlUseCase
import unnamed.LoanSearchView
import unnamed.ScreenNavigator

val rewardsModule = module {
    scope<RewardsFragment> {
        // The view comes from parametersOf, and the other constructor arguments resolve from the
        // graph.
        scoped<ScreenNavigator> { (view: LoanSearchView) ->
            RewardsPresenter(
                view,
                get(),
                get(),
                get()
            )
        }
        scoped { GetFindShareUrlUseCase(get()) }
        scoped { GetFindShareAllowedUrlsUseCase(get()) }
    }
}

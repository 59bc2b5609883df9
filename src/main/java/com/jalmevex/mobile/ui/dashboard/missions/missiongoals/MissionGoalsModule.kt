/*
 * Koin definitions for the mission goals screen, all held in the scope of MissionGoalsFragment, so
 * each fragment scope gets its own presenter, adapter, mapper, data source, repository and
 * analytics contract. The presenter and the top bar configurator can only be resolved when the
 * caller passes a parameter; the rest build from get() lookups alone.
 */
package com.jalmevex.mobile.ui.dashboard.missions.missiongoals

import com.jalmevex.uicomponents.gloalslist.GoalsAdapter
import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider3
import unnamed.MissionGoalsPresenterContract
import unnamed.MissionGoalsDataSource
import unnamed.MissionGoalsMapper
import unnamed.MissionGoalsRepository
import unnamed.MissionGoalsView
import unnamed.ScreenContract
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val missionGoalsModule = module {
  scope<MissionGoalsFragment> {
    // The view is handed in as the first definition parameter
    scoped<MissionGoalsPresenterContract> { (view: MissionGoalsView) ->
        MissionGoalsPresenter(
            view,
            get(),
            get(),
            get(),
            get()
        )
    }
    // The host must be passed as a parameter, as with the view above, or resolution fails.
    scoped<TopBarConfigurator> { (host: TopBarHost) -> TopBarConfigurator(host) }
    scoped { GoalsAdapter() }
    scoped<MissionGoalsMapper> { MissionGoalsMapper(currencyFormatter = get()) }
    // Data source and repository both receive the one mapper instance held in this scope.
    scoped<MissionGoalsDataSource> {
      MissionGoalsDataSource(
          gamificationService = get(),
          missionGoalsMapper = get()
      )
    }
    scoped<MissionGoalsRepository> {
      MissionGoalsRepository(
          gamificationService = get(),
          missionGoalsMapper = get()
      )
    }
    scoped<ScreenContract> { FirebaseAnalyticsProvider3(get()) }
  }
}

/*
 * Lists seventeen Koin modules grouped by screen, each data-source module placed beside its
 * screen: dashboard and home, account and settings, history, then missions. It is the same set as
 * ChannelModules' array plus featureShowcaseModule, in another order. The object only holds the
 * array and loads nothing.
 */
package unnamed

import com.jalmevex.mobile.datasource.history.historyDataSourceModule
import com.jalmevex.mobile.datasource.pastmissions.pastMissionsDataSourceModule
import com.jalmevex.mobile.ui.dashboard.account.accountModule
import com.jalmevex.mobile.ui.dashboard.account.invites.inviteFriendsModule
import com.jalmevex.mobile.ui.dashboard.account.invites.mechanics.inviteMechanicsModule
import com.jalmevex.mobile.ui.dashboard.account.settings.language.changeLanguageModule
import com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.registeredDevicesModule
import com.jalmevex.mobile.ui.dashboard.account.settings.settingsModule
import com.jalmevex.mobile.ui.dashboard.dashboardModule
import com.jalmevex.mobile.ui.dashboard.history.details.historyItemDetailsModule
import com.jalmevex.mobile.ui.dashboard.history.historyModule
import com.jalmevex.mobile.ui.dashboard.home.homeModule
import com.jalmevex.mobile.ui.dashboard.home.interest.earnedInterestModule
import com.jalmevex.mobile.ui.dashboard.home.showcase.featureShowcaseModule
import com.jalmevex.mobile.ui.dashboard.missions.missiongoals.missionGoalsModule
import com.jalmevex.mobile.ui.dashboard.missions.missionsModule
import com.jalmevex.mobile.ui.dashboard.missions.past.pastMissionsModule

/**
 * The dashboard's screens and data sources, for AppModules to start with the app.
 */
object DashboardModules {
    /**
     * The type is inferred as an array of the modules' type, so it spreads into a vararg of
     * modules with * just as ChannelModules.modules does. The listed order is the order in which
     * they reach the loader.
     */
    val modules = arrayOf(
        dashboardModule,
        homeModule,
        earnedInterestModule,
        featureShowcaseModule,
        accountModule,
        inviteFriendsModule,
        inviteMechanicsModule,
        settingsModule,
        changeLanguageModule,
        registeredDevicesModule,
        historyModule,
        historyDataSourceModule,
        historyItemDetailsModule,
        missionsModule,
        missionGoalsModule,
        pastMissionsModule,
        pastMissionsDataSourceModule
    )
}

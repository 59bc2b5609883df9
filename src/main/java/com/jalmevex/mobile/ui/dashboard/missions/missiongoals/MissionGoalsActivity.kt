/*
 * Screen that hosts the nav_achievements navigation graph and exposes the mission given in its
 * launch intent through AccountInfoProvider. createIntent writes the extras and each getter reads
 * one back by the same key on every call, so key names must match on both sides.
 */
package com.jalmevex.mobile.ui.dashboard.missions.missiongoals

import android.content.Context
import android.content.Intent
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.AccountInfoProvider
import unnamed.LanguageManager
import unnamed.requireExtras

class MissionGoalsActivity : BaseTopBarActivity(R.navigation.nav_achievements), AccountInfoProvider {

    private val localeWrapper: LanguageManager by inject()

    /**
     * Mission fields are served under account-shaped names: MISSION_ID as the account id, the
     * execution id as the balance id, the description as the account type and the past-mission
     * flag as isActive.
     */
    override fun getAccountId(): Long = requireExtras().getLong("MISSION_ID")

    /**
     * A null missionExecutionId from createIntent reads back as 0, since Bundle.getLong returns
     * its default for a missing or null value.
     */
    override fun getBalanceId(): Long = requireExtras().getLong("EXTRA_MISSION_EXECUTION")

    /**
     * orEmpty turns a missing name into an empty string rather than null.
     */
    override fun getAccountName(): String = requireExtras().getString("MISSION_NAME").orEmpty()

    override fun getAccountType(): String = requireExtras().getString("MISSION_DESC").orEmpty()

    override fun isActive(): Boolean = requireExtras().getBoolean("EXTRA_IS_PAST_MISSION")

    override val isSessionEnabled: Boolean
        get() = true

    /**
     * The wrapped context has to reach super here, before onCreate, so the activity's resources
     * come from what LanguageManager returns.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeWrapper.wrapContext(newBase))
    }

    companion object {
        fun createIntent(
            context: Context,
            name: String,
            missionId: Long,
            missionExecutionId: Long?,
            description: String,
            totalEarned: Double?,
            isPastMission: Boolean
        ): Intent {
            return Intent(context, MissionGoalsActivity::class.java).apply {
                putExtra("MISSION_ID", missionId)
                putExtra("EXTRA_MISSION_EXECUTION", missionExecutionId)
                putExtra("MISSION_NAME", name)
                putExtra("MISSION_DESC", description)
                putExtra("MISSION_TOTAL_EARNED", totalEarned)
                putExtra("EXTRA_IS_PAST_MISSION", isPastMission)
            }
        }
    }
}

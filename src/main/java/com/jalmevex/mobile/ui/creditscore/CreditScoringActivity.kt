/*
 * Hosts the credit score flow: a companion factory packs launch options into intent extras, and
 * onCreate reads the stored state back to choose the navigation start destination and, on tablets,
 * which side pane to show. The injected language wrapper is used in attachBaseContext, before
 * onCreate runs, so it must be resolvable that early.
 */
package com.jalmevex.mobile.ui.creditscore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import com.jalmevex.uicomponents.topbar.TopBarView
import org.koin.android.ext.android.inject
import unnamed.ActivityProvider
import unnamed.LanguageManager
import unnamed.StepNavigationCallbacks
import unnamed.TopBarLayout
import unnamed.addParameter
import unnamed.isTablet
import unnamed.navController
import unnamed.requireExtras
import unnamed.showAddMenuChangeAddress
import unnamed.showRightFragment
import unnamed.viewBinded
import unnamed.viewInstance

class CreditScoringActivity :
    LogoutActivity<TopBarLayout>(TopBarLayout::inflate),
    ActivityProvider {

    companion object {

        const val FROM_LOANS_PAGE = "FROM_LOANS_PAGE"
        private const val FROM_INSIDE = "FROM_INSIDE"
        private const val CREDIT_SCORE_STATE = "CREDIT_SCORE_STATE"


        /**
         * Every option is written into one Bundle, including false defaults, so readers always
         * find the keys; the whole Bundle is attached at the end.
         */
        fun createIntent(
            context: Context,
            secretChangeInformation: SecretChangeInformation = SecretChangeInformation(false),
            fromInside: Boolean = false,
            newTask: Boolean = false,
            fromLoansPage: Boolean = false,
            creditScoreState: CreditScoreState? = null,
            parameter: String? = null
        ) = Intent(context, CreditScoringActivity::class.java).apply {
            val extras = Bundle()

            if (newTask) {
                // CLEAR_TASK only takes effect together with NEW_TASK, so the existing task is
                // cleared and this activity becomes its root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            extras.putBoolean(FROM_LOANS_PAGE, fromLoansPage)
            extras.putParcelable(
                "PARAM_FORCE_SECRET_UPDATE",
                secretChangeInformation
            )
            extras.putBoolean(FROM_INSIDE, fromInside)
            // A null state is stored as null and reads back as null through the safe cast in
            // creditScoreState.
            extras.putSerializable(CREDIT_SCORE_STATE, creditScoreState)

            addParameter(parameter)

            putExtras(extras)
        }
    }

    override fun getTopBar(): TopBarView = binding.topBar
    private val navHostFragment by viewInstance<NavHostFragment>(R.id.fragmentHost)
    private val contextWrapper: LanguageManager by inject()
    /**
     * A missing or non-CreditScoreState value becomes null instead of throwing.
     */
    val creditScoreState: CreditScoreState? by viewBinded {
        requireExtras().getSerializable(CREDIT_SCORE_STATE) as? CreditScoreState
    }
    val navController: NavController by navController(R.id.fragmentHost)
    /**
     * A fresh graph is inflated, so its start destination can be changed before setGraph installs
     * it.
     */
    val navGraph: NavGraph by viewBinded {
        navController.navInflater.inflate(R.navigation.nav_credit_score)
    }

    override fun attachBaseContext(newBase: Context) {

        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back does nothing unless the current primary navigation fragment implements
        // StepNavigationCallbacks.
        topBar.backButtonAction = {
            when (navHostFragment.childFragmentManager.primaryNavigationFragment) {
                is StepNavigationCallbacks -> {
                    (navHostFragment.childFragmentManager.primaryNavigationFragment as StepNavigationCallbacks).onNext()
                }
            }
        }
        // Only IN_PROGRESS and ACTIVATED set a graph here; null or any other state leaves the
        // host's graph untouched.
        if (creditScoreState == CreditScoreState.IN_PROGRESS) {
            navGraph.setStartDestination(R.id.creditScoreInProgressFragment)
            // Null arguments mean the start fragment receives no arguments from this call.
            navController.setGraph(navGraph, null)
        } else if (creditScoreState == CreditScoreState.ACTIVATED) {
            navGraph.setStartDestination(R.id.creditScoreFragment)
            navController.setGraph(navGraph, null)
        }
        if (isTablet) {
            // IN_PROGRESS and ACTIVATED, or any other non-null state except NOT_ACTIVATED, show
            // the right pane; null or NOT_ACTIVATED show the address menu.
            if (creditScoreState != null &&
                creditScoreState != CreditScoreState.NOT_ACTIVATED
            ) {
                showRightFragment(R.id.fragmentHost)
            } else {
                showAddMenuChangeAddress()
            }
        }
    }

    /**
     * Always true, for every instance of this screen.
     */
    override val isSessionEnabled: Boolean
        get() = true
}

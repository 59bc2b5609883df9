/*
 * Hosts the credit-score-in-progress screen and turns the presenter's result calls into
 * navigation. showSuccess moves on to the credit score fragment, showLoading opens the dashboard
 * and hideLoading finishes the host activity. A secret-change record and an inside-app flag are
 * read from the activity intent before use. The presenter is called on view creation, on login
 * refresh and on view destruction. Both toolbar back and system back hand it the inside-app flag.
 */
package com.jalmevex.mobile.ui.creditscore.inprogress

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentCreditScoreInProgressBinding
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.LoadingView
import unnamed.ResultView
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy

class CreditScoreInProgressFragment :
    BaseSnackbarFragment<FragmentCreditScoreInProgressBinding>(
        FragmentCreditScoreInProgressBinding::inflate
    ), ResultView {

    private val topBarConfigurator: TopBarConfigurator by inject { parametersOf(requireActivity()) }

    private val presenter: LoadingView by inject { parametersOf(this) }

    // region navigation
    private val navController: NavController by fragmentLazy {
        findNavController()
    }

    // Navigating from inside the app
    private val fromInsideTheApp: Boolean by fragmentLazy {
        // A missing intent, missing extras or a missing key all yield false.
        requireActivity().intent?.extras?.getBoolean("FROM_INSIDE") ?: false
    }

    // Passed on to the dashboard when leaving this screen
    lateinit var secretChangeInformation: SecretChangeInformation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showLoading, which reads this lateinit field; when the extra is absent,
        // a record built with false is used instead.
        secretChangeInformation = requireActivity().intent?.extras?.getParcelable<SecretChangeInformation>("PARAM_FORCE_SECRET_UPDATE")
            ?: SecretChangeInformation(false)
        presenter.hideLoading()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.setTitle(getString(R.string.credit_score_navigation_title))
        // Toolbar back and system back both reach the presenter with the same flag; the dispatcher
        // callback is tied to this fragment's lifecycle and consumes the press.
        topBarConfigurator.toolbarHost.toolbar.setBackButtonAction {
            presenter.setRetryEnabled(fromInsideTheApp)
        }
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.setRetryEnabled(fromInsideTheApp)
        }
    }

    override fun onLoginRefreshed() {
        presenter.hideLoading()
    }

    override fun showSuccess() {
        navController.navigate(
            R.id.action_creditScoreInProgressFragment_to_creditScoreFragment,
            Bundle().apply {
                putBoolean("fromLoans", false)
            }
        )
    }

    override fun showLoading() {
        // The dashboard receives the secret-change record read in onViewCreated and opens on its
        // accounts page.
        startActivity(
            DashboardActivity.createIntent(
                requireContext(),
                secretChangeInformation = secretChangeInformation,
                showAccountsPage = true
            )
        )
    }

    override fun hideLoading() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // The presenter is notified before the superclass tears the view down.
        presenter.showLoading()
        super.onDestroyView()
    }
}

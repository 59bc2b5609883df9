/*
 * Shows a credit score screen and turns each presenter callback into a layout change or a
 * navigation step. On view creation it reads the launch extras, asks the presenter for the score,
 * and wires four buttons and the system back action to presenter calls. The presenter then calls
 * back into the overridden methods, which show or hide layout sections, start other activities,
 * navigate to an in-progress destination, show a dialog or finish the host activity. Two launch
 * flags choose which presenter call back navigation makes, and presenter subscriptions are cleared
 * when the view is destroyed.
 */
package com.jalmevex.mobile.ui.creditscore.score

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.bills.BillsActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.dialogs.ClosedAccountErrorDialog
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.transfer.TransferActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AppView
import unnamed.BaseDictionaryView
import unnamed.BaseSnackbarFragment
import com.jalmevex.mobile.databinding.FragmentCreditScoringScoreBinding
import unnamed.ScreenActions
import unnamed.TopBarConfigurator
import unnamed.argument
import unnamed.hide
import unnamed.setDebouncedClick
import unnamed.show

class CreditScoreFragment :
    BaseSnackbarFragment<FragmentCreditScoringScoreBinding>(FragmentCreditScoringScoreBinding::inflate),
    BaseDictionaryView {

    /**
     * The configurator is built with the host activity as a parameter, so it can be resolved only
     * while the fragment is attached.
     */
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    private val shareHelper by lifecycleScope.inject<AppView>()
    private val presenter by lifecycleScope.inject<ScreenActions> { parametersOf(this) }

    /**
     * Both flags come from the host activity's intent extras, not the fragment arguments, and a
     * missing intent or extra gives false.
     */
    private val fromInsideTheApp by argument { requireActivity().intent?.extras?.getBoolean("FROM_INSIDE") ?: false }
    private val fromLoansPage by argument{requireActivity().intent?.extras?.getBoolean("FROM_LOANS_PAGE") ?: false}
    private val navController by argument{ findNavController() }

    /**
     * Set in onViewCreated, so showNetworkError and showSynonyms must not be called before the
     * view exists.
     */
    private lateinit var secretChangeInformation: SecretChangeInformation

    /**
     * Makes the eligible content visible but leaves contentNotEligible as it is.
     */
    override fun showTitle(score: String) {
        binding.creditScoreLabel.show()
        binding.dtScoreTextLabel.show()
        binding.header.show()
        binding.contentEligible.show()
        binding.creditScoreLabel.text = score
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the extra is absent, a SecretChangeInformation(false) is used, so later dashboard
        // intents always get a value.
        secretChangeInformation =
            (requireActivity().intent?.extras?.getParcelable<SecretChangeInformation>("PARAM_FORCE_SECRET_UPDATE")
                ?:  SecretChangeInformation(false))
        // The score arrives later through callbacks such as showTitle, not as a return value.
        presenter.getCreditScore()
        // Each button only forwards to the presenter, and the screen that opens depends on which
        // view callback the presenter invokes.
        binding.transferButton.setDebouncedClick {
            presenter.onTransferClicked()
        }
        binding.billsButton.setDebouncedClick {
           presenter.showAudio()
        }
        binding.depositButton.setDebouncedClick {
            presenter.showEmptyResults()
        }
        binding.saveUpButton.setDebouncedClick {
            presenter.onEmptyResultsClicked()
        }
        
        // Back navigation depends on where this screen was opened from
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            onBackPressed = {
               if(fromLoansPage){
                  // Registering with this fragment as owner ties the callback to the fragment's
                  // lifecycle, so it stops handling back presses once the fragment is destroyed.
                  presenter.showNetworkError()
               }
               else{
                   // Outside the loans case, the presenter gets the fromInsideTheApp flag and
                   // decides the destination itself.
                   presenter.setEnabled(fromInsideTheApp)
               }
            
            })
    }

    override fun showProgress() {
        // Shows the not-eligible content, hides the eligible content and swaps the header image.
        binding.contentNotEligible.show()
        binding.contentEligible.hide()
        binding.header.show()
        binding.header.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.blob_credit_score_enable_header))
    }

    override fun showRetry() {
        TransferActivity.createIntent(
            requireContext(),
            null
        ).let {
            startActivity(it)
        }
    }

    override fun showWordList() {
        startActivity(
            AccountInfoActivity.createIntent(
                context = requireContext()
            )
        )
    }


    override fun onDestroyView() {
        // Presenter subscriptions are cleared before the base class tears down the view.
        presenter.clearSubscriptions()
        super.onDestroyView()
    }

    override fun hideKeyboard() {
        OngoingVerificationActivity.createIntent(
            context = requireContext(),
            isRestricted = true
        ).let {
            startActivity(it)
        }
    }

    override fun showSearchResults() {
        // Navigates with an empty Bundle and no navigation options.
        navController.navigate(
            R.id.action_creditScoreFragment_to_creditScoreInProgressFragment,
            Bundle(),
            null
        )
    }

    override fun showDefinitions() {
        // showDefinitions and showExamples only toggle the progress view.
        binding.progressView.hide()
    }

    override fun showExamples() {
        binding.progressView.show()
    }

    override fun showAudio() {
        BillsActivity.createIntent(
            context = requireContext()
        ).let {
            startActivity(it)
        }
    }

    override fun showDetails() {
        // Hands the host activity and the label "Credit Score" to the injected helper.
        shareHelper.launchTarget(
            requireActivity(),
            "Credit Score",
        )
    }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.credit_score_navigation_title))
        // The top bar back button repeats the system back logic from onViewCreated, so both
        // branches must change together.
        topBarConfigurator.activity.topBar.setBackButtonAction{
            if(fromLoansPage){
                presenter.showNetworkError()
            }
            else{
                presenter.setEnabled(fromInsideTheApp)
            }
        }
    }

    override fun showFavoriteState() {
        AccountInfoActivity.createIntent(
            context = requireContext()
        ).let {
            startActivity(it)
        }
    }

    override fun showNetworkError() {
        // showNetworkError and showSynonyms start the same dashboard intent on the accounts page
        // and carry the stored secret-change information.
        DashboardActivity.createIntent(
            context = requireContext(),
            secretChangeInformation = secretChangeInformation,
            showAccountsPage = true
        ).let {
            startActivity(it)
        }
    }

    override fun showSynonyms() {
        DashboardActivity.createIntent(
            context = requireContext(),
            secretChangeInformation = secretChangeInformation,
            showAccountsPage = true
        ).let {
            startActivity(it)
        }
    }

    override fun showError(closingDate: String) {
        ClosedAccountErrorDialog().also {
            // The dialog reads the closing date and two flags from its arguments, and this screen
            // marks itself as on the dashboard and not on missions.
            it.arguments = Bundle().apply {
                putString("CLOSING_DATE", closingDate)
                putBoolean("IS_ON_DASHBOARD", true)
                putBoolean("IS_ON_MISSIONS", false)
            }
        }.also {
            it.show(childFragmentManager, ClosedAccountErrorDialog::class.java.name)
        }
    }

    override fun showEmptyResults() {
        // Opens the deposit and withdraw screen with its operation type preset to DEPOSIT.
        DepositWithdrawActivity.createIntent(
            context = requireContext(),
            operationType = OperationType.DEPOSIT
        ).let {
            startActivity(it)
        }
    }


    override fun onLoginRefreshed() {
        // Requests the score again with the same call as onViewCreated.
        presenter.getCreditScore()
    }

    override fun clearSearch() {
        // Finishes the whole host activity instead of popping the navigation back stack.
        requireActivity().finish()
    }
}

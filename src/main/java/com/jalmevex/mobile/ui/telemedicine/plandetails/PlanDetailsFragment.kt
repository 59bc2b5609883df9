/*
 * Shows one telemedicine plan taken from an activity-scoped shared view model, and passes every
 * user action to an injected presenter, which answers by calling this fragment's view methods. On
 * view creation the fragment hardens the web view, wires the top bar and renders the plan. Each
 * finished page load in the web view triggers presenter.refresh(). The presenter's callbacks fill
 * in views, open sheets and dialogs on the child fragment manager, or move the nav controller to
 * the personal details, duration or payment summary screens, and listener callbacks from those
 * sheets go back to the presenter.
 */
package com.jalmevex.mobile.ui.telemedicine.plandetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicinePlanDetailsBinding
import com.jalmevex.networkingmodel.telemedicine.PaymentInterval
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.BaseListener
import unnamed.BaseViewContract
import unnamed.CurrencyFormatter
import unnamed.FormStateView
import unnamed.PaymentIntervalView
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.WebViewHardener
import unnamed.hide
import unnamed.lifecycleAwareLazy
import unnamed.onClick
import unnamed.show
import unnamed.listenForErrorNotifications
import unnamed.allowFinishingFlowWithBackButton

class PlanDetailsFragment :
    BaseConfirmationFragment<FragmentTelemedicinePlanDetailsBinding>(FragmentTelemedicinePlanDetailsBinding::inflate),
    FormStateView,
    PlanConfirmationBottomSheet.PlanConfirmationDialogListener,
    TelemedicineBuyForBottomSheet.TelemedicineBuyForListener,
    TelemedicineExistingRuralNetDialog.TelemedicineExistingRuralNetDialogListener {
    /**
     * Results of the base confirmation flow go to the presenter, whose type must therefore also be
     * a BaseListener.
     */
    override fun getResultHandler(): BaseListener = presenter

    private val navController: NavController by lifecycleAwareLazy { findNavController() }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Created with this fragment as its parameter, which is how the presenter reaches the view
     * methods below.
     */
    private val presenter: PaymentIntervalView by lifecycleScope.inject { parametersOf(this) }
    private val analytics: BaseViewContract by lifecycleScope.inject()
    private val webViewConfigurator: WebViewHardener by inject()
    private val currencyFormatter: CurrencyFormatter by inject()
    /**
     * Scoped to the activity, so other fragments of the flow in that activity share the same plan
     * instance.
     */
    private val planViewModel: TelemedicineSummaryViewModel by activityViewModels()

    override fun getFormState(): TelemedicineSummaryViewModel = planViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied before hideLoading makes the first loadUrl call further down.
        webViewConfigurator.hardenWebView(binding.webView)

        with(topBarConfigurator) {
            hostActivity.topBar.setBackButtonAction {
                presenter.onBack()
            }
            allowFinishingFlowWithBackButton()
            listenForErrorNotifications()
        }

        // Installed before the first URL is loaded, so the first page's finish callback is not
        // missed.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page, including later navigation inside the web view.
                presenter.refresh()
            }
        }

        // Renders the plan right away, through the same method the presenter calls.
        presenter.hideLoading()

        binding.nextButton.onClick {
            presenter.onContinue()
        }

        binding.openTermsButton.onClick {
            presenter.showError()
        }
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showLoading() {
        navController.navigate(R.id.action_planDetailsFragment_to_telemedicinePersonalDetailsFragment)
    }

    override fun hideLoading() {
        // Throws NullPointerException if no plan was stored in the shared model before this screen
        // opened.
        getFormState().telemedicinePlanModel!!.let { plan ->
            binding.webView.show()
            // A null description URL leaves the web view visible with nothing loaded.
            plan.htmlDescriptionUrl?.let { binding.webView.loadUrl(it) }
            binding.amountValueLabel.text = currencyFormatter.formatCurrency(plan.amount)
            topBarConfigurator.setTitle(plan.name)
        }
    }

    override fun showNoResults() {
        val planModel = getFormState().telemedicinePlanModel!!

        val planConfirmationBottomSheet = PlanConfirmationBottomSheet().apply {
            // bundleOf throws IllegalArgumentException unless the plan type can be stored in a
            // Bundle.
            arguments = bundleOf("PLAN_EXTRA" to planModel)
        }

        // Using the child fragment manager ties the sheet to this fragment's lifecycle instead of
        // the activity's.
        planConfirmationBottomSheet.show(childFragmentManager, PlanConfirmationBottomSheet::class.java.name)
    }

    /**
     * Fills the insurance variant of the layout: the rural-net section is hidden, and the logo,
     * terms label and per-interval prices are filled in.
     */
    override fun showRetry() {
        getFormState().telemedicinePlanModel!!.let { plan ->
            binding.insuranceRuralNetLayout.hide()
            // plan.logo is used as a drawable resource id.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), plan.logo))
            binding.openTermsButton.text = getString(R.string.insurance_terms, plan.name)
            binding.amountLabel.show()
            binding.amountValueLabel.show()

            // The presenter computes each interval's amount; only the monthly and quarterly
            // amounts are shown here.
            binding.monthlyValueLabel.text =
                currencyFormatter.formatCurrency(presenter.getAmountForInterval(PaymentInterval.MONTHLY))
            binding.quarterlyAmountLabel.text =
                currencyFormatter.formatCurrency(presenter.getAmountForInterval(PaymentInterval.QUARTERLY))

            topBarConfigurator.setTitle(plan.name)
        }
    }

    override fun onLoginRefreshed() {
        // no op
    }

    override fun onBackClicked() {
        navController.popBackStack()
    }

    override fun onBuyForOthers() {
        presenter.showEmptyState()
    }

    override fun showTitle(benefits: String) {
        // Benefits arrive as HTML and are shown as styled text rather than as raw tags.
        binding.benefitsValueLabel.text = HtmlCompat.fromHtml(benefits, 63)
    }

    override fun navigateNext() {
        navController.navigate(R.id.action_planDetailsFragment_to_telemedicineDurationFragment)
    }

    override fun showFormErrors() {
        // Launches the analytics target with a fixed screen label.
        analytics.launchTarget(requireActivity(), "Telemedicine - plan details")
    }

    override fun clearErrors() {
        navController.popBackStack()
    }

    override fun onPlanConfirmed() {
        // Confirmation from the plan sheet is passed on as presenter.onCancel().
        presenter.onCancel()
    }

    override fun showSuccess() {
        val existingRuralNetDialog = TelemedicineExistingRuralNetDialog()
        existingRuralNetDialog.show(childFragmentManager, TelemedicineExistingRuralNetDialog::class.java.name)
    }

    override fun onBuyForSelf() {
        presenter.showSuccess()
    }

    override fun showError() {
        navController.navigate(R.id.action_planDetailsFragment_to_paymentSummaryFragment)
    }

    override fun onDestroyView() {
        // The presenter is notified before the base class tears down the view.
        presenter.showLoading()
        super.onDestroyView()
    }

    override fun dismiss() {
        // A new sheet instance is created on every call.
        TelemedicineBuyForBottomSheet().show(childFragmentManager, TelemedicineBuyForBottomSheet::class.java.name)
    }

    override fun openUrl(url: String) {
        // startActivity throws ActivityNotFoundException if no installed app can handle the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showWarning(message: String?) {
        // A null message falls back to a fixed string resource.
        showSnackbar(message ?: getString(R.string.transfer_details_insufficient_funds))
    }
}

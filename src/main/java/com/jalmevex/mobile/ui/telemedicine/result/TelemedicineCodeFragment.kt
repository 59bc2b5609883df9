package com.jalmevex.mobile.ui.telemedicine.result

import android.content.Intent
import unnamed.BaseViewContract
import unnamed.TopBarConfigurator
import unnamed.setDebouncedClick
import unnamed.TelemedicineSummaryViewModel
import unnamed.CurrencyFormatter
import unnamed.PaymentDetailsView
import unnamed.TelemedicinePlanModel
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import unnamed.FragmentTelemedicineResultBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class TelemedicineCodeFragment : BindingFragment<FragmentTelemedicineResultBinding>(FragmentTelemedicineResultBinding::inflate),
    PaymentDetailsView {
    private val navController by lazy { findNavController() }
    /**
     * The fragment passes itself as the view, so the presenter calls back into the
     * showPaymentDetails, showError and refresh methods below.
     */
    private val presenter by lifecycleScope.inject<RegistrationContract> { parametersOf(this) }
    private val analyticsTracker by lifecycleScope.inject<BaseViewContract>()
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    private val formatter by inject<CurrencyFormatter>()

    /**
     * Shared at activity scope, so the plan and code come from whichever earlier screen filled
     * this view model.
     */
    override val paymentState: TelemedicineSummaryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The plan model must already be set here. `!!` throws if it is null.
        topBarConfigurator.setTitle(paymentState.telemedicinePlanModel?.name!!)
        topBarConfigurator.activityProvider.topBar.setBackButtonAction {
            navController.popBackStack()
        }
        binding.openButton.setDebouncedClick {
            presenter.openRegistration()
        }
        // A new builder on every call, so recreating the view does not append the bullets a second
        // time.
        val spannedText = SpannableStringBuilder()
        setRegistrationMessage(spannedText)
        // Called last, after the bindings are ready, because its results write to binding.
        presenter.submitPlan()
    }

    override fun refresh() {
        analyticsTracker.trackLaunch(requireActivity(), "Telemedicine - success")
    }

    override fun showPaymentDetails(model: TelemedicinePlanModel, code: String) {
        binding.referenceNumberTextLabel.text = code
        binding.amountTextLabel.text = formatter.formatCurrency(amount = model.amount)
        // The reference label gets the `code` argument. This label reads the code held in the
        // shared state.
        binding.telemedicineCodeTextLabel.text = paymentState.code
    }

    override fun showError(url: String) {
        // This throws ActivityNotFoundException if no installed app handles the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun setRegistrationMessage(spannedText: SpannableStringBuilder) {
        val messages = arrayListOf(
            resources.getText(R.string.telemedicine_success_description_1),
            resources.getText(R.string.telemedicine_success_description_2),
            resources.getText(R.string.telemedicine_success_description_3),
        )
        messages.forEachIndexed { index, element ->
            spannedText.append(
                element,
                ListBulletSpan(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setBulletSpacing(spannedText, index, messages.size)
        }
        binding.paragraphLabel.text = spannedText
    }
}

/*
 * Shows the summary screen of a remittance and acts as the view a presenter drives. On view
 * creation it calls the presenter's onConfirm, sets up the top bar and sends four button taps to
 * presenter methods. The presenter answers through the view methods: it fills in the confirmation
 * details, opens the partners screen, launches a target for "Remittance - Summary", finishes the
 * activity or fades out the content. The form model is scoped to the activity and handed to the
 * presenter on request.
 */
package com.jalmevex.mobile.ui.remittance.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentSummaryRemittanceBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.RemittanceSummaryView
import unnamed.PresenterContract
import unnamed.RemittanceFormModel
import unnamed.RemittancePartnerModel
import unnamed.TopBarConfigurator
import unnamed.RemittanceSummaryPresenterContract
import unnamed.fadeOut
import unnamed.firstLetter
import unnamed.fragmentScope
import unnamed.hide
import unnamed.lazyOn
import unnamed.onDebouncedClick
import unnamed.show

class RemittanceSummaryFragment : BindingFragment<FragmentSummaryRemittanceBinding>(FragmentSummaryRemittanceBinding::inflate), RemittanceSummaryView {
    /**
     * Scoped to the activity, so fragments of the same activity share one form model.
     */
    private val viewModel: RemittanceFormModel by activityViewModels()
    private val navController: NavController by lazyOn(this) { findNavController() }
    private val picasso: Picasso by inject()
    /**
     * Passes this fragment as the presenter's view, so presenter calls come back here.
     */
    private val presenter: RemittanceSummaryPresenterContract by fragmentScope().inject { parametersOf(this) }
    private val topBarConfigurator: TopBarConfigurator by fragmentScope().inject { parametersOf(requireActivity()) }
    private val analytics: PresenterContract by fragmentScope().inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super has set up the binding, so any view method the presenter calls from
        // here can touch the binding.
        presenter.onConfirm()
        topBarConfigurator.configure()

        binding.apply {
            // Debounced, so quick repeat taps do not fire a presenter method twice.
            closeButton.onDebouncedClick { presenter.onCancel() }
            goHomeButton.onDebouncedClick { presenter.onRetry() }
            depositAgainButton.onDebouncedClick { presenter.onRefresh() }
            shareButton.onDebouncedClick { presenter.onClose() }
        }
    }

    override fun getPaymentModel(): RemittanceFormModel = viewModel

    override fun showLoading() {
        // Opens the partners screen with an empty argument bundle and no navigation options.
        navController.navigate(R.id.action_remittanceSummaryFragment_to_remittancePartnersFragment, Bundle(), null)
    }

    override fun showError() {
        analytics.launchTarget(requireActivity(), "Remittance - Summary")
    }

    override fun showConfirmation(mtcn: String, remittancePartnerModel: RemittancePartnerModel, amount: String, dateTime: String) {
        binding.mtcnTextLabel.setText(mtcn)
        remittancePartnerModel.image?.let {
            picasso.load(it).into(binding.partnerLogo, null)
        }
        binding.remittancePartnerTextLabel.setText(remittancePartnerModel.name)
        binding.amountValueLabel.setText(amount)
        binding.transactionDateTextLabel.setText(dateTime)
        // Without an image the logo view is cleared and logoText shows firstLetter of the partner
        // name. With an image, Picasso fills the logo and logoText is emptied and hidden.
        if (remittancePartnerModel.image == null) {
            binding.partnerLogo.setImageDrawable(null)
            binding.logoText.setText(firstLetter(remittancePartnerModel.name)?.toString())
            binding.logoText.show()
        } else {
            picasso.load(remittancePartnerModel.image!!)
                .into(binding.partnerLogo, null)
            binding.logoText.setText(null)
            binding.logoText.hide()
        }
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    override fun showSuccess() = requireActivity().finish()

    override fun hideContent() {
        requireContext().fadeOut(binding.content)
    }
}

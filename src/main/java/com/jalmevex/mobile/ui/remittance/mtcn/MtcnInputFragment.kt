/*
 * Shows a screen where the user enters an MTCN for a remittance partner, reading the partner's
 * logo and name from a form model shared across the activity. Text edits and the next button are
 * passed to a presenter that is resolved from the fragment's Koin lifecycle scope, with the
 * fragment itself as its view. The presenter calls back through the MtcnInputView methods to show
 * errors or progress, open instructions, clear the field or move to the next step. The presenter
 * is disposed in onDestroyView.
 */
package com.jalmevex.mobile.ui.remittance.mtcn

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import unnamed.FragmentMtcnInputBinding
import unnamed.BaseSnackbarFragment
import unnamed.MessageView
import unnamed.PresenterContract
import unnamed.RemittanceFormModel
import unnamed.TopBarConfigurator
import unnamed.MtcnInputView
import unnamed.hide
import unnamed.show
import unnamed.setTextAndHint
import com.jalmevex.mobile.ui.remittance.instruction.MtcnBottomSheetDialog
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class MtcnInputFragment : BaseSnackbarFragment<FragmentMtcnInputBinding>(FragmentMtcnInputBinding::inflate), MtcnInputView {

    /**
     * activityViewModels shares one RemittanceFormModel with the other fragments of the same
     * activity, so the partner chosen earlier is visible here.
     */
    private val viewModel by activityViewModels<RemittanceFormModel>()
    private val interactor: PresenterContract by lifecycleScope.inject()
    private val picasso by inject<Picasso>()
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Resolved lazily from this fragment's scope, passing the fragment as the view parameter that
     * the module's factory destructures.
     */
    private val presenter: MessageView by lifecycleScope.inject { parametersOf(this@MtcnInputFragment) }
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Without an image, the logo falls back to the first character of the partner name: a
            // name "Abc" shows "A", and an empty name shows nothing.
            if (getFormModel().remittancePartnerModel?.image != null) {
                picasso.load(getFormModel().remittancePartnerModel?.image!!).into(partnerLogo)
                logoText.text = null
            } else {
                partnerLogo.setImageDrawable(null)
                logoText.text = getFormModel().remittancePartnerModel?.name?.firstOrNull()?.toString()
            }
            partnerNameLabel.text = getFormModel().remittancePartnerModel?.name!!
            mtcnInput.addAfterChangeListener { presenter.showMessage(it) }
            nextButton.setOnClickListener { presenter.dismiss() }
        }
    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView, so the presenter is released while the view binding
        // still exists.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun showMtcnLengthError() {
        binding.mtcnInput.setError(getString(R.string.remittance_partner_mtcn_length_error_message))
    }

    override fun getFormModel() = viewModel

    override fun showProgress() = binding.progressView.show()

    override fun hideProgress() = binding.progressView.hide()

    override fun setInputTexts(label: Int, hint: Int)  = binding.mtcnInput.setTextAndHint(requireContext(), label, hint)

    override fun onLoginRefreshed() {
        //Nothing to do after the login is refreshed.
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.activityProvider.topBar.setBackButtonAction { navController.popBackStack() }
    }

    override fun showPartnerInstructions() {
        MtcnBottomSheetDialog().show(parentFragmentManager, MtcnBottomSheetDialog::class.java.name)
    }

    override fun clearMtcnInput() {
        binding.mtcnInput.clear()
    }

    override fun navigateToReceiverInformation() {
        navController.navigate(R.id.action_mtcnInputFragment_to_receiverInformationFragment, Bundle())
    }
}

/*
 * Shows a bill-payment screen for one biller and acts as the passive view of an injected
 * presenter, which receives user input and calls back into the view methods here. The biller,
 * biller code and optional favourite come from navigation arguments and are handed to the base
 * class through the getter overrides. Dynamic form fields are drawn by a field builder whose value
 * changes go straight to the presenter. Outcomes either navigate to a success destination or open
 * a confirmation dialog, and closing the view notifies the presenter first.
 */
package com.jalmevex.mobile.ui.bills.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentBillerDetailsBinding
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.ui.bills.PaymentType
import com.jalmevex.mobile.ui.bills.confirmation.PaymentConfirmationDialog
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsProvider
import unnamed.BaseConfirmationFragment
import unnamed.BillerDetailsFragmentArgs
import unnamed.BillerDetailsMvpPresenter
import unnamed.BillerDetailsView
import unnamed.DynamicFieldModel
import unnamed.FieldViewBuilder
import unnamed.HintView
import unnamed.TopBarActivityContract
import unnamed.TopBarConfigurator
import unnamed.makeHidden
import unnamed.makeVisible
import unnamed.setDebouncedClickListener
import unnamed.unsafeLazy

class BillerDetailsFragment :
    BaseConfirmationFragment<FragmentBillerDetailsBinding>(FragmentBillerDetailsBinding::inflate),
    BillerDetailsView, PaymentConfirmationDialog.Listener {

    /**
     * The fragment is passed as the presenter's parameter so the presenter can call back into
     * these view methods.
     */
    private val presenter: BillerDetailsMvpPresenter by lifecycleScope.inject { parametersOf(this) }
    private val analyticsTracker: AnalyticsProvider by lifecycleScope.inject()
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController by unsafeLazy { findNavController() }
    private val picasso: Picasso by lifecycleScope.inject()
    private val args by navArgs<BillerDetailsFragmentArgs>()
    private val product by unsafeLazy { args.biller }
    private val billerCode by unsafeLazy { args.billerCode }
    /**
     * Renaming the JVM getter keeps this property's generated getter from clashing with the
     * getFavouriteBiller override below, which has the same name and signature.
     */
    @get:JvmName("favouriteBillerValue") private val favouriteBiller by unsafeLazy { args.favouriteBillerModel }
    /**
     * Lazy so that requireContext runs only when fields are first drawn, after the fragment is
     * attached; each field value change is forwarded to the presenter's dynamicFieldValueChanged.
     */
    private val billFieldDrawer by unsafeLazy {
        FieldViewBuilder(requireContext(), getResultHandler()::dynamicFieldValueChanged)
    }

    override fun getResultHandler() = presenter

    override fun getPaymentProduct() = product

    override fun getReference() = billerCode

    override fun getFavouriteBiller(): FavouriteBillerModel? = favouriteBiller

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Each text change in the amount field is passed to the presenter; the debounced
            // listener on the next line limits rapid repeated taps on submit.
            amountInput.addAfterChangeListener { getResultHandler().showToast(it) }
            submitButton.setDebouncedClickListener { getResultHandler().onConfirm() }
        }
        // Runs after both listeners are attached.
        getResultHandler().hideDialog()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.run {
            // The back action navigates up; the cast below throws if the host activity does not
            // implement TopBarActivityContract.
            host.topBar.setBackButtonAction { navController.navigateUp() }
            configure()
            (requireActivity() as TopBarActivityContract).showBack()
        }
    }

    override fun showProgress() {
        binding.progressView.makeVisible()
    }

    override fun hideProgress() {
        binding.progressView.makeHidden()
    }

    override fun showPaymentError(amount: String) {
        binding.amountInput.setText(amount)
    }

    override fun showPaymentsList() {
        binding.amountInput.clearError()
    }

    override fun showReference(message: String) {
        showSnackbar(message)
    }

    override fun showBillerDetails(field: DynamicFieldModel) {
        billFieldDrawer.showFieldError(field, getString(R.string.invalid_format))
    }

    override fun showBillerReference(field: DynamicFieldModel, value: String) {
        billFieldDrawer.setFieldValue(field, value)
    }

    override fun showBillerSearch() {
        binding.amountInput.setError(R.string.field_required)
    }

    override fun showBillers(fields: List<DynamicFieldModel>) {
        billFieldDrawer.addFieldViews(fields, binding.dynamicFieldContainer)
    }

    override fun selectBiller(field: DynamicFieldModel) {
        billFieldDrawer.showFieldError(field, getString(R.string.field_required))
    }

    override fun showEmpty() {
        navController.popBackStack()
    }

    override fun showConfirmation() {
        analyticsTracker.launchTarget(
            requireActivity(),
            "Biller Details"
        )
    }

    override fun showFailure() {
        binding.transparentProgressView.makeVisible()
    }

    override fun showSuccess() {
        binding.transparentProgressView.makeHidden()
    }

    override fun onConfirm() {
        getResultHandler().onCancel()
    }

    override fun onDestroyView() {
        getResultHandler().showSpinner()
        super.onDestroyView()
    }

    override fun onLoginRefreshed() = Unit

    override fun showMessage(message: String?) {
        showSnackbar(message ?: getString(R.string.transfer_details_insufficient_funds))
    }

    /**
     * Sends the transaction id and payment under the keys "transactionId" and "payment", which the
     * success destination reads.
     */
    override fun showPaymentAmount(id: Long, payment: PaymentModel) = navController.navigate(
        R.id.action_billerDetailsFragment_to_paymentSuccessFragment,
        bundleOf("transactionId" to id, "payment" to payment)
    )

    override fun showPaymentDetails(payment: PaymentModel) {
        val dialog = PaymentConfirmationDialog()
        // The payment and the BILLS type travel as arguments under fixed keys; the dialog is then
        // shown in the child fragment manager, tagged with its class name.
        dialog.arguments = (
            bundleOf(
                "EXTRA_PAYMENT_MODEL" to payment,
                "EXTRA_PAYMENT_TYPE" to PaymentType.BILLS
            )
        )
        dialog.show(childFragmentManager, PaymentConfirmationDialog::class.java.name)
    }

    override fun showPaymentProduct(model: PaymentProductModel) {
        binding.run {
            // The name's first character is used only when logoUrl is null; for example, with no
            // logo and the name "Water Board", logoText shows "W". Picasso's into returns Unit,
            // which is non-null, so a non-null URL never reaches the fallback.
            model.logoUrl?.let { picasso.load(it).into(logoImage) }
                ?: run { logoText.text = model.name[0].toString() }
            billerNameLabel.text = model.name
        }
    }

    override fun showFavourites() {
        binding.run {
            serviceFeeLabel.text = getString(R.string.biller_details_service_fee_melarco)
        }
    }

    /**
     * Nothing happens if the field has no drawn view or its view is not a HintView.
     */
    override fun showBillerOptions(field: DynamicFieldModel) {
        (billFieldDrawer.viewsByField[field] as? HintView)?.clearError()
    }
}

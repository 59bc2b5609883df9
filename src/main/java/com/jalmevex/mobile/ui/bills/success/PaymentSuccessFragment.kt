/*
 * Shows the receipt for a finished bill payment and wires its buttons to a presenter. The payment
 * and transaction id come from navigation arguments, and paymentModel is exposed so the presenter
 * can read it. Dependencies are lazily injected from the fragment's Koin lifecycle scope, and the
 * presenter receives this fragment so it can call back the PaymentSuccessView methods.
 * onViewCreated sets the listeners before calling presenter.showLoading(). onDestroyView then
 * calls presenter.hideLoading(), and onLoginRefreshed calls hideLoading followed by showLoading.
 */
package com.jalmevex.mobile.ui.bills.success

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentPaymentSuccessBinding
import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerMode
import com.squareup.picasso.Picasso
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsProvider
import unnamed.BaseSnackbarFragment
import unnamed.CurrencyFormatter
import unnamed.DynamicFieldSummaryAdapter
import unnamed.PaymentSuccessPresenter
import unnamed.TopBarActivityContract
import unnamed.PaymentSuccessFragmentArgs
import unnamed.PaymentSuccessView
import unnamed.TopBarConfigurator
import unnamed.applyButtonStyle
import unnamed.dayMonthAbbrevYearTimeFormat
import unnamed.fragmentLazy
import unnamed.navigateBack
import unnamed.setDebouncedClickListener
import unnamed.showSnackbarError

class PaymentSuccessFragment : BaseSnackbarFragment<FragmentPaymentSuccessBinding>(FragmentPaymentSuccessBinding::inflate), PaymentSuccessView {

    /**
     * The fragment itself is passed as the parameter, giving the presenter its view to call back.
     */
    private val presenter: PaymentSuccessPresenter by lifecycleScope.inject { parametersOf(this) }

    private val analytics: AnalyticsProvider by lifecycleScope.inject()

    private val dynamicFieldsAdapter: DynamicFieldSummaryAdapter by lifecycleScope.inject()

    private val amountFormatter: CurrencyFormatter by lifecycleScope.inject()

    /**
     * requireActivity() runs on first access, so the configurator must not be touched before the
     * fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val navController: NavController by fragmentLazy { findNavController() }

    private val picasso: Picasso by lifecycleScope.inject()

    private val navArgs: PaymentSuccessFragmentArgs by navArgs()

    override val paymentModel: PaymentModel by fragmentLazy { navArgs.payment }

    override fun showLoading() {
        // Passing false keeps billCategoryFragment on the stack and removes only the destinations
        // above it; if it is not in the back stack, nothing is popped.
        navController.popBackStack(R.id.billCategoryFragment, false)
    }

    override fun showReceipt(paymentModel: PaymentModel) {
        // The transaction id is read from the navigation arguments, not from the paymentModel
        // parameter.
        binding.transactionIdTextLabel.text = navArgs.transactionId.toString()

        val logoUrl = paymentModel.billerLogoUrl
        // Without a logo URL, the first character of the biller name is shown instead, e.g. "Water
        // Co" gives "W"; an empty name would throw here.
        if (logoUrl != null) {
            picasso
                .load(logoUrl)
                .into(binding.logoImage, null)
        } else {
            binding.logoText.text = paymentModel.billerName[0].toString()
        }

        with (binding) {
            billerTextLabel.text = paymentModel.billerName
            amountValueLabel.text = amountFormatter.formatCurrency(paymentModel.amount)
            serviceFeeValueLabel.text = amountFormatter.formatCurrency(paymentModel.serviceFee)
            // The total is the sum of amount and fee, e.g. 100 plus 2.5 is formatted as 102.5.
            totalAmountValueLabel.text = amountFormatter.formatCurrency(paymentModel.amount + paymentModel.serviceFee)

            transactionDateTextLabel.text = paymentModel.transactionDate.toString(dayMonthAbbrevYearTimeFormat)

            dynamicFieldsRecycler.layoutManager = LinearLayoutManager(dynamicFieldsRecycler.context)
            // For example, values {Account: "123", Ref: ""} yield the single entry Account to
            // "123".
            dynamicFieldsRecycler.adapter = dynamicFieldsAdapter
            // Only fields with a value are listed, keyed by the field's label
            dynamicFieldsAdapter.items = paymentModel.dynamicFieldValues
                .filterValues { it.isNotEmpty() }
                .mapKeys { it.key.name }
                .entries
                .toList()
        }
    }

    override fun showPaymentDetails(paymentModel: PaymentModel) {
        val mode = EditFavouriteBillerMode.AddAfterTransaction(paymentModel)
        val bundle = Bundle()
        // The mode type is checked at runtime: Parcelable is preferred, Serializable is the
        // fallback, and any other type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(EditFavouriteBillerMode::class.java)) {
            bundle.putParcelable("mode", mode)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EditFavouriteBillerMode::class.java)) {
                throw UnsupportedOperationException(EditFavouriteBillerMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("mode", mode as Serializable)
        }
        // The bundle is sent under the key "mode" with no navigation options.
        navController.navigate(R.id.action_paymentSuccessFragment_to_editFavouriteBillerFragment, bundle, null)
    }

    override fun showError() {
        requireContext().showSnackbarError(binding.content)
    }

    override fun showSuccess() {
        // Finishes the whole host activity; when the fragment is detached, activity is null and
        // nothing happens.
        activity?.finish()
    }

    override fun navigateBack() {
        requireActivity().navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding) {
            // goHomeButton and closeButton both call presenter.onRetry().
            goHomeButton.setDebouncedClickListener {
                presenter.onRetry()
            }
            goHomeButton.applyButtonStyle()

            newTransactionButton.setDebouncedClickListener {
                presenter.onStop()
            }

            addContactButton.setDebouncedClickListener {
                presenter.onResume()
            }

            shareButton.setDebouncedClickListener {
                presenter.onStart()
            }

            closeButton.setDebouncedClickListener {
                presenter.onRetry()
            }
        }

        // Called only after every listener is set, so the buttons are wired before any callback
        // from the presenter arrives.
        presenter.showLoading()
    }

    override fun onActivityReady() {
        (requireActivity() as TopBarActivityContract).showBack()

        with(topBarConfigurator) {
            // reset() runs before the back action is assigned, so the new action is not cleared.
            reset()
            // Back from the top bar finishes the activity rather than popping this fragment.
            host.topBar.backButtonAction = {
                this@PaymentSuccessFragment.activity?.finish()
            }
        }
    }

    override fun hideLoading() {
        // Reports the "Bill Payment Success" screen to analytics with the current activity.
        analytics.launchTarget(requireActivity(), "Bill Payment Success")
    }

    override fun onDestroyView() {
        // The adapter lives in the fragment's scope and can outlive the view, so it is detached
        // from the RecyclerView before the view is destroyed.
        binding.dynamicFieldsRecycler.adapter = null
        presenter.hideLoading()
        super.onDestroyView()
    }

    override fun onLoginRefreshed() {
        // hideLoading then showLoading restarts the presenter's flow after the login is refreshed.
        presenter.hideLoading()
        presenter.showLoading()
    }
}

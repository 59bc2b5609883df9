/*
 * Shows a payment summary screen and closes the host activity when the presenter says so. The
 * presenter is created in the fragment's Koin scope, with this fragment passed in as its view.
 * Button clicks go to the presenter, and the presenter then calls back into onRetry, onLoaded or
 * onEmpty. The merchant and amount come from the activity's intent, and the transaction id comes
 * from the navigation arguments.
 */
package com.jalmevex.mobile.ui.swiftpay.summary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.joda.time.LocalDateTime
import org.koin.core.parameter.parametersOf
import unnamed.FragmentSwiftPaySummaryBinding
import unnamed.SwiftPaySummaryPresenter
import unnamed.PendingDirectDebitModel
import unnamed.SwiftPaySummaryView
import unnamed.SwiftPaySummaryFragmentArgs
import unnamed.dayMonthAbbrevYearTimeFormat
import unnamed.fadeIn
import unnamed.getFragmentScope
import unnamed.hideKeyboard
import unnamed.setOnSafeClickListener

class SwiftPaySummaryFragment : BindingFragment<FragmentSwiftPaySummaryBinding>(
    { inflater, container, attachToRoot ->
        FragmentSwiftPaySummaryBinding.inflate(inflater, container, attachToRoot)
    }
), SwiftPaySummaryView {

    private val scope = getFragmentScope(this)

    // Resolved on first use. This fragment is passed as the SwiftPaySummaryView parameter that the
    // scoped definition expects.
    val presenter: SwiftPaySummaryPresenter by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<SwiftPaySummaryPresenter> {
            parametersOf(this@SwiftPaySummaryFragment)
        }
    }

    // Reads the fragment's arguments bundle lazily, so it is only valid once arguments are set;
    // onRetry reads transactionId from it.
    private val navArgs by navArgs<SwiftPaySummaryFragmentArgs>()

    override fun onEmpty() {
        requireContext().hideKeyboard(binding.content)
    }

    // Requires the host activity's intent to carry a PendingDirectDebitModel under this key; a
    // detached fragment, missing extras or a missing key throws NullPointerException at the !!
    // below.
    fun getDebitModel(): PendingDirectDebitModel {
        val intent = activity?.intent
        val extras = intent?.extras?.getParcelable<PendingDirectDebitModel>("EXTRA_DEBIT_MODEL")
        return extras!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Go-home and close both call presenter.onSuccess; share calls presenter.onStart.
            goHomeButton.setOnSafeClickListener {
                presenter.onSuccess()
            }

            closeButton.setOnSafeClickListener {
                presenter.onSuccess()
            }

            shareButton.setOnSafeClickListener {
                presenter.onStart()
            }
        }
        presenter.onFailure()
        binding.goHomeButton.fadeIn()
    }

    // The date shown is the device time when this runs, not a value from the model, and each label
    // re-reads the intent extra.
    override fun onRetry() = with(binding) {
        merchantNameTextLabel.text = getDebitModel().merchantName
        transactionIdTextLabel.text = navArgs.transactionId.toString()
        transactionDateTextLabel.text = LocalDateTime.now().toString(dayMonthAbbrevYearTimeFormat)
        amountTextLabel.text = getDebitModel().amount
        // Takes the first character of merchantName (for example "Acme" becomes "A"), so an empty
        // name throws.
        logoText.text = getDebitModel().merchantName[0].toString()
    }

    // Finishes the whole host activity rather than popping this fragment.
    override fun onLoaded() {
        activity?.finish()
    }
}

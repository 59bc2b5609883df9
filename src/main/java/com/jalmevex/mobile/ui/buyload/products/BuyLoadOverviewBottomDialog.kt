/*
 * Shows a bottom sheet that summarizes a load purchase and passes the user's confirmation to the
 * host screen. The purchase data comes from the fragment arguments and is read in onCreateDialog.
 * The listener is resolved in onAttach. onViewCreated fills the views and wires the buttons. Each
 * dismissal logs a cancelled purchase with the product's group, code and amount, so the lateinit
 * product must already be set by then.
 */
package com.jalmevex.mobile.ui.buyload.products

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.databinding.DialogBottomBuyLoadOverviewBinding
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import unnamed.BottomSheetDialogFragmentBase
import unnamed.FacebookAnalyticsLogger
import unnamed.NetworkModel
import unnamed.hide

/**
 * Its host activity or parent fragment must implement Listener, or attaching throws.
 */
class BuyLoadOverviewBottomDialog: BottomSheetDialogFragmentBase() {

    interface Listener {
        fun onConfirm()
    }

    private lateinit var paymentProductModel: PaymentProductModel
    private lateinit var mobileNumber: String
    private lateinit var networkModel: NetworkModel

    private var binding: DialogBottomBuyLoadOverviewBinding? = null
    private lateinit var listener: Listener

    private val analyticsTracker: FacebookAnalyticsLogger by inject()

    private val picasso: Picasso by inject()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return (super.onCreateDialog(savedInstanceState)
                as BottomSheetDialog)
                .apply {
                    behavior.apply {
                        // Opens fully expanded, and skipCollapsed makes a downward drag dismiss
                        // the sheet instead of stopping at a peek height.
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }
                .also {
                    // A missing argument fails here with a NullPointerException. These lateinit
                    // fields must be set before onViewCreated and onDismiss read them.
                    paymentProductModel = arguments?.getParcelable("PARAM_PRODUCT_DATA")!!
                    mobileNumber = arguments?.getString("PARAM_MOBILE_NUMBER")!!
                    networkModel = arguments?.getParcelable("PARAM_NETWORK_MODEL")!!
                }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        analyticsTracker.logPurchaseCancelled(
            paymentProductModel.paymentGroup,
            paymentProductModel.code,
            paymentProductModel.amount
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked first, so if both the activity and the parent fragment implement
        // Listener, the activity receives onConfirm.
        listener = when {
            activity is Listener -> activity as Listener
            parentFragment is Listener -> parentFragment as Listener
            else -> throw IllegalStateException("Parent must implement BuyLoadOverviewBottomDialog.Listener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept so onViewCreated can reach the views, and it is cleared again in
        // onDestroyView.
        return DialogBottomBuyLoadOverviewBinding.inflate(layoutInflater, parent, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            confirmButton.setOnClickListener { listener.onConfirm() }
            closeOverviewButton.setOnClickListener { dismiss() }

            numberTextLabel.text = mobileNumber
            productNameTextLabel.text = paymentProductModel.name
            detailsTextLabel.text = paymentProductModel.description
            totalAmountTextLabel.text = paymentProductModel.formattedAmount

            // With a logo URL, Picasso loads it into the image view. Otherwise the first character
            // of the network name is used, so "Globe" gives "G". An empty name throws
            // NoSuchElementException.
            if (networkModel.logo != null) {
                picasso.load(networkModel.logo!!).into(networkImageView, null)
            } else {
                logoText.hide()
                logoText.text = networkModel.name.first().toString()
            }
        }
    }

    override fun onDestroyView() {
        // Releases the view references so the fragment does not hold the destroyed view hierarchy.
        binding = null

        super.onDestroyView()
    }
}

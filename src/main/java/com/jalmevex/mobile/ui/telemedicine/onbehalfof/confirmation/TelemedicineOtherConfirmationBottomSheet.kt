package com.jalmevex.mobile.ui.telemedicine.onbehalfof.confirmation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import org.koin.android.ext.android.inject
import unnamed.BaseBottomSheetFragment
import unnamed.CurrencyFormatter
import com.jalmevex.mobile.databinding.DialogTelemedicineOtherPaymentConfirmationBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.PaymentOptionLocal
import unnamed.TelemedicinePlanModel
import unnamed.setOnDebouncedClickListener

class TelemedicineOtherConfirmationBottomSheet : BaseBottomSheetFragment() {
    private val currencyFormatter: CurrencyFormatter by inject()
    private var binding: DialogTelemedicineOtherPaymentConfirmationBinding? = null

    private lateinit var paymentConfirmationDialogDialogListener: TelemedicineOtherConfirmationListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog).apply {
            behavior.apply {
                // Opening expanded with skipCollapsed means the sheet never rests half-shown.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = layoutInflater.inflate(R.layout.dialog_telemedicine_other_payment_confirmation,
            container,
            false)
            .run { DialogTelemedicineOtherPaymentConfirmationBinding.bind(this) }
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment. If neither is a listener, attaching
        // fails at once rather than later, when confirm is tapped.
        paymentConfirmationDialogDialogListener = when {
            activity is TelemedicineOtherConfirmationListener -> {
                activity as TelemedicineOtherConfirmationListener
            }
            parentFragment is TelemedicineOtherConfirmationListener -> {
                parentFragment as TelemedicineOtherConfirmationListener
            }
            else -> {
                throw IllegalStateException("Parent must implement TelemedicineOtherConfirmationListener")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These `!!` only guard against a missing arguments bundle. A missing double key reads as
        // 0.0, not null.
        val plan = arguments?.getParcelable<TelemedicinePlanModel>("PLAN_EXTRA")!!
        val amount = arguments?.getDouble("AMOUNT_EXTRA")!!
        val addOnsValue = arguments?.getDouble("ADD_ONS_VALUE_EXTRA")!!
        val buyForOption = arguments?.get("BUY_FOR_OPTION_EXTRA") as TelemedicineBuyForOption
        val paymentOption = arguments?.getParcelable<PaymentOptionLocal>("PAYMENT_OPTION_LOCAL_EXTRA")
        // A missing key reads as 0. This value is only required for DURATION, where `!!` fails on
        // a missing bundle.
        val planDuration = arguments?.getInt("PLAN_DURATION_EXTRA")

        with(binding!!) {
            // The total is the base amount plus add-ons, e.g. 500.0 + 120.0 formats 620.0.
            totalAmountTextLabel.text = currencyFormatter.formatCurrency(amount + addOnsValue)
            nameTextLabel.text = plan.name
            addonsTextLabel.text = currencyFormatter.formatCurrency(addOnsValue)

            val subscriptionLabelText: String
            val subscriptionTextLabelText: String?

            when (buyForOption) {
                TelemedicineBuyForOption.MONTHLY_PAYMENT -> {
                    subscriptionLabelText = getString(R.string.telemedicine_payment_subscription)
                    // Stays null if there is no payment option or interval. The text is lowercased
                    // and then capitalized, e.g. MONTHLY shows as "Monthly".
                    subscriptionTextLabelText = paymentOption?.paymentInterval?.name?.toLowerCase()?.capitalize(Locale.getDefault())
                }
                TelemedicineBuyForOption.DURATION -> {
                    subscriptionLabelText = getString(R.string.telemedecine_duration_title)
                    subscriptionTextLabelText = planDuration!!.let {
                        // The duration count picks the plural form and also fills its placeholder.
                        resources.getQuantityString(R.plurals.month,
                            it,
                            it).let {
                            getString(R.string.telemedicine_on_behalf_of_duration_details,
                                "$planDuration $it",
                                currencyFormatter.formatCurrency(amount))
                        }

                    }
                }

            }


            subscriptionLabel.text = subscriptionLabelText
            subscriptionTextLabel.text = subscriptionTextLabelText

            closeOverviewButton.setOnDebouncedClickListener {
                dismiss()
            }
            confirmButton.setOnDebouncedClickListener {
                dismiss()
                // The listener was stored at attach, so it is still set after dismiss.
                paymentConfirmationDialogDialogListener.onConfirm()
            }
        }

    }

    override fun onDestroyView() {
        // The binding is cleared so the destroyed view is not kept alive.
        binding = null
        super.onDestroyView()
    }

    interface TelemedicineOtherConfirmationListener {
        fun onConfirm()
    }
}

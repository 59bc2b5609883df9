/*
 * Inflates the recipient overview layout and, if asked, attaches it to the given parent. It then
 * checks that each view the binding needs is present before passing the root to the generated
 * binding's bind. The lookups form one fixed chain of nested null checks, and i always holds the
 * id currently being tried. When a lookup fails, control drops out of every nested if to the
 * single throw at the end, which names that id. The root must be a ScrollView, because it is cast
 * partway through the chain, and the fragment passes inflate by reference to its base class as its
 * binding factory.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentWithdrawalRecipientOverviewDetailsBinding
import com.jalmevex.uicomponents.progressview.ProgressView
import android.widget.ScrollView
import android.view.View

object OverviewDetailsBindingInflater {
    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        group: ViewGroup?,
        booleanValue: Boolean
    ): FragmentWithdrawalRecipientOverviewDetailsBinding {
        // Passing false keeps the returned view as the layout root rather than the parent, while a
        // non-null group still supplies layout params; whether to attach is decided separately
        // just below.
        val view = inflater.inflate(
            R.layout.fragment_withdrawal_recipient_overview_details,
            group,
            false
        )

        if (booleanValue) {
            // Callers that pass true must also pass a non-null group, otherwise the !! throws
            // NullPointerException before any view is checked.
            group!!.addView(view)
        }

        // Id of the view being looked up, reported if it is missing
        var i = R.id.amountLabel

        // Each step assigns i before its lookup, so a null result leaves i on the missing id and
        // skips every later lookup; for example, if amountLabel and amountTextLabel resolve but
        // amountToSendLabel does not, i ends as R.id.amountToSendLabel.
        val view1 = view.findViewById<TextView>(R.id.amountLabel)

        if (view1 != null) {
            i = R.id.amountTextLabel
            val view2 = view.findViewById<TextView>(R.id.amountTextLabel)

            if (view2 != null) {
                i = R.id.amountToSendLabel
                val view3 = view.findViewById<TextView>(R.id.amountToSendLabel)

                if (view3 != null) {
                    i = R.id.amountToSendTextLabel
                    val view4 = view.findViewById<TextView>(R.id.amountToSendTextLabel)

                    if (view4 != null) {
                        i = R.id.bottomSeparator
                        // The separators are looked up as plain View, so for them only presence is
                        // checked.
                        val view5 = view.findViewById<View>(R.id.bottomSeparator)

                        if (view5 != null) {
                            i = R.id.cardView
                            val view6 = view.findViewById<CardView>(R.id.cardView)

                            if (view6 != null) {
                                i = R.id.infoLabel
                                val view7 = view.findViewById<TextView>(R.id.infoLabel)

                                if (view7 != null) {
                                    // The root is cast here, only after infoLabel has been found,
                                    // so a layout whose root is not a ScrollView throws
                                    // ClassCastException even when all the remaining ids exist.
                                    val view8 = view as ScrollView
                                    i = R.id.progressView
                                    val view9 = view.findViewById<ProgressView>(R.id.progressView)

                                    if (view9 != null) {
                                        i = R.id.recipientAddressLabel
                                        val view10 = view.findViewById<TextView>(R.id.recipientAddressLabel)

                                        if (view10 != null) {
                                            i = R.id.recipientAddressTextLabel
                                            val view11 = view.findViewById<TextView>(R.id.recipientAddressTextLabel)

                                            if (view11 != null) {
                                                i = R.id.recipientContactInfoLabel
                                                val view12 = view.findViewById<TextView>(R.id.recipientContactInfoLabel)

                                                if (view12 != null) {
                                                    i = R.id.recipientContactInfoTextLabel
                                                    val view13 = view.findViewById<TextView>(R.id.recipientContactInfoTextLabel)

                                                    if (view13 != null) {
                                                        i = R.id.recipientFullNameInput
                                                        val view14 = view.findViewById<TextView>(R.id.recipientFullNameInput)

                                                        if (view14 != null) {
                                                            i = R.id.recipientFullNameTextInput
                                                            val view15 = view.findViewById<TextView>(R.id.recipientFullNameTextInput)

                                                            if (view15 != null) {
                                                                i = R.id.topSeparator
                                                                val view16 = view.findViewById<View>(R.id.topSeparator)

                                                                if (view16 != null) {
                                                                    i = R.id.transactionFeeLabel
                                                                    val view17 = view.findViewById<TextView>(R.id.transactionFeeLabel)

                                                                    if (view17 != null) {
                                                                        i = R.id.transactionFeeTextLabel
                                                                        val view18 = view.findViewById<TextView>(R.id.transactionFeeTextLabel)

                                                                        // Seventeen lookups have succeeded at this point,
                                                                        // but none of the found views is kept; only the cast
                                                                        // root is passed on.
                                                                        if (view18 != null) {
                                                                            // Every view was found, so the generated binding
                                                                            // binds the same root ScrollView.
                                                                            return FragmentWithdrawalRecipientOverviewDetailsBinding.bind(view8)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the last attempted id into its full package:type/entry name, so
        // the message names the exact missing view rather than a raw integer.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.getResources().getResourceName(i)
            )
        )
    }
}

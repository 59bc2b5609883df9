/*
 * Shows a loan agreement as an expanded bottom sheet whose body text carries three clickable links
 * and a slide control for accepting. onAttach takes the listener from the host activity or parent
 * fragment, onCreateView finds each required view by hand and builds the binding, and
 * onViewCreated wires the close button, slider and links to that listener. The listener and
 * binding are read with non-null assertions, so this depends on the fragment lifecycle running
 * onAttach and onCreateView before onViewCreated. onCreateDialog makes the sheet open fully
 * expanded.
 */
package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ncorti.slidetoact.SlideToActView
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import unnamed.BaseBottomSheetFragment
import unnamed.DtLoanAgreementBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.LanguageManager
import unnamed.addClickableLink
import unnamed.setDebouncedClickListener

class DtLoanAgreementBottomSheet : BaseBottomSheetFragment(), KoinComponent {

    /**
     * Set only in onCreateView after every view is found; onViewCreated asserts it is non-null.
     */
    private var binding: DtLoanAgreementBinding? = null
    /**
     * Assigned in onAttach from the host; every slide and link handler asserts it is non-null.
     */
    private var listener: DtLoanAgreementListener? = null

    /**
     * Fetched from Koin on first use, with no locking around the lazy initialisation.
     */
    private val languageManager: LanguageManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LanguageManager>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            closeButton.setDebouncedClickListener { dismiss() }
            // Completing the slide closes the sheet first and then reports the signed agreement to
            // the listener.
            agreementSlider.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    dismiss()
                    listener!!.onAgreementSigned()
                }
            }

            agreementLabel.run {

                // Text for the terms link: the localized resource when the current locale's
                // language code is "ph", otherwise a fixed English phrase.
                val tag = if (languageManager.getCurrentLanguage().locale.language == "ph") {
                    this.context.getString(
                        R.string.terms_and_conditions
                    )
                } else {
                    "Terms and Condition"
                }

                // LinkMovementMethod lets taps on clickable spans in the label reach their
                // handlers.
                movementMethod = LinkMovementMethod()
                setText(getString(R.string.dt_loans_agreement_dialog_body))

                // Wraps the label text as a spannable and adds three links, each forwarding to a
                // different listener method.
                SpannableString.valueOf(this.text).run {
                    addClickableLink(
                        requireContext(),
                        tag
                    ) { listener!!.onTermsClicked() }
                    addClickableLink(
                        requireContext(),
                        getString(R.string.dt_loan_promissory_note)
                    ) { listener!!.onPromissoryNoteClicked() }
                    addClickableLink(
                        requireContext(),
                        getString(R.string.dt_loan_disclosure_statement)
                    ) { listener!!.onDisclosureStatementClicked() }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_dt_loan_agreement, container, false)
        // Views are bound one by one; the id of the first missing view is reported
        var missingId = R.id.agreementLabel
        val agreementLabel = view.findViewById<TextView>(R.id.agreementLabel)
        if (agreementLabel != null) {
            missingId = R.id.agreementSlider
            val agreementSlider = view.findViewById<SlideToActView>(R.id.agreementSlider)
            if (agreementSlider != null) {
                // The root is cast to ConstraintLayout and passed in two argument slots of the
                // binding.
                val layout = view as ConstraintLayout
                missingId = R.id.closeButton
                val closeButton = view.findViewById<ImageView>(R.id.closeButton)
                if (closeButton != null) {
                    missingId = R.id.titleLabel
                    val titleLabel = view.findViewById<TextView>(R.id.titleLabel)
                    if (titleLabel != null) {
                        missingId = R.id.topBarrier
                        val topBarrier = view.findViewById<Barrier>(R.id.topBarrier)
                        if (topBarrier != null) {
                            missingId = R.id.topSeparator
                            val topSeparator = view.findViewById<View>(R.id.topSeparator)
                            if (topSeparator != null) {
                                binding = DtLoanAgreementBinding(
                                    layout,
                                    agreementLabel,
                                    agreementSlider,
                                    layout,
                                    closeButton,
                                    titleLabel,
                                    topBarrier,
                                    topSeparator
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first absent view,
        // e.g. a layout lacking topBarrier reports topBarrier's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base class returns another dialog type; skipCollapsed makes the
        // sheet skip its collapsed state when hidden.
        return (super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    /**
     * Implemented by the host activity or parent fragment to receive the signed event and the
     * three link taps.
     */
    interface DtLoanAgreementListener {
        fun onAgreementSigned()
        fun onDisclosureStatementClicked()
        fun onTermsClicked()
        fun onPromissoryNoteClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both it and the parent fragment implement
        // the interface; if neither does, attaching fails.
        listener = when {
            activity is DtLoanAgreementListener -> activity as DtLoanAgreementListener
            parentFragment is DtLoanAgreementListener -> parentFragment as DtLoanAgreementListener
            else -> throw IllegalStateException("Parent must implement DtLoanAgreementListener")
        }
    }

}

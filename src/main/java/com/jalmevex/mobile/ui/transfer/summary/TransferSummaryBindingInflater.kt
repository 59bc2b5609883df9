/*
 * Builds the view binding for the transfer summary screen by inflating its layout, attaching it to
 * the parent if asked, then looking up each required child by resource id and passing them all to
 * the binding constructor. Because it is a Function3 singleton, it can be handed to anything that
 * expects a (LayoutInflater, ViewGroup?, Boolean) factory, as the fragment below does through its
 * base class. If any id is absent from the inflated tree, construction stops with a
 * NullPointerException that names that id. The layout file and this lookup list therefore have to
 * change together.
 */
package com.jalmevex.mobile.ui.transfer.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmevex.mobile.R
import unnamed.FragmentSummaryTransferBinding

/**
 * Holds no state, so the single object can inflate the screen for any number of fragment
 * instances.
 */
internal object TransferSummaryBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSummaryTransferBinding> {
    /**
     * Returns a binding whose root is the freshly inflated view. Attachment to the parent happens
     * only through attachToParent, never during inflation itself.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentSummaryTransferBinding {
        // Passing false as attachToRoot makes inflate return the layout root rather than the
        // parent. A non-null parent still supplies layout params for the root's layout attributes.
        val currentView = inflater.inflate(R.layout.fragment_summary_transfer, parent, false)
        // Attachment is done by hand after inflation. If attachToParent is true while parent is
        // null, the !! throws a NullPointerException before any child lookup runs.
        if (attachToParent) parent!!.addView(currentView)

        // Despite the View suffix, this local and every one below hold an int resource id, not a
        // view. The ids become views only inside the constructor call below.
        val accountNumberLabelView = R.id.accountNumberLabel

        val accountNumberTextLabelView = R.id.accountNumberTextLabel

        val addContactButtonView = R.id.addContactButton

        // Each id is looked up anywhere under the root, not only among direct children, so nesting
        // a view inside a container does not break the lookup.
        val amountLabelView = R.id.amountLabel

        val amountValueLabelView = R.id.amountValueLabel

        // Lookup is by id alone. The view type comes from the constructor parameter in the
        // matching position, so a view whose class does not match that parameter fails with a cast
        // error at runtime rather than here.
        val bottomBarrierView = R.id.bottomBarrier

        val bottomLayoutView = R.id.bottomLayout

        val categoryLabelView = R.id.categoryLabel

        val categoryTextLabelView = R.id.categoryTextLabel

        // The order of these locals only matters for readability. What binds a view to a binding
        // field is its argument position in the constructor call.
        val checkIconView = R.id.checkIcon

        val closeButtonView = R.id.closeButton

        // The view found under this id is the one the fragment later passes to showInfoDialog.
        val contentView = R.id.content

        val goHomeButtonView = R.id.goHomeButton

        val guidelineView = R.id.guideline

        // The invoice views must exist even though the fragment can hide them. Visibility never
        // exempts a view from the required lookup.
        val invoiceNumberLabelView = R.id.invoiceNumberLabel

        val invoiceNumberTextLabelView = R.id.invoiceNumberTextLabel

        val layoutDateView = R.id.layoutDate

        val nameLabelView = R.id.nameLabel

        val nameTextLabelView = R.id.nameTextLabel

        val newTransactionButtonView = R.id.newTransactionButton

        // The fragment toggles this view to show and hide loading, so removing it from the layout
        // would break every loading call.
        val progressViewView = R.id.progressView

        val separator1View = R.id.separator1

        val separator2View = R.id.separator2

        val serviceFeeLabelView = R.id.serviceFeeLabel

        val serviceFeeValueLabelView = R.id.serviceFeeValueLabel

        val shareButtonView = R.id.shareButton

        val subtitleLabelView = R.id.subtitleLabel

        val titleLabelView = R.id.titleLabel

        // Lookups run one after another in argument order. The first missing id throws, and the
        // views after it are never looked up.
        val totalAmountLabelView = R.id.totalAmountLabel

        val totalAmountValueLabelView = R.id.totalAmountValueLabel

        val transactionDateLabelView = R.id.transactionDateLabel

        val transactionDateTextLabelView = R.id.transactionDateTextLabel

        val transactionDetailsLabelView = R.id.transactionDetailsLabel

        val transactionIdLabelView = R.id.transactionIdLabel

        val transactionIdTextLabelView = R.id.transactionIdTextLabel

        // This is the last id and also the last constructor argument. A new view needs a local
        // here and an argument at the same position as its binding field.
        val viewReceiptView = R.id.viewReceipt
        // Arguments follow the binding constructor order: root view, then each child in layout id order
        return FragmentSummaryTransferBinding(
            currentView as ConstraintLayout,
            currentView.findViewById(accountNumberLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(accountNumberLabelView))),
            currentView.findViewById(accountNumberTextLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(accountNumberTextLabelView))),
            currentView.findViewById(addContactButtonView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(addContactButtonView))),
            currentView.findViewById(amountLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(amountLabelView))),
            currentView.findViewById(amountValueLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(amountValueLabelView))),
            currentView.findViewById(bottomBarrierView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(bottomBarrierView))),
            currentView.findViewById(bottomLayoutView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(bottomLayoutView))),
            currentView.findViewById(categoryLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(categoryLabelView))),
            currentView.findViewById(categoryTextLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(categoryTextLabelView))),
            currentView.findViewById(checkIconView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(checkIconView))),
            currentView.findViewById(closeButtonView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(closeButtonView))),
            currentView.findViewById(contentView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(contentView))),
            currentView.findViewById(goHomeButtonView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(goHomeButtonView))),
            currentView.findViewById(guidelineView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(guidelineView))),
            currentView.findViewById(invoiceNumberLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(invoiceNumberLabelView))),
            currentView.findViewById(invoiceNumberTextLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(invoiceNumberTextLabelView))),
            currentView.findViewById(layoutDateView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(layoutDateView))),
            currentView.findViewById(nameLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(nameLabelView))),
            currentView.findViewById(nameTextLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(nameTextLabelView))),
            currentView.findViewById(newTransactionButtonView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(newTransactionButtonView))),
            currentView.findViewById(progressViewView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(progressViewView))),
            currentView.findViewById(separator1View) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(separator1View))),
            currentView.findViewById(separator2View) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(separator2View))),
            currentView.findViewById(serviceFeeLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(serviceFeeLabelView))),
            currentView.findViewById(serviceFeeValueLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(serviceFeeValueLabelView))),
            currentView.findViewById(shareButtonView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(shareButtonView))),
            currentView.findViewById(subtitleLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(subtitleLabelView))),
            currentView.findViewById(titleLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(titleLabelView))),
            currentView.findViewById(totalAmountLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(totalAmountLabelView))),
            currentView.findViewById(totalAmountValueLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(totalAmountValueLabelView))),
            currentView.findViewById(transactionDateLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(transactionDateLabelView))),
            currentView.findViewById(transactionDateTextLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(transactionDateTextLabelView))),
            currentView.findViewById(transactionDetailsLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(transactionDetailsLabelView))),
            currentView.findViewById(transactionIdLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(transactionIdLabelView))),
            currentView.findViewById(transactionIdTextLabelView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(transactionIdTextLabelView))),
            currentView.findViewById(viewReceiptView) ?: throw
            NullPointerException("Missing required view with ID: ".plus(currentView.resources.getResourceName(viewReceiptView))),
        )
    }
}

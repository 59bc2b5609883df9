/*
 * Holds direct references to every view of the transfer summary screen, so callers reach them
 * without lookups by ID. The constructor takes the root layout first and then each child in a
 * fixed order, so the views must be passed in exactly that order. Swapping two views of the same
 * type, such as two TextViews, still compiles but binds the wrong view. Only the root is private,
 * and callers reach it through getRoot.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

/**
 * The views of fragment_summary_transfer, built by hand in TransferSummaryBindingInflater: the root, then each view in the order of
 * the constructor.
 */
class FragmentSummaryTransferBinding(
    private val rootView: ConstraintLayout,
    val accountNumberLabel: TextView,
    val accountNumberTextLabel: TextView,
    val addContactButton: Button,
    val amountLabel: TextView,
    val amountValueLabel: TextView,
    val bottomBarrier: Barrier,
    val bottomLayout: View,
    val categoryLabel: TextView,
    val categoryTextLabel: TextView,
    val checkIcon: ImageView,
    val closeButton: Button,
    val content: View,
    val goHomeButton: Button,
    val guideline: Guideline,
    val invoiceNumberLabel: TextView,
    val invoiceNumberTextLabel: TextView,
    val layoutDate: View,
    val nameLabel: TextView,
    val nameTextLabel: TextView,
    val newTransactionButton: Button,
    val progressView: View,
    val separator1: View,
    val separator2: View,
    val serviceFeeLabel: TextView,
    val serviceFeeValueLabel: TextView,
    val shareButton: Button,
    val subtitleLabel: TextView,
    val titleLabel: TextView,
    val totalAmountLabel: TextView,
    val totalAmountValueLabel: TextView,
    val transactionDateLabel: TextView,
    val transactionDateTextLabel: TextView,
    val transactionDetailsLabel: TextView,
    val transactionIdLabel: TextView,
    val transactionIdTextLabel: TextView,
    val viewReceipt: TextView
) : ViewBinding {
    /**
     * The return type is ConstraintLayout rather than View, so callers can use layout-specific
     * methods without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

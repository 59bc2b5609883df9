/*
 * Holds references only and inflates or looks up nothing, so the caller passes views from one
 * inflated layout in constructor order. Arguments of the same type, such as the many TextViews,
 * can be swapped without any compile error.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of dialog_bottom_payment_overview, built by hand in PaymentConfirmationDialog: the root, then each view in the order of
 * the constructor.
 */
class DialogBottomPaymentOverviewBinding(
    private val rootView: LinearLayout,
    val billPaymentsDetailGroup: Group,
    val billsAmountLabel: TextView,
    val billsAmountTextLabel: TextView,
    val bottomSeparator: View,
    val cardlessWithdrawalDetailGroup: Group,
    val closeOverviewButton: ImageView,
    val confirmButton: AppCompatButton,
    val dynamicFieldsRecycler: RecyclerView,
    val serviceFeeLabel: TextView,
    val serviceFeeTextLabel: TextView,
    val titleLabel: TextView,
    val topSeparator: View,
    val totalAmountLabel: TextView,
    val totalAmountTextLabel: TextView,
    val transactionFeeLabel: TextView,
    val transactionFeeTextLabel: TextView,
    val withdrawalAmountLabel: TextView,
    val withdrawalAmountTextLabel: TextView
) : ViewBinding {
    /**
     * The root is private and reached only through getRoot, which returns it as a LinearLayout
     * rather than a plain View.
     */
    override fun getRoot(): LinearLayout = rootView
}

/*
 * Holds views that have already been found for the transfer overview bottom dialog, so its code
 * can reach each one by field. It looks nothing up itself: whoever builds it must pass every view.
 * The top layout is exposed as the binding's root.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

/**
 * The views of dialog_bottom_transfer_overview, built by hand in TransferOverviewBottomDialog: the root, then each view in the order of
 * the constructor.
 */
class TransferOverviewBinding(
    private val rootView: ConstraintLayout,
    val bottomBarrier: Barrier,
    val bottomSeparator: View,
    val clRoot: ConstraintLayout,
    val closeOverviewButton: ImageView,
    val confirmButton: AppCompatButton,
    val detailsLabel: TextView,
    val detailsTextLabel: TextView,
    val guideline2: Guideline,
    val numberLabel: TextView,
    val numberTextLabel: TextView,
    val productNameLabel: TextView,
    val productNameTextLabel: TextView,
    val serviceFeeLabel: TextView,
    val serviceFeeTextLabel: TextView,
    val titleLabel: TextView,
    val topBarrier: Barrier,
    val topSeparator: View,
    val totalAmountLabel: TextView,
    val totalAmountTextLabel: TextView,
    val transferChannelImage: ImageView,
    val transferChannelLabel: TextView
) : ViewBinding {
    /**
     * The root can be read only through this method, because rootView itself is private.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

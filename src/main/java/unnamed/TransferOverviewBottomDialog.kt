/*
 * Shows a transfer summary in a bottom sheet that opens fully expanded, and reports confirmation
 * to the hosting activity or parent fragment. Callbacks run in a fixed order. onAttach resolves
 * the listener, and onCreateDialog reads the transfer model from the arguments. Then onCreateView
 * binds the layout's views, and onViewCreated fills the labels from the model and wires the two
 * buttons. The binding lives only between onCreateView and onDestroyView, while the model and
 * listener last as long as the fragment. Button clicks go through TransferOverviewClickListener,
 * which calls back into this dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.transfer.TransferType
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TransferOverviewBottomDialog : BaseBottomSheetFragment() {
    /**
     * The host must implement this callback. onAttach looks it up, and the confirm button calls
     * it.
     */
    interface TransferOverviewDialogListener {
        fun onConfirm()
    }
    /**
     * This is non-null only while the view exists. onViewCreated dereferences it with !!, so it
     * must not be touched after onDestroyView.
     */
    private var binding: TransferOverviewBinding? = null
    /**
     * Assigned in onCreateDialog, which runs before onViewCreated reads it. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var transferOverviewData: TransferOverviewModel
    /**
     * Left public so TransferOverviewClickListener can reach it when the confirm button is
     * pressed.
     */
    lateinit var transferOverviewListener: TransferOverviewDialogListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savetInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_transfer_overview, container, false)
        // id holds the first required child view that is missing
        var id = R.id.bottomBarrier
        // Each lookup first stores its ID in id, so a null result leaves the block with id naming
        // the missing view. For example, a layout without confirmButton leaves id at
        // R.id.confirmButton for the exception below.
        run bind@{
            val bottomBarrier = view.findViewById<Barrier>(R.id.bottomBarrier) ?: return@bind
            id = R.id.bottomSeparator
            val bottomSeparator = view.findViewById<View>(R.id.bottomSeparator) ?: return@bind
            // The cast requires the layout's root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            val root = view as ConstraintLayout
            id = R.id.closeOverviewButton
            val closeOverviewButton = view.findViewById<ImageView>(R.id.closeOverviewButton) ?: return@bind
            id = R.id.confirmButton
            val confirmButton = view.findViewById<AppCompatButton>(R.id.confirmButton) ?: return@bind
            id = R.id.detailsLabel
            val detailsLabel = view.findViewById<TextView>(R.id.detailsLabel) ?: return@bind
            id = R.id.detailsTextLabel
            val detailsTextLabel = view.findViewById<TextView>(R.id.detailsTextLabel) ?: return@bind
            id = R.id.guideline2
            val guideline2 = view.findViewById<Guideline>(R.id.guideline2) ?: return@bind
            id = R.id.numberLabel
            val numberLabel = view.findViewById<TextView>(R.id.numberLabel) ?: return@bind
            id = R.id.numberTextLabel
            val numberTextLabel = view.findViewById<TextView>(R.id.numberTextLabel) ?: return@bind
            id = R.id.productNameLabel
            val productNameLabel = view.findViewById<TextView>(R.id.productNameLabel) ?: return@bind
            id = R.id.productNameTextLabel
            val productNameTextLabel = view.findViewById<TextView>(R.id.productNameTextLabel) ?: return@bind
            id = R.id.serviceFeeLabel
            val serviceFeeLabel = view.findViewById<TextView>(R.id.serviceFeeLabel) ?: return@bind
            id = R.id.serviceFeeTextLabel
            val serviceFeeTextLabel = view.findViewById<TextView>(R.id.serviceFeeTextLabel) ?: return@bind
            id = R.id.titleLabel
            val titleLabel = view.findViewById<TextView>(R.id.titleLabel) ?: return@bind
            id = R.id.topBarrier
            val topBarrier = view.findViewById<Barrier>(R.id.topBarrier) ?: return@bind
            id = R.id.topSeparator
            val topSeparator = view.findViewById<View>(R.id.topSeparator) ?: return@bind
            id = R.id.totalAmountLabel
            val totalAmountLabel = view.findViewById<TextView>(R.id.totalAmountLabel) ?: return@bind
            id = R.id.totalAmountTextLabel
            val totalAmountTextLabel = view.findViewById<TextView>(R.id.totalAmountTextLabel) ?: return@bind
            id = R.id.transferChannelImage
            val transferChannelImage = view.findViewById<ImageView>(R.id.transferChannelImage) ?: return@bind
            id = R.id.transferChannelLabel
            val transferChannelLabel = view.findViewById<TextView>(R.id.transferChannelLabel) ?: return@bind
            // The same root view fills both the first and the fourth argument.
            binding = TransferOverviewBinding(
                root, bottomBarrier, bottomSeparator, root,
                closeOverviewButton, confirmButton, detailsLabel, detailsTextLabel, guideline2,
                numberLabel, numberTextLabel, productNameLabel, productNameTextLabel, serviceFeeLabel,
                serviceFeeTextLabel, titleLabel, topBarrier, topSeparator,
                totalAmountLabel, totalAmountTextLabel, transferChannelImage, transferChannelLabel
            )
            // Returning here skips the throw, so the throw runs only when some lookup came back
            // null.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(sender: View, savedInstanceState: Bundle?) {
        // binding!! throws if this runs when no view is bound.
        binding!!.run {
            // Kind 0 confirms through the host listener and kind 1 dismisses the dialog, as
            // decided in TransferOverviewClickListener.
            confirmButton.setOnClickListener(TransferOverviewClickListener(0, this@TransferOverviewBottomDialog))

            closeOverviewButton.setOnClickListener(TransferOverviewClickListener(1, this@TransferOverviewBottomDialog))

            numberTextLabel.text = transferOverviewData.recipientName
            productNameTextLabel.text = transferOverviewData.accountNumber
            detailsTextLabel.text = transferOverviewData.amount
            serviceFeeTextLabel.text = transferOverviewData.serviceFee
            totalAmountTextLabel.text = transferOverviewData.totalAmount

            // DISKAR_TECH only changes the product name caption, and OTHER_BANK reveals the
            // channel label and image. Every other type keeps the layout's defaults.
            when (transferOverviewData.transferType) {
                TransferType.DISKAR_TECH -> {
                    productNameLabel.text = getString(R.string.transfer_details_account_number_or_phone)
                }

                TransferType.OTHER_BANK -> {
                    transferChannelLabel.show()
                    transferChannelImage.show()
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build an ExpandableBottomSheetDialog, otherwise
        // ClassCastException is thrown.
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        val behavior = dialog.behavior
        // Opening expanded with skipCollapsed set means that dragging down hides the sheet instead
        // of stopping at the collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        // Missing arguments or a missing PARAM_TRANSFER_DATA entry throw NullPointerException
        // here, before any view is built.
        transferOverviewData = arguments?.getParcelable<TransferOverviewModel>("PARAM_TRANSFER_DATA")!!
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both the activity and the parent fragment
        // implement the interface.
        transferOverviewListener = when {
            activity is TransferOverviewDialogListener -> activity as TransferOverviewDialogListener
            parentFragment is TransferOverviewDialogListener -> parentFragment as TransferOverviewDialogListener
            else -> throw IllegalStateException("Parent must implement TransferOverviewDialogListener")
        }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from staying reachable through
        // this fragment.
        binding = null
        super.onDestroyView()
    }
}
